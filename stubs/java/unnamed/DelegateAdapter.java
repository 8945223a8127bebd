package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Stand-in for the anonymous factory of Gson's TypeAdapters.newTypeHierarchyFactory: serves clazz and
 * its subclasses with typeAdapter, reads checked by ClassCheckingAdapter.
 */
class DelegateAdapter implements TypeAdapterFactory {
    final Class clazz;
    final TypeAdapter typeAdapter;

    DelegateAdapter(Class clazz, TypeAdapter typeAdapter) {
        this.clazz = clazz;
        this.typeAdapter = typeAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        final Class<? super T2> requestedType = typeToken.getRawType();
        if (!clazz.isAssignableFrom(requestedType)) {
            return null;
        }
        return (TypeAdapter<T2>) new ClassCheckingAdapter(this, requestedType);
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy=" + clazz.getName() + ",adapter=" + typeAdapter + "]";
    }
}
