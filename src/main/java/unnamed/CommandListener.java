package unnamed;

/**
 * Receives the commands of an item.
 */
public interface CommandListener {

	public abstract void onCommand(Command command, Item source);
}
