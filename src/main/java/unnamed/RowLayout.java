package unnamed;

/**
 * Layout of children side by side, as a style value.
 */
public final class RowLayout {
}
