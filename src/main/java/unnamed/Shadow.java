/*
 * Holds a shadow border's colour and width and how far it is offset in x and y, all fixed at
 * construction.
 */
package unnamed;

/**
 * Border drawn as a shadow.
 */
public final class Shadow extends Graphic {

	public final int color;
	public final int width;
	public final int offsetX;
	public final int offsetY;

	public Shadow(int color, int width, int offsetX, int offsetY) {
		this.color = color;
		this.width = width;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
}
