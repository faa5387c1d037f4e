/*
 * Full-screen list whose whole content is one ChoiceGroup built in implicit mode, which is what
 * lets IMPLICIT lists be created. Items, selection queries and selection changes are passed to
 * that group. The list itself manages the visible command, which for IMPLICIT lists is shown only
 * once the group has items.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

public class ChoiceList extends ItemContainer  {
	
	/**
	 * Command shown for IMPLICIT lists; it becomes null when removeCommand takes it away.
	 */
	private Command currentCommand;
	private int listType;
	private ChoiceGroup choiceGroup;
	public static Command defaultSelectCommand = new Command(StringTable.get(54), Command.ITEM, 3);
	
	public ChoiceList( String title, int listType, Style style) {
		this(title, listType, new String[0], new Image[0], style);
	}

    private ChoiceList( String title, int listType, String[] stringElements, Image[] imageElements, Style style) {
        this( title, listType, ChoiceGroup.createItems(stringElements, imageElements, listType, style), style);
    }

    private ChoiceList( String title, int listType, ChoiceItem2[] initialItems, Style style) {
        super( title, style, false);
        this.currentCommand = defaultSelectCommand;
		// Only EXCLUSIVE, MULTIPLE and IMPLICIT are accepted; others throw IllegalArgumentException.
		if(listType == Choice.EXCLUSIVE || listType == Choice.MULTIPLE || listType == Choice.IMPLICIT) {
			this.listType = listType;
			// Rebuilds the shared default select command when the string table's label has
			// changed, and uses the new one.
			String label = StringTable.get(54);
			if(label != defaultSelectCommand.getLabel()) {
				defaultSelectCommand = new Command(label, Command.ITEM, 3);
				this.currentCommand = defaultSelectCommand;
			}

			this.choiceGroup = new ChoiceGroup(null, this.listType, initialItems, style, true);
			// The group is wired to this list directly: it points back to the list as its
			// container and counts as attached, so setSelectedIndex reports layout changes.
			this.choiceGroup.pendingUpdate = true;
			this.choiceGroup.itemContainer = this;
			this.choiceGroup.attached = true;
			this.content = this.choiceGroup;
		} else {
			throw new IllegalArgumentException();
		}
	}

	public final int appendListItem( String label, Image image, Style style) {
		ChoiceItem2 item = new ChoiceItem2(label, image, this.listType, style);
		int index = this.choiceGroup.addItem(item);
		// On the first item, an IMPLICIT list shows its current command, since the command is shown
		// only when there are items.
		if(index == 0) {
			if(this.listType == Choice.IMPLICIT && this.currentCommand != null) {
				super.addCommand(this.currentCommand);
			} else {
				// Other list types, and an IMPLICIT list with no current command, pass the group's
				// active command to onCommand instead.
				this.onCommand(this.choiceGroup.activeCommand, this.choiceGroup);
			}
		}

		return index;
	}

	public final int getSelectedIndex() {
		return this.choiceGroup.getSelectedIndex();
	}

	public final void onItemSelected( int index, boolean selected) {
		this.choiceGroup.setSelectedIndex(index, selected);
	}

	public final void removeCommand( Command command) {
		// Forgetting the removed command stops setCurrentCommand from removing it again and
		// appendListItem from adding it back.
		if(command == this.currentCommand) {
			this.currentCommand = null;
		}

		super.removeCommand(command);
	}

	public final void setCurrentCommand( Command currentCommand) {
		// Only IMPLICIT lists use this. The group is told too, so the select key fires the same
		// command.
		if(this.listType == Choice.IMPLICIT) {
			if(this.currentCommand != null) {
				super.removeCommand(this.currentCommand);
			}

			this.currentCommand = currentCommand;
			if(this.choiceGroup.itemCount() > 0 && currentCommand != null) {
				super.addCommand(currentCommand);
			}

			this.choiceGroup.assignListCommand(currentCommand);
		}

	}

	protected final String getTypeName() {
		return "list";
	}
}
