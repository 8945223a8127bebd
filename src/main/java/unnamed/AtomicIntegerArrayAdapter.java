/*
 * Gson type adapter that turns a JSON array of ints into an AtomicIntegerArray and writes one back
 * out as a flat JSON array. read collects values into a list first, because the length is known
 * only at the closing bracket, then copies them into an array of that size.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Adapter between AtomicIntegerArray and the JSON stream types; the reader gathers values before
 * building the array.
 */
final class AtomicIntegerArrayAdapter extends TypeAdapter<AtomicIntegerArray> {

    @Override
    public AtomicIntegerArray read(JsonReader in) throws IOException {
        List<Integer> list = new ArrayList<Integer>();
        in.beginArray();
        while (in.hasNext()) {
            try {
                // nextInt throws NumberFormatException for values that are not whole ints, such as
                // 1.5 or a number beyond int range.
                int integer = in.nextInt();
                list.add(integer);
            } catch (NumberFormatException e) {
                // A value that is not an int is rethrown as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
        in.endArray();
        int length = list.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, list.get(i));
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, AtomicIntegerArray value) throws IOException {
        out.beginArray();
        // Each element is read with get at the moment it is written.
        for (int i = 0, length = value.length(); i < length; i++) {
            out.value(value.get(i));
        }
        out.endArray();
    }
}
