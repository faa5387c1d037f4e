package unnamed;

/**
 * Colour scheme of the styles.
 */
public final class ColorScheme {
}
