/*
 * Hash map with separate chaining that rejects null keys and values. put and get find a bucket
 * from the key's hash code and walk its chain, comparing keys with equals. put first grows the
 * table once the load limit is passed, and resize relinks the existing entries using the hash
 * stored in each entry.
 */
package unnamed;

public final class ObjectHashMap {
	
	private final int maxLoadPercent;
	public HashEntry[] buckets;
	public final boolean isPowerOfTwo;
	public int size;

	public ObjectHashMap() {
		this(16, 75);
	}

	private ObjectHashMap(int initialCapacity, int maxLoadPercent) {
		int capacity;
		// The loop ends with capacity 32, which is not 21, so isPowerOfTwo is false: the table
		// starts with 21 buckets indexed by modulo, and the load limit is 75 percent.
		for (capacity = 1; 21 > capacity; capacity <<= 1) {
		}

		this.isPowerOfTwo = capacity == 21;
		this.buckets = new HashEntry[21];
		this.maxLoadPercent = 75;
	}

	public final Object put(Object key, Object value) {
		if (key != null && value != null) {
			// Checked before inserting, even when the key already exists: with 21 buckets the
			// check first trips at size 16, since 1600 / 21 is 76, and the table grows to 41
			// buckets.
			if (this.size * 100 / this.buckets.length > this.maxLoadPercent) {
				this.resize();
			}

			int hash = key.hashCode();
			int index;
			if (this.isPowerOfTwo) {
				// Masking with Integer.MAX_VALUE clears the sign bit, so negative hash codes still give a
				// non-negative index.
				index = hash & Integer.MAX_VALUE & this.buckets.length - 1;
			} else {
				// For example, hash -5 masks to 2147483643, which lands in bucket 18 of 21.
				index = (hash & Integer.MAX_VALUE) % this.buckets.length;
			}

			HashEntry bucket = this.buckets[index];
			if (bucket == null) {
				bucket = new HashEntry(hash, key, value);
				this.buckets[index] = bucket;
				++this.size;
				return null;
			} else {
				HashEntry last;
				do {
					// An equal key keeps its entry and only the value is swapped, so size stays
					// the same and the old value is returned.
					if (bucket.key.equals(key)) {
						Object oldValue = bucket.value;
						bucket.value = value;
						return oldValue;
					}

					last = bucket;
				} while ((bucket = bucket.next) != null);

				last.next = new HashEntry(hash, key, value);
				++this.size;
				return null;
			}
		} else {
			throw new IllegalArgumentException(
					new StringBuffer().append("HashMap cannot accept null key [").append(key).append("] or value [")
							.append(value).append("].").toString());
		}
	}

	public final Object get(Object key) {
		if (key == null) {
			throw new IllegalArgumentException();
		} else {
			int index;
			if (this.isPowerOfTwo) {
				index = key.hashCode() & Integer.MAX_VALUE & this.buckets.length - 1;
			} else {
				index = (key.hashCode() & Integer.MAX_VALUE) % this.buckets.length;
			}

			HashEntry bucket = this.buckets[index];
			// Stored values are never null, so a null result always means the key is absent.
			if (bucket == null) {
				return null;
			}

			do {
				if (bucket.key.equals(key)) {
					return bucket.value;
				}
			} while ((bucket = bucket.next) != null);

			return null;
		}
	}

	private Object[] valuesArray() {
		Object[] resultArray = new Object[this.size];
		int position = 0;

		for (int bucketIndex = 0; bucketIndex < this.buckets.length; ++bucketIndex) {
			// position advances once per entry, filling the array of exactly size slots in bucket
			// order.
			for (HashEntry entry = this.buckets[bucketIndex]; entry != null; ++position) {
				resultArray[position] = entry.value;
				entry = entry.next;
			}
		}

		return resultArray;
	}

	public final Object[] keysArray() {
		Object[] resultArray = new Object[this.size];
		int position = 0;

		for (int bucketIndex = 0; bucketIndex < this.buckets.length; ++bucketIndex) {
			for (HashEntry entry = this.buckets[bucketIndex]; entry != null; ++position) {
				resultArray[position] = entry.key;
				entry = entry.next;
			}
		}

		return resultArray;
	}

	public final String toString() {
		StringBuffer sb = new StringBuffer(this.size * 23);
		sb.append(super.toString()).append("{\n");
		Object[] values = this.valuesArray();

		for (int i = 0; i < values.length; ++i) {
			sb.append(values[i]);
			sb.append('\n');
		}

		sb.append('}');
		return sb.toString();
	}

	private void resize() {
		int newLength = 0;
		if (this.isPowerOfTwo) {
			newLength = this.buckets.length << 1;
		} else {
			// Without a power-of-two length the table grows to twice its length minus one, for
			// example from 21 to 41.
			newLength = (this.buckets.length << 1) - 1;
		}

		HashEntry[] newBuckets = new HashEntry[newLength];

		for (int bucketIndex = 0; bucketIndex < this.buckets.length; ++bucketIndex) {
			for (HashEntry entry = this.buckets[bucketIndex]; entry != null;) {
				int newIndex;
				if (this.isPowerOfTwo) {
					newIndex = entry.hash & Integer.MAX_VALUE & newBuckets.length - 1;
				} else {
					newIndex = (entry.hash & Integer.MAX_VALUE) % newBuckets.length;
				}

				HashEntry tail;
				HashEntry head = newBuckets[newIndex];
				if (head == null) {
					// Entries are moved rather than copied, and each one is appended at the tail
					// so chain order is kept.
					newBuckets[newIndex] = entry;
				} else {
					for (tail = head; tail.next != null; tail = tail.next) {
					}

					tail.next = entry;
				}

				tail = entry;
				entry = entry.next;
				// Cutting next ends the moved entry's chain in its new bucket; entry has already
				// moved on to its old successor.
				tail.next = null;
			}
		}

		this.buckets = newBuckets;
	}
}
