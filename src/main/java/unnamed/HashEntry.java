package unnamed;

/**
 * Entry of an ObjectHashMap bucket chain.
 */
public final class HashEntry {

	public final int hash;
	public final Object key;
	public Object value;
	public HashEntry next;

	public HashEntry(int hash, Object key, Object value) {
		this.hash = hash;
		this.key = key;
		this.value = value;
	}
}
