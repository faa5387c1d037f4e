/*
 * Holds a rounded border's colour and the arc width and height of its corners, all fixed at
 * construction.
 */
package unnamed;

/**
 * Border with rounded corners.
 */
public final class RoundBorder extends Graphic {

	public final int color;
	public final int arcWidth;
	public final int arcHeight;

	public RoundBorder(int color, int arcWidth, int arcHeight) {
		this.color = color;
		this.arcWidth = arcWidth;
		this.arcHeight = arcHeight;
	}
}
