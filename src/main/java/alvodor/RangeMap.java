package alvodor;

import java.util.Arrays;

/**
 * Int keys kept sorted, each with an int value, found by binary search.
 */
final class RangeMap {
	private int[] keys = new int[16];
	private int[] values = new int[16];
	private int size;

	final int size() {
		return this.size;
	}

	/**
	 * Returns the key's index, or a negative number when it is absent: -(insertion point) - 1.
	 */
	final int indexOf(int key) {
		return Arrays.binarySearch(this.keys, 0, this.size, key);
	}

	final int valueAt(int index) {
		return this.values[index];
	}

	/**
	 * Adds the key, or replaces its value when it is present.
	 */
	final void put(int key, int value) {
		int index = this.indexOf(key);
		if (index < 0) {
			index = -index - 1;
			if (this.size == this.keys.length) {
				this.keys = Arrays.copyOf(this.keys, this.size * 2);
				this.values = Arrays.copyOf(this.values, this.size * 2);
			}

			System.arraycopy(this.keys, index, this.keys, index + 1, this.size - index);
			System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
			this.keys[index] = key;
			++this.size;
		}

		this.values[index] = value;
	}

	/**
	 * Adds the key with value 0; a key already present keeps its value.
	 */
	final void add(int key) {
		if (this.indexOf(key) < 0) {
			this.put(key, 0);
		}
	}
}
