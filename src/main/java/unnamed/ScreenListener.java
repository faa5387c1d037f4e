package unnamed;

/**
 * Receives the commands chosen on a screen.
 */
public interface ScreenListener {

	public abstract void commandAction(Command command, Displayable screen);
}
