package unnamed;

/**
 * Palette of colours of the styles.
 */
public final class Palette {
}
