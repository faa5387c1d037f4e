package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One entry of a ChoiceGroup. The select key going down makes it activatable; its release ends
 * the press through activate().
 */
public final class ChoiceItem2 extends Item {

	private final String label;
	private final Image image;
	private final int choiceType;
	public boolean selected;
	/** Non-zero: the item answers its number key. */
	public int state = 1;
	public boolean activatable;

	public ChoiceItem2(String label, Image image, int choiceType, Style style) {
		this.label = label;
		this.image = image;
		this.choiceType = choiceType;
		this.style = style;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void toggle() {
		this.activatable = true;
	}

	public void activate() {
		this.activatable = false;
	}

	protected String getTypeName() {
		return "choiceitem";
	}

	protected int paint(Graphics g, int x, int y, int width) {
		int height = g.getFont().getHeight() + 4;
		boolean focused = this.parent != null && this.parent.focusedItem == this;
		if (focused) {
			g.setColor(0x000080);
			g.fillRect(x, y, width, height);
		}

		g.setColor(focused ? 0xFFFFFF : 0x000000);
		int textX = x + 2;
		if (this.choiceType == Choice.EXCLUSIVE || this.choiceType == Choice.MULTIPLE) {
			// a box, filled when the item is selected
			g.drawRect(textX, y + 3, height - 7, height - 7);
			if (this.selected) {
				g.fillRect(textX + 2, y + 5, height - 10, height - 10);
			}
			textX += height;
		}

		if (this.image != null) {
			g.drawImage(this.image, textX, y + 2, Graphics.TOP | Graphics.LEFT);
			textX += this.image.getWidth() + 2;
			height = Math.max(height, this.image.getHeight() + 4);
		}

		g.drawString(this.label, textX, y + 2, Graphics.TOP | Graphics.LEFT);
		return height;
	}
}
