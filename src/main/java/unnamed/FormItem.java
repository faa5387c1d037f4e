package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Item holding child items one below the other, one of which has the focus. Of the constructor's
 * values only the style is used.
 */
public abstract class FormItem extends Item {

	public IdentityList items = new IdentityList();
	public Item focusedItem;
	/** Index of the focused child, -1 for none. */
	public int defaultIndex = -1;
	/** When set, the child pendingIndex takes the focus at the next layout. */
	public boolean pendingUpdate;
	public int pendingIndex;
	public Item owner;
	public Item layoutOwner;
	public Command defaultCommand;
	private boolean laidOut;

	public FormItem(String label, boolean interactive, Style style, int appearanceMode) {
		this.style = style;
	}

	public void addChild(Item item) {
		item.parent = this;
		this.items.add(item);
		if (this.focusedItem == null) {
			this.notifyItemChanged(this.items.size() - 1, item, 0, false);
		}
	}

	public Item getItemAt(int index) {
		return (Item) this.items.get(index);
	}

	public int itemCount() {
		return this.items.size();
	}

	/**
	 * Key press: UP and DOWN move the focus; returns whether it moved.
	 */
	protected boolean handleKeyEvent(int keyCode, int gameAction) {
		int index = this.defaultIndex;
		if (gameAction == Canvas.UP) {
			--index;
		} else if (gameAction == Canvas.DOWN) {
			++index;
		} else {
			return false;
		}

		if (index < 0 || index >= this.items.size()) {
			return false;
		}

		this.notifyItemChanged(index, this.getItemAt(index), index - this.defaultIndex, false);
		return true;
	}

	/**
	 * Key release.
	 */
	protected boolean handleSelectKey(int keyCode, int gameAction) {
		return false;
	}

	protected boolean handleCommand(Command command) {
		return false;
	}

	public boolean isLaidOut() {
		return this.laidOut;
	}

	/**
	 * With false the item is laid out again at the next paint.
	 */
	public void setDirty(boolean laidOut) {
		this.laidOut = laidOut;
	}

	public void notifyChanged() {
		BaseScreen.repaintCurrent();
	}

	/**
	 * The child at index takes the focus.
	 */
	protected void notifyItemChanged(int index, Item item, int direction, boolean force) {
		this.defaultIndex = index;
		this.focusedItem = item;
		this.notifyChanged();
	}

	protected void fireSelectionChanged() {
		this.onSelectChanged();
	}

	protected void onSelectChanged() {
		this.setDirty(false);
		this.notifyChanged();
	}

	public void refresh(Style style, boolean skipChildren) {
		this.applyStyle(style, skipChildren);
	}

	protected void applyStyle(Style style, boolean skipChildren) {
		this.style = style;
		this.setDirty(false);
	}

	protected int paint(Graphics g, int x, int y, int width) {
		if (!this.laidOut) {
			if (this.pendingUpdate && this.pendingIndex < this.items.size()) {
				this.notifyItemChanged(this.pendingIndex, this.getItemAt(this.pendingIndex), 0, true);
			}
			this.pendingUpdate = false;
			this.laidOut = true;
		}

		int top = y;
		for (int i = 0; i < this.items.size(); ++i) {
			y += this.getItemAt(i).paint(g, x, y, width);
		}

		return y - top;
	}
}
