package unnamed;

/**
 * Command of a screen or an item; the canvas shows its label on a soft key.
 */
public class Command extends javax.microedition.lcdui.Command {

	public Command(String label, int commandType, int priority) {
		super(label, commandType, priority);
	}
}
