/*
 * Holds an outline border's colour and line width, both fixed at construction.
 */
package unnamed;

/**
 * Plain rectangular border.
 */
public final class Outline extends Graphic {

	public final int color;
	public final int width;

	public Outline(int color, int width) {
		this.color = color;
		this.width = width;
	}
}
