package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Stand-in for Glide's package-private com.bumptech.glide.load.engine.EngineResource (4.9 form), which
 * ActiveResources cannot reach from this package: a resource with its cache flags, its key and the
 * listener it is handed back to.
 */
class EngineResource<Z> {
  private final Resource<Z> resource;
  private final boolean isCacheable;
  private final boolean isRecyclable;
  private Key key;
  /**
   * Never called: Glide's EngineResource calls it once release drops its acquire count to zero,
   * and this stub has neither.
   */
  private ResourceListener listener;

  interface ResourceListener {
    void onResourceReleased(Key key, EngineResource<?> resource);
  }

  EngineResource(Resource<Z> toWrap, boolean isCacheable, boolean isRecyclable) {
    this.resource = toWrap;
    this.isCacheable = isCacheable;
    this.isRecyclable = isRecyclable;
  }

  synchronized void init(Key key, ResourceListener listener) {
    this.key = key;
    this.listener = listener;
  }

  Resource<Z> getResource() {
    return resource;
  }

  boolean isCacheable() {
    return isCacheable;
  }
}
