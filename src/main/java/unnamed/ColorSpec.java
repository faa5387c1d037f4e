package unnamed;

/**
 * A style colour, given directly or as an entry of the colour scheme.
 */
public final class ColorSpec {

	public final int color;
	public final boolean fromScheme;

	public ColorSpec(int color, boolean fromScheme) {
		this.color = color;
		this.fromScheme = fromScheme;
	}
}
