/*
 * Holds the values of a scroll bar drawn from an image, all fixed at construction: a colour, the
 * image URL with its anchor and x, y position, a width, whether the image repeats, and top and
 * bottom values.
 */
package unnamed;

/**
 * Scroll bar drawn from an image.
 */
public final class ScrollBarSpec extends Graphic {

	public final int color;
	public final String imageUrl;
	public final int anchor;
	public final int width;
	public final int x;
	public final int y;
	public final boolean repeat;
	public final int top;
	public final int bottom;

	public ScrollBarSpec(int color, String imageUrl, int anchor, int width, int x, int y, boolean repeat, int top, int bottom) {
		this.color = color;
		this.imageUrl = imageUrl;
		this.anchor = anchor;
		this.width = width;
		this.x = x;
		this.y = y;
		this.repeat = repeat;
		this.top = top;
		this.bottom = bottom;
	}
}
