package unnamed;

/**
 * List that compares its elements by identity. The used slots of elements come first, followed by
 * nulls.
 */
public final class IdentityList {

	public Object[] elements = new Object[4];
	private int size;

	public void add(Object element) {
		if (this.size == this.elements.length) {
			Object[] larger = new Object[this.size * 2];
			System.arraycopy(this.elements, 0, larger, 0, this.size);
			this.elements = larger;
		}

		this.elements[this.size++] = element;
	}

	/**
	 * Removes the first occurrence; the later elements move down. Returns whether it was found.
	 */
	public boolean remove(Object element) {
		int index = this.indexOf(element);
		if (index == -1) {
			return false;
		}

		System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
		this.elements[--this.size] = null;
		return true;
	}

	public boolean contains(Object element) {
		return this.indexOf(element) != -1;
	}

	private int indexOf(Object element) {
		for (int i = 0; i < this.size; ++i) {
			if (this.elements[i] == element) {
				return i;
			}
		}

		return -1;
	}

	public int size() {
		return this.size;
	}

	public Object get(int index) {
		return this.elements[index];
	}
}
