package unnamed;

import java.io.Serializable;

/**
 * Serializable, so implementations should hold only serializable state.
 */
public interface ValueFactory extends Serializable {
   Codec transform(Request request);
}
