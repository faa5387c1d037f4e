package unnamed;

/**
 * Border that highlights an item.
 */
public final class Highlight extends Graphic {

	public final int color;
	public final int width;

	public Highlight(int color, int width) {
		this.color = color;
		this.width = width;
	}
}
