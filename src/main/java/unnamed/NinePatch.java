package unnamed;

/**
 * Border cut from an image into corners, edges and centre.
 */
public final class NinePatch extends Graphic {

	public final String imageUrl;
	public final int top;
	public final int right;
	public final int bottom;
	public final int left;

	public NinePatch(String imageUrl, int top, int right, int bottom, int left) {
		this.imageUrl = imageUrl;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}
}
