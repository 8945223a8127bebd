/*
 * Double-ended queue over a power-of-two array, where head and tail indexes wrap by masking with
 * length minus one. Elements can be added or removed at either end, read by position, or dropped
 * in bulk from either end. Bulk drops null the freed slots in at most two runs, because a range
 * may wrap past the array's end. When an add fills the last free slot, the array doubles at once,
 * so head equals tail only when the buffer is empty.
 */
package unnamed;

public final class CircularBuffer<E> {

    /**
     * Slot the next addLast writes; the last element sits one before it, wrapped by mask.
     */
    private int tail;

    /**
     * Index of the first element; equal to tail only when empty, since a full array grows
     * immediately.
     */
    private int head;

    /**
     * Array length minus one; since the length is a power of two, index & mask wraps, e.g. 8 & 7 =
     * 0.
     */
    private int mask;

    private E[] elements;

    public CircularBuffer() {
        this(8);
    }

    // Doubles the capacity and moves the elements so that the head starts at index 0.
    private void grow() {
        E[] oldElements = this.elements;
        int i = oldElements.length;
        int length = i - this.head;
        // Doubling 2^30 overflows to a negative int, which the check below rejects.
        int j = i << 1;
        if (j < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }
        Object[] newElements = (Object[]) new Object[j];
        System.arraycopy(oldElements, this.head, newElements, 0, length);
        System.arraycopy(this.elements, 0, newElements, length, this.head);
        this.elements = ((E[]) newElements);
        this.head = 0;
        // The old array was full, so i elements now fill 0..i-1; e.g. length 8, head 5: slots 5–7
        // go to 0–2, 0–4 to 3–7, tail 8, mask 15.
        this.tail = i;
        this.mask = (j - 1);
    }

    public int size() {
        // The mask turns a wrapped difference positive, e.g. head 6, tail 2, mask 7: (2 - 6) & 7 =
        // 4.
        return this.tail - this.head & this.mask;
    }

    public void addFirst(E element) {
        // Steps back with wraparound, e.g. head 0, mask 7 gives 7; meeting tail after the write
        // means every slot is used.
        this.head = (-1 + this.head & this.mask);
        this.elements[this.head] = element;
        if (this.head == this.tail) {
            grow();
        }
    }

    public void dropFirst(int count) {
        if (count <= 0) {
            return;
        }
        if (count > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i = this.elements.length;
        // Clears no further than the array's end; any count beyond that wraps to index 0.
        if (count < i - this.head) {
            i = count + this.head;
        }
        for (int j = this.head; j < i; j++) {
            this.elements[j] = null;
        }
        int k = i - this.head;
        count -= k;
        this.head = (k + this.head & this.mask);
        // the remaining elements wrap around to the start of the array
        if (count > 0) {
            for (int j = 0; j < count; j++) {
                this.elements[j] = null;
            }
            this.head = count;
        }
    }

    public void addLast(E element) {
        this.elements[this.tail] = element;
        // Writes before advancing, so tail meeting head means the array just filled.
        this.tail = (1 + this.tail & this.mask);
        if (this.tail == this.head) {
            grow();
        }
    }

    public boolean isEmpty() {
        return this.head == this.tail;
    }

    public E removeFirst() {
        if (this.head == this.tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        E element = this.elements[this.head];
        this.elements[this.head] = null;
        this.head = (1 + this.head & this.mask);
        return element;
    }

    public E removeLast() {
        if (this.head == this.tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i = -1 + this.tail & this.mask;
        E element = this.elements[i];
        this.elements[i] = null;
        this.tail = i;
        return element;
    }

    public CircularBuffer(int capacity) {
        if (capacity < 1) {
            throw new IllegalArgumentException("capacity must be >= 1");
        }
        if (capacity > 1073741824) {
            throw new IllegalArgumentException("capacity must be <= 2^30");
        }
        if (Integer.bitCount(capacity) != 1) {
            // Rounds up to a power of two, e.g. 10 becomes highestOneBit(9) << 1 = 16, so masking
            // wraps correctly.
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }
        this.mask = (capacity - 1);
        this.elements = ((E[]) new Object[capacity]);
    }

    public void clear() {
        // Drops every element, nulling each slot and leaving head equal to tail.
        dropFirst(size());
    }

    public void dropLast(int count) {
        if (count <= 0) {
            return;
        }
        if (count > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int i = 0;
        // Clears back from tail, stopping at index 0; the rest of count comes off the array's end.
        if (count < this.tail) {
            i = this.tail - count;
        }
        int j = i;
        while (j < this.tail) {
            this.elements[j] = null;
            j += 1;
        }
        int k = this.tail;
        count -= k - i;
        this.tail = (k - (k - i));
        // the remaining elements wrap around to the end of the array
        if (count > 0) {
            this.tail = this.elements.length;
            int start = this.tail - count;
            j = start;
            while (j < this.tail) {
                this.elements[j] = null;
                j += 1;
            }
            this.tail = start;
        }
    }

    public E get(int index) {
        if ((index < 0) || (index >= size())) {
            throw new ArrayIndexOutOfBoundsException();
        }
        // Position is counted from head and wrapped, e.g. head 6, index 3, mask 7 gives slot 1.
        return this.elements[(this.mask & index + this.head)];
    }

    public E getLast() {
        if (this.head == this.tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.elements[(this.tail - 1 & this.mask)];
    }

    public E getFirst() {
        if (this.head == this.tail) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.elements[this.head];
    }
}
