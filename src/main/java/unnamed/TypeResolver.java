package unnamed;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Produces a JsonElement for an object. The second form also takes the type to resolve it as.
 */
public interface TypeResolver {
    JsonElement resolve(Object object);
    JsonElement resolveWithType(Object object, Type specifiedType);
}
