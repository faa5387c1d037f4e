package unnamed;

/**
 * A background or border of a style.
 */
public abstract class Graphic {
}
