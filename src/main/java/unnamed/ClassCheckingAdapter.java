/*
 * Gson type adapter that hands both reading and writing to the adapter held by a DelegateAdapter.
 * Each value read is checked against a fixed class; written values are passed through unchecked.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class ClassCheckingAdapter extends TypeAdapter {
    /**
     * Holds the adapter that does the actual JSON work. Its typeAdapter field is read again on
     * every call rather than stored in this class.
     */
    final DelegateAdapter delegate;
    final Class valueClass;

    ClassCheckingAdapter(DelegateAdapter delegateAdapter, Class cls) {
        this.delegate = delegateAdapter;
        this.valueClass = cls;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        this.delegate.typeAdapter.write(writer, value);
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        Object read = this.delegate.typeAdapter.read(jsonReader);
        // Null passes unchecked. Any other class raises JsonSyntaxException with both class names.
        if (read == null || this.valueClass.isInstance(read)) {
            return read;
        }
        throw new JsonSyntaxException("Expected a " + this.valueClass.getName() + " but was " + read.getClass().getName());
    }
}
