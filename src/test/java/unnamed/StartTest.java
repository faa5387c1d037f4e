/*
 * Tests startup and screen hosting on MainCanvas. The splash must paint its image centred on black
 * and give way to the menu either on a key press or when its timer fires. A BaseScreen's commands
 * and title must reach the canvas only once showScreen displays it, and a later screen replaces
 * them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

	@Test
	public void splashShowsItsImageCentredOnBlackThenTheMenuAtAKeyOrWhenTheTimerFires() throws Exception {
		// Unlike startAtMenu, start stops at the splash screen.
		MainCanvas canvas = Emulator.start(Emulator.JAD);
		assertTrue(canvas.current instanceof SplashScreen);
		Image shot = Emulator.paint(canvas.current);
		int width = MainCanvas.screenWidth();
		int height = MainCanvas.screenHeight();
		// /ssc.png is 120x80 and grey
		assertEquals(0x000000, Emulator.pixel(shot, width - 1, height - 1));
		// For a screen 240 wide, the image's left edge is (240 - 120) / 2 = 60, so x = 59 must
		// still be black and x = 60 grey.
		assertEquals(0x000000, Emulator.pixel(shot, (width - 120) / 2 - 1, height / 2));
		assertEquals(0x808080, Emulator.pixel(shot, (width - 120) / 2, height / 2));
		assertEquals(0x808080, Emulator.pixel(shot, width / 2, (height - 80) / 2));
		// Any key leaves the splash; KEY_NUM0 is used here.
		canvas.keyPressed(Canvas.KEY_NUM0);
		assertTrue(canvas.current instanceof ChoiceList);

		canvas = Emulator.start(Emulator.JAD);
		// Polls up to 100 times at 50 ms, giving the timer up to about five seconds.
		for (int i = 0; i < 100 && canvas.current instanceof SplashScreen; ++i) {
			Thread.sleep(50);
		}
		assertTrue(canvas.current instanceof ChoiceList);
	}

	@Test
	public void screenCommandsReachTheCanvasOnlyWhileTheScreenIsShown() throws Exception {
		MainCanvas canvas = Emulator.startAtMenu(Emulator.JAD);
		Command select = Emulator.command(canvas, "Select");
		Command once = new Command("Once", Command.SCREEN, 1);
		Command twice = new Command("Twice", Command.SCREEN, 1);
		Command shared = new Command("Shared", Command.SCREEN, 1);
		BaseScreen first = new Emulator.PlainScreen();
		first.addCommand(twice);
		// twice is added two times, and one removeCommand later is not enough to drop it.
		first.addCommand(twice);
		first.addCommand(once);
		first.addCommand(shared);
		first.setTitle("First");
		// Commands of a screen that is not shown do not reach the canvas.
		assertFalse(Emulator.commands(canvas).contains(twice));

		canvas.showScreen(first);
		first.setFullScreen(true);
		// Full screen gives the canvas the whole display height, and leaving it makes the canvas
		// shorter.
		assertEquals(MainCanvas.screenHeight(), canvas.getHeight());
		first.setFullScreen(false);
		assertTrue(canvas.getHeight() < MainCanvas.screenHeight());
		assertEquals("First", canvas.getTitle());
		// Three distinct commands are listed, and the menu's Select is gone once first is shown.
		assertEquals(3, Emulator.commands(canvas).size());
		assertFalse(Emulator.commands(canvas).contains(select));
		first.removeCommand(twice);
		assertTrue(Emulator.commands(canvas).contains(twice));
		// The second removal of twice finally takes it off the canvas.
		first.removeCommand(twice);
		assertFalse(Emulator.commands(canvas).contains(twice));

		BaseScreen second = new Emulator.PlainScreen();
		second.addCommand(shared);
		canvas.showScreen(second);
		// Showing second keeps shared but drops once, which only first had.
		assertTrue(Emulator.commands(canvas).contains(shared));
		assertFalse(Emulator.commands(canvas).contains(once));
		// A title set after the screen is shown still reaches the canvas.
		second.setTitle("Second");
		assertEquals("Second", canvas.getTitle());
	}
}
