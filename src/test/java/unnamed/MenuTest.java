/*
 * Tests drive the menu through a MainCanvas that Emulator starts at the menu, with a fresh canvas
 * for each case. They check that game keys move focus, that FIRE on the first entry opens
 * GetMoreScreen, and that the number key 2 or the Select command on the second entry ends the
 * midlet. They also check that replacing the select command changes both the command the canvas
 * lists and the one FIRE sends to the screen listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest {

	@Test
	public void focusMovesAndFireChoosesGetMore() throws Exception {
		MainCanvas canvas = Emulator.startAtMenu(Emulator.JAD);
		ChoiceList menu = (ChoiceList) canvas.current;
		// The menu has two entries, the first is focused at start, and the canvas offers the
		// shared default Select command.
		assertEquals(2, menu.content.itemCount());
		assertSame(menu.content.getItemAt(0), menu.content.focusedItem);
		assertSame(ChoiceList.defaultSelectCommand, Emulator.command(canvas, "Select"));

		Emulator.pressGameKey(canvas, Canvas.DOWN);
		assertEquals(1, menu.content.defaultIndex);
		// From index 1 the first UP gives 0 and the second UP leaves it at 0, so focus stops at
		// the top instead of wrapping.
		Emulator.pressGameKey(canvas, Canvas.UP);
		Emulator.pressGameKey(canvas, Canvas.UP);
		assertEquals(0, menu.content.defaultIndex);
		// FIRE on entry 0 opens GetMoreScreen without ending the midlet.
		Emulator.pressGameKey(canvas, Canvas.FIRE);
		assertTrue(canvas.current instanceof GetMoreScreen);
		assertFalse(Emulator.ended());
	}

	@Test
	public void numberKeyOrSelectCommandChoosesExitWhichEndsTheMidlet() throws Exception {
		MainCanvas canvas = Emulator.startAtMenu(Emulator.JAD);
		ChoiceList menu = (ChoiceList) canvas.current;
		// KEY_NUM2 selects index 1 directly, without moving focus first.
		Emulator.press(canvas, Canvas.KEY_NUM2);
		assertEquals(1, menu.getSelectedIndex());
		assertTrue(Emulator.ended());

		// A new start is needed because the previous midlet has ended.
		canvas = Emulator.startAtMenu(Emulator.JAD);
		menu = (ChoiceList) canvas.current;
		Emulator.pressGameKey(canvas, Canvas.DOWN);
		assertFalse(Emulator.ended());
		// The Select command acts on the focused entry, here index 1 after DOWN.
		canvas.commandAction(Emulator.command(canvas, "Select"), canvas);
		assertEquals(1, menu.getSelectedIndex());
		assertTrue(Emulator.ended());
	}

	@Test
	public void setCurrentCommandChangesTheCommandShownAndFiredAndOnItemSelectedSelectsTheGivenEntry() throws Exception {
		MainCanvas canvas = Emulator.startAtMenu(Emulator.JAD);
		ChoiceList menu = (ChoiceList) canvas.current;
		Command open = new Command("Open", Command.ITEM, 1);
		// The new command takes the place of the default Select command in the canvas's command
		// list.
		menu.setCurrentCommand(open);
		assertTrue(Emulator.commands(canvas).contains(open));
		assertFalse(Emulator.commands(canvas).contains(ChoiceList.defaultSelectCommand));

		Emulator.pressGameKey(canvas, Canvas.DOWN);
		// Selects entry 0 even though focus is on entry 1.
		menu.onItemSelected(0, true);
		assertEquals(0, menu.getSelectedIndex());

		// A one-slot array lets the anonymous listener record the command, since it can only
		// capture final locals.
		final Command[] fired = new Command[1];
		canvas.setScreenListener(new ScreenListener() {
			public void commandAction(Command command, Displayable screen) {
				fired[0] = command;
			}
		});
		// FIRE now sends the replacement command to the screen listener.
		Emulator.pressGameKey(canvas, Canvas.FIRE);
		assertSame(open, fired[0]);
	}
}
