/*
 * Steps through an int progression from first towards last in fixed steps, returning boxed values
 * until the value equal to last has been returned.
 */
package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator implements Iterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean z10 = false;
        if (step > 0) {
            if (first <= last) {
                z10 = true;
            }
        } else {
            if (first >= last) {
                z10 = true;
            }
        }
        // The progression is empty when step points away from last, e.g. first 5, last 1, step 1;
        // next then holds last, so the first next() call finds hasNext false and throws.
        this.hasNext = z10;
        this.next = !z10 ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int value = this.next;
        // Ending relies on reaching finalElement exactly: first 1, last 5, step 2 yields 1, 3, 5,
        // and only then clears hasNext.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
