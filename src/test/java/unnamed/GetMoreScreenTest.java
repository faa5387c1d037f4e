/*
 * Tests GetMoreScreen from the menu of the running emulator. The sprite frames are read by
 * reflection to follow the selection, and a URL request is detected as a message the emulator
 * shows. Other cases check that the screen's thread stops when the screen is hidden, when the
 * MIDlet starts again and when it ends, and that moreGamesUrl is null unless the JAD gives a real
 * value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class GetMoreScreenTest {

	/** The texts of the messages the emulator showed. */
	private static final Vector messages = new Vector();

	@BeforeClass
	public static void listenToMessages() {
		// Registered once for the class; each test clears the texts before the action it checks.
		org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				messages.addElement(text);
			}
		});
	}

	/**
	 * Starts the MIDlet with the JAD and chooses "Get more" in the menu.
	 */
	private static GetMoreScreen open(String jad) {
		MainCanvas canvas = Emulator.startAtMenu(jad);
		// FIRE on the freshly shown menu chooses its first entry, Get more.
		Emulator.pressGameKey(canvas, Canvas.FIRE);
		GetMoreScreen screen = (GetMoreScreen) canvas.current;
		Emulator.paint(screen);
		return screen;
	}

	private static String frames(GetMoreScreen screen) throws Exception {
		// The loop updates frames every 50 ms, so 300 ms lets it run about six times and show the
		// latest selection.
		Thread.sleep(300);
		return frame(screen, "topSprite") + "," + frame(screen, "bottomSprite");
	}

	private static int frame(GetMoreScreen screen, String name) throws Exception {
		// The sprites are private, so they are read by reflection.
		Field sprite = GetMoreScreen.class.getDeclaredField(name);
		sprite.setAccessible(true);
		return ((Sprite) sprite.get(screen)).getFrame();
	}

	private static boolean requested(String url) throws Exception {
		Thread.sleep(300);
		// The wait gives the request time to show up as a message.
		return messages.toString().indexOf(url) != -1;
	}

	@Test
	public void loopFollowsTheSelectionAndFireOnTheFirstOpensTheUrlAndEnds() throws Exception {
		GetMoreScreen screen = open(Emulator.JAD);
		MainCanvas canvas = MainCanvas.instance;
		assertTrue(screen.thread.isAlive());
		// Frames 1 and 2 mark the first entry; RIGHT changes them to 0 and 3, and UP brings back 1
		// and 2.
		assertEquals("1,2", frames(screen));
		canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
		assertEquals("0,3", frames(screen));
		canvas.keyPressed(canvas.getKeyCode(Canvas.UP));
		assertEquals("1,2", frames(screen));

		messages.removeAllElements();
		canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
		// FIRE on the first entry requests the JAD's get-more URL and then ends the MIDlet.
		assertTrue(requested("http://localhost:8080/more"));
		// join waits up to 2 s for the loop to stop.
		screen.thread.join(2000);
		assertFalse(screen.thread.isAlive());
		assertTrue(Emulator.ended());
	}

	@Test
	public void fireOnTheSecondOnlyEndsAndTheLoopStopsWhenHiddenOrEnded() throws Exception {
		GetMoreScreen screen = open(Emulator.JAD);
		MainCanvas canvas = MainCanvas.instance;
		// Showing another screen hides this one, which must stop its thread.
		canvas.showScreen(new Emulator.PlainScreen());
		screen.thread.join(2000);
		assertFalse(screen.thread.isAlive());

		screen = open(Emulator.JAD);
		// Starting the MIDlet again must also stop the old screen's loop.
		Emulator.start(Emulator.JAD);
		screen.thread.join(2000);
		assertFalse(screen.thread.isAlive());

		screen = open(Emulator.JAD);
		canvas = MainCanvas.instance;
		// DOWN selects the second entry, where FIRE only ends the MIDlet.
		canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
		messages.removeAllElements();
		canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
		screen.thread.join(2000);
		assertFalse(screen.thread.isAlive());
		assertTrue(Emulator.ended());
		assertFalse(requested("localhost"));
	}

	@Test
	public void urlIsNoneWhenThePropertyIsMissingBlankOrThePlaceholder() throws Exception {
		// The property is absent, empty after the colon, or the placeholder value.
		String[] lines = {"", "Basic-Get-More-URL: \n", "Basic-Get-More-URL: GMGL\n"};
		for (int i = 0; i < lines.length; ++i) {
			File jad = File.createTempFile("midlet", ".jad");
			jad.deleteOnExit();
			FileWriter writer = new FileWriter(jad);
			// A minimal JAD naming the MIDlet, followed by the line under test.
			writer.write("MIDlet-1: Unnamed, , unnamed.MainMidlet\nMIDlet-Name: Unnamed\nMIDlet-Vendor: Unnamed\nMIDlet-Version: 1.0.0\n" + lines[i]);
			writer.close();
			assertNull(open(jad.getPath()).moreGamesUrl);
		}
	}
}
