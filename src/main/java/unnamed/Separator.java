package unnamed;

/**
 * A separator line between items, as a style value.
 */
public final class Separator {
}
