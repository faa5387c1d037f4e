package unnamed;

/**
 * Layout of the items of a group, as a style value.
 */
public final class ItemLayout {
}
