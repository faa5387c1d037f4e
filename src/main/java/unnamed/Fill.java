/*
 * Holds a one-colour background as a ColorSpec.
 */
package unnamed;

/**
 * Background of one colour.
 */
public final class Fill extends Graphic {

	public final ColorSpec color;

	public Fill(int color) {
		// A plain int is a direct colour, never a scheme entry.
		this(new ColorSpec(color, false));
	}

	public Fill(ColorSpec color) {
		this.color = color;
	}
}
