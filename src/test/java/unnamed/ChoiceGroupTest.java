/*
 * Tests ChoiceGroup and ChoiceList in the running emulator: a group is put into an ItemContainer
 * on the one canvas, and keys and commands are sent through MainCanvas, so they take the same path
 * as real input. Selection is checked by reading each ChoiceItem2's selected flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ChoiceGroupTest {

	/**
	 * Shows the group in an ItemContainer, joined as ChoiceList joins its group, and adds the
	 * items.
	 */
	private static MainCanvas show(ChoiceGroup group, int items) {
		// Skipping the splash makes sure the canvas exists and the menu is current before the
		// group replaces it.
		MainCanvas canvas = Emulator.startAtMenu(Emulator.JAD);
		ItemContainer screen = new ItemContainer("Choices", null, false);
		screen.content = group;
		// With itemContainer set, the group's item commands reach this screen through
		// Item.getItemContainer.
		group.itemContainer = screen;
		group.attached = true;
		for (int i = 0; i < items; ++i) {
			group.appendItem("Item " + i, null, null);
		}
		// Showing the screen first sends the keys that follow to it.
		canvas.showScreen(screen);
		Emulator.paint(screen);
		return canvas;
	}

	private static boolean selected(ChoiceGroup group, int index) {
		return ((ChoiceItem2) group.getItemAt(index)).selected;
	}

	@Test
	public void exclusiveGroupKeepsOneItemSelected() {
		// Type 1 is Choice.EXCLUSIVE.
		ChoiceItem2 first = new ChoiceItem2("First", null, 1, null);
		first.setSelected(true);
		// The group keeps the preselected item, so index 0 is selected before any key.
		ChoiceGroup group = new ChoiceGroup("Exclusive", 1, new ChoiceItem2[] {first}, null, false);
		assertTrue(first.selected);
		assertEquals(0, group.getSelectedIndex());
		// show appends "Item 0" and "Item 1" after First, giving indices 0 to 2.
		MainCanvas canvas = show(group, 2);
		// DOWN moves the focus to index 1, and FIRE, pressed and released, selects it.
		Emulator.pressGameKey(canvas, Canvas.DOWN);
		Emulator.pressGameKey(canvas, Canvas.FIRE);
		assertEquals(1, group.getSelectedIndex());
		assertTrue(selected(group, 1));

		// Number key 3 picks the third item, index 2, without moving there first; the exclusive
		// group clears the other two.
		Emulator.press(canvas, Canvas.KEY_NUM3);
		assertEquals(2, group.getSelectedIndex());
		assertFalse(selected(group, 0) || selected(group, 1));
		assertTrue(selected(group, 2));
	}

	@Test
	public void multipleGroupMarksItemsBySelectKeyAndByTheirOwnCommands() throws Exception {
		// Type 2 is Choice.MULTIPLE, where getSelectedIndex stays -1 even with items marked.
		ChoiceGroup group = new ChoiceGroup("Multiple", 2, null);
		MainCanvas canvas = show(group, 2);
		Emulator.pressGameKey(canvas, Canvas.FIRE);
		assertTrue(selected(group, 0));
		assertFalse(selected(group, 1));
		assertEquals(-1, group.getSelectedIndex());

		Emulator.pressGameKey(canvas, Canvas.DOWN);
		// After DOWN, item 1 has the focus and its Mark command is on the canvas; commandAction
		// routes it through the ItemContainer to that item.
		canvas.commandAction(Emulator.command(canvas, "Mark"), canvas);
		assertTrue(selected(group, 1));
		// A marked item offers Unmark in place of Mark.
		assertSame(null, Emulator.command(canvas, "Mark"));
		canvas.commandAction(Emulator.command(canvas, "Unmark"), canvas);
		assertFalse(selected(group, 1));
		// Unmarking item 1 leaves item 0 marked, so the items of a multiple group change
		// independently.
		assertTrue(selected(group, 0));
	}

	@Test
	public void appendedImagesAreDrawnAndAListKeepsItsType() {
		Emulator.startAtMenu(Emulator.JAD);
		// A 4x4 red image; appendItem gets an immutable copy made with createImage.
		Image red = Image.createImage(4, 4);
		Graphics g = red.getGraphics();
		g.setColor(0xFF0000);
		g.fillRect(0, 0, 4, 4);
		ChoiceGroup group = new ChoiceGroup(null, 1, null);
		group.appendItem("Red", Image.createImage(red), null);
		ChoiceList list = new ChoiceList(null, 2, null);
		list.appendListItem("Red", Image.createImage(red), null);
		assertEquals(-1, list.getSelectedIndex());
		// One shot is the group painted alone at 0, 0 into 60x20 pixels, the other the whole list
		// screen.
		Image[] shots = {Image.createImage(60, 20), Emulator.paint(list)};
		group.paint(shots[0].getGraphics(), 0, 0, 60);
		for (int s = 0; s < shots.length; ++s) {
			boolean drawn = false;
			for (int x = 0; x < 60; ++x) {
				// Row 4 of each shot must hold at least one red pixel from the item image.
				drawn |= Emulator.pixel(shots[s], x, 4) == 0xFF0000;
			}
			assertTrue(drawn);
		}
	}

	@Test
	public void wrongTypesAndArraysAreRefused() {
		// Type 3, Choice.IMPLICIT, must be refused when the last argument is false, and 5, which
		// is no choice type, when it is true.
		int[] types = {3, 5};
		for (int i = 0; i < types.length; ++i) {
			try {
				new ChoiceGroup(null, types[i], null, null, types[i] != 3);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		try {
			// Two strings with one image are refused.
			ChoiceGroup.createItems(new String[2], new Image[1], 1, null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// A group built with no items has no selected index.
		assertEquals(-1, new ChoiceGroup(null, 1, null).getSelectedIndex());
	}

	@Test
	public void refreshMakesTheListCommandTheDefaultOfAStandaloneGroup() {
		Emulator.startAtMenu(Emulator.JAD);
		ChoiceGroup group = new ChoiceGroup(null, 1, null);
		// A group outside any ItemContainer gets the shared list select command as its default on
		// refresh.
		group.refresh(null, false);
		assertSame(ChoiceList.defaultSelectCommand, group.defaultCommand);
	}
}
