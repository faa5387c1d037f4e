package unnamed;

/**
 * Background drawn from an image on a colour.
 */
public final class BitmapGraphic extends Graphic {

	public final int color;
	public final String imageUrl;
	public final int anchor;
	public final int x;
	public final int y;

	public BitmapGraphic(int color, String imageUrl, int anchor, int x, int y) {
		this.color = color;
		this.imageUrl = imageUrl;
		this.anchor = anchor;
		this.x = x;
		this.y = y;
	}
}
