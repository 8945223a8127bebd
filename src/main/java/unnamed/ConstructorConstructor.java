/*
 * Chooses how to instantiate a requested type for Gson-style deserialization by trying strategies
 * in a fixed order in create: an InstanceCreator registered for the exact type, then one for its
 * raw class, then the class's own no-argument constructor, then a standard collection or map
 * implementation picked from the raw type, and finally the reflective fallback. Each
 * ObjectConstructor built here receives this instance. A null from a step means the step does not
 * apply and passes control to the next one.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * Returns a function that can construct an instance of a requested type.
 */
public final class ConstructorConstructor {
    /**
     * create looks up both the full generic type and the raw class in this map, so an entry for
     * List<String> wins over one for plain List.
     */
    private final Map<Type, InstanceCreator<?>> instanceCreators;
    private final ReflectionAccessor unsafeAllocator = ReflectionAccessor.getInstance();

    public ConstructorConstructor(Map<Type, InstanceCreator<?>> instanceCreators) {
        this.instanceCreators = instanceCreators;
    }

    /**
     * Fallback used when no other way of construction applies.
     */
    private <T> ObjectConstructor<T> newReflectiveConstructor(final Type type, final Class<? super T> rawType) {
        return new ReflectiveConstructor(this, rawType, type);
    }

    public <T> ObjectConstructor<T> create(TypeToken<T> typeToken) {
        final Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();

        // first try an instance creator
        @SuppressWarnings("unchecked") // types must agree
        final InstanceCreator<T> typeCreator = (InstanceCreator<T>) instanceCreators.get(type);
        if (typeCreator != null) {
            return new InstanceCreatorConstructor(this, typeCreator, type);
        }

        // Next try raw type match for instance creators
        @SuppressWarnings("unchecked") // types must agree
        final InstanceCreator<T> rawTypeCreator =
                (InstanceCreator<T>) instanceCreators.get(rawType);
        if (rawTypeCreator != null) {
            return new InstanceCreatorConstructor(this, rawTypeCreator, type);
        }

        // Next attempt a no-args constructor
        ObjectConstructor<T> defaultConstructor = newDefaultConstructor(rawType);
        if (defaultConstructor != null) {
            return defaultConstructor;
        }

        // Next attempt a default implementation for collection and map types
        ObjectConstructor<T> defaultImplementation = newDefaultImplConstructor(type, rawType);
        if (defaultImplementation != null) {
            return defaultImplementation;
        }

        // Finally fall back to the last-resort constructor
        return newReflectiveConstructor(type, rawType);
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }

    /**
     * Returns a constructor that can instantiate the specified rawType from no args.
     */
    private <T> ObjectConstructor<T> newDefaultConstructor(Class<? super T> rawType) {
        try {
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                // Try making the constructor accessible regardless of visibility
                unsafeAllocator.makeAccessible(constructor);
            }
            return new DefaultConstructor(this, constructor);
        } catch (NoSuchMethodException e) {
            // Interfaces and classes without a declared no-arg constructor end up here, and the
            // null lets create move on to the next step.
            return null;
        }
    }

    private <T> ObjectConstructor<T> newDefaultImplConstructor(Type type, Class<? super T> rawType) {
        // Order matters: more specific interfaces are tested before the broader ones they extend,
        // so SortedSet and EnumSet come before Set, and any other Collection falls through to
        // ArrayListSupplier.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new TreeSetSupplier(this);
            }

            if (EnumSet.class.isAssignableFrom(rawType)) {
                return new EnumSetSupplier(this, type);
            }

            if (Set.class.isAssignableFrom(rawType)) {
                return new LinkedHashSetFactory(this);
            }

            if (Queue.class.isAssignableFrom(rawType)) {
                return new QueueSupplier(this);
            }

            return new ArrayListSupplier(this);
        }

        if (Map.class.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap extends both ConcurrentMap and SortedMap, so it has to be
            // checked before either of them.
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                return new ConcurrentNavigableMapSupplier(this);
            }

            if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                return new ConcurrentMapSupplier(this);
            }

            if (SortedMap.class.isAssignableFrom(rawType)) {
                return new TreeMapSupplier(this);
            }

            // Example: for Map<Integer, String> the first type argument has raw type Integer,
            // which is not assignable to String, so NonStringKeyMapSupplier is chosen; Map<String,
            // X> or a raw Map goes to LinkedHashMapSupplier.
            if (type instanceof ParameterizedType &&
                    !String.class.isAssignableFrom(
                            TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                return new NonStringKeyMapSupplier(this);
            }

            return new LinkedHashMapSupplier(this);
        }
        // Types that are neither collections nor maps yield null, so create falls back to the
        // reflective constructor.
        return null;
    }
}
