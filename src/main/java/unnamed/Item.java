package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Part of the content of an ItemContainer. While the item sits in a container, its commands are
 * added to and removed from that screen too.
 */
public abstract class Item {

	public String name;
	public Style style;
	public FormItem parent;
	public boolean attached;
	public ItemContainer itemContainer;
	public Command activeCommand;
	IdentityList commands;
	CommandListener listener;

	protected abstract String getTypeName();

	/**
	 * Paints the item at x, y in the given width and returns the height it took.
	 */
	protected abstract int paint(Graphics g, int x, int y, int width);

	public void setStyle(Style style) {
		this.style = style;
	}

	public void addCommand(Command command) {
		if (this.commands == null) {
			this.commands = new IdentityList();
		}

		this.commands.add(command);
		ItemContainer container = this.getItemContainer();
		if (container != null) {
			container.addCommand(command);
		}
	}

	/**
	 * Adds the command and makes it the item's active command.
	 */
	public void setCommand(Command command) {
		this.addCommand(command);
		this.activeCommand = command;
	}

	public void removeCommand(Command command) {
		if (this.commands != null && this.commands.remove(command)) {
			ItemContainer container = this.getItemContainer();
			if (container != null) {
				container.removeCommand(command);
			}
		}
	}

	public void setListener(CommandListener listener) {
		this.listener = listener;
	}

	/**
	 * The container the item sits in: its own, else its parent's.
	 */
	public ItemContainer getItemContainer() {
		if (this.itemContainer != null) {
			return this.itemContainer;
		}

		return this.parent != null ? this.parent.getItemContainer() : null;
	}
}
