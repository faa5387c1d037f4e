package unnamed;

/**
 * A style length in pixels, or in percent.
 */
public final class Length {

	public final int value;
	public final boolean percent;

	public Length(int value, boolean percent) {
		this.value = value;
		this.percent = percent;
	}
}
