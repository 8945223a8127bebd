/*
 * Turns an object into a Gson JsonElement, optionally serializing it as a given Type instead.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Produces a JsonElement for an object. The second form also takes the type to serialize it as.
 */
public interface JsonSerializationContext {
    JsonElement serialize(Object object);
    JsonElement serialize(Object object, Type specifiedType);
}
