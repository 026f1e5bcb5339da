package com.pellarix.gramsieve.internal;

import java.util.NoSuchElementException;

/**
 * List iterator over an array range (mode 0) or over a single element (mode 1).
 */
public final class ArrayValueIterator extends BaseListIterator {
	/** 0 for an array, 1 for a single element. */
	public final int mode;

	/** The array or the single element, depending on {@link #mode}. */
	public final Object value;

	/**
	 * Mode 0 walks objArr. Only indexes accepted by hasNext or hasPrevious are read.
	 */
	public ArrayValueIterator(Object[] objArr, int size, int size2) {
		super(size, size2);
		mode = 0;
		value = objArr;
	}

	/**
	 * Mode 1 presents obj as a single element and passes 1 as the second bound.
	 */
	public ArrayValueIterator(int size, Object obj) {
		super(size, 1);
		mode = 1;
		value = obj;
	}

	@Override
	public final Object next() {
		int mode = this.mode;
		Object value = this.value;
		switch (mode) {
		case 0:
			// Reads at the current index and then advances, so next followed by previous returns
			// the same element.
			if (hasNext()) {
				int i = index;
					Object[] objArr = (Object[])value;
					index = i + 1;
					return objArr[i];
				}
				throw new NoSuchElementException();
		// Any mode other than 0 takes the single-element path.
		default:
			if (hasNext()) {
				index++;
				return value;
			}
			throw new NoSuchElementException();
		}
	}

	@Override
	public final Object previous() {
		int mode = this.mode;
		Object value = this.value;
		switch (mode) {
			case 0:
			if (hasPrevious()) {
				// Steps back before reading, which mirrors next.
				int i = index - 1;
				index = i;
				return ((Object[])value)[i];
			}
			throw new NoSuchElementException();
		default:
			if (hasPrevious()) {
				index--;
				return value;
			}
			throw new NoSuchElementException();
			}
	}
}
