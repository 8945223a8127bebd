package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Adapter between AtomicIntegerArray and the pt stream types; the reader gathers values before
 * building the array.
 */
final class AtomicIntegerArrayAdapter extends pt<AtomicIntegerArray> {

    @Override
    public AtomicIntegerArray do__10(yv in) throws IOException {
        // The element count is unknown until the loop ends, and an AtomicIntegerArray has a fixed
        // length, so values are buffered here first.
        List<Integer> list = new ArrayList<Integer>();
        in.do__5();
        while (in.byte__2()) {
            try {
                int integer = in.long__3();
                list.add(integer);
            } catch (NumberFormatException e) {
                // A value that is not an int is rethrown as kt.
                throw new kt(e);
            }
        }
        in.int__2();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }
        return array;
    }

    @Override
    public void do__11(Bv out, AtomicIntegerArray value) throws IOException {
        out.do__5();
        for (int i = 0, length = value.length(); i < length; i++) {
            out.do__12(value.get(i));
        }
        out.for__5();
    }
}
