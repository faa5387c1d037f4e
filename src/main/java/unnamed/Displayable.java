package unnamed;

/**
 * A screen of the MIDlet, as handed to a ScreenListener.
 */
public interface Displayable {
}
