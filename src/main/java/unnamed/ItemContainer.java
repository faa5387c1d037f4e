package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Screen showing one FormItem, its content. Only the title of the constructor's values is used;
 * the content is set by the caller.
 */
public class ItemContainer extends BaseScreen implements CommandListener {

	public String name;
	public FormItem content;

	public ItemContainer(String title, Style style, boolean createContent) {
		this.setTitle(title);
	}

	/**
	 * The FIRE game action, but not the number key 5, which picks item 5.
	 */
	public static boolean isSelectKey(int keyCode, int gameAction) {
		return gameAction == Canvas.FIRE && keyCode != Canvas.KEY_NUM5;
	}

	protected void keyPressed(int keyCode) {
		this.content.handleKeyEvent(keyCode, MainCanvas.instance.getGameAction(keyCode));
		repaintCurrent();
	}

	protected void keyReleased(int keyCode) {
		this.content.handleSelectKey(keyCode, MainCanvas.instance.getGameAction(keyCode));
		repaintCurrent();
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, MainCanvas.screenWidth(), this.getContentHeight());
		this.content.paint(g, 0, 0, MainCanvas.screenWidth());
	}

	/**
	 * A command goes to the focused item's listener when that item carries it, else to the
	 * content, and when the content does not take it, to the screen listener. Null is ignored.
	 */
	public void onCommand(Command command, Item source) {
		if (command == null) {
			return;
		}

		Item focused = this.content.focusedItem;
		if (focused != null && focused.listener != null && focused.commands != null && focused.commands.contains(command)) {
			focused.listener.onCommand(command, focused);
		} else if (!this.content.handleCommand(command) && MainCanvas.instance.screenListener != null) {
			MainCanvas.instance.screenListener.commandAction(command, this);
		}
	}

	/**
	 * Fires the command, as an implicit group does when an item is chosen.
	 */
	public void setDefaultCommand(Command command) {
		this.onCommand(command, this.content);
	}
}
