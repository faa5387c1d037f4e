package unnamed;

/**
 * A named style: layout flags, background, border and attribute values stored under short keys.
 * The value at each index belongs to the key at the same index.
 */
public final class Style {

	/** Shared value meaning the default text attributes. */
	public static final Object textDefaults = Boolean.TRUE;
	/** Shared value meaning the default attributes. */
	public static final Object defaults = Boolean.FALSE;

	public final String name;
	public final int layout;
	public final Graphic background;
	public final Graphic border;
	public final short[] keys;
	public final Object[] values;

	public Style(String name, int layout, Graphic background, Graphic border, short[] keys, Object[] values) {
		this.name = name;
		this.layout = layout;
		this.background = background;
		this.border = border;
		this.keys = keys;
		this.values = values;
	}
}
