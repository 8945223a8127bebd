package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Stand-in for the package-private part of Glide's Engine that ConfigSupplier uses: its
 * EngineJobFactory (here ConfigParams), the values every new job is built from.
 */
class ConfigFactory {
  /**
   * Holds the values only, while Glide's EngineJobFactory also builds each new job from them,
   * taking it from this pool.
   */
  static class ConfigParams {
    final GlideExecutor diskCacheExecutor;
    final GlideExecutor sourceExecutor;
    final GlideExecutor sourceUnlimitedExecutor;
    final GlideExecutor animationExecutor;
    final Engine listener;
    final Pools.Pool<ConfigItem<?>> pool;

    ConfigParams(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
        GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor, Engine listener,
        Pools.Pool<ConfigItem<?>> pool) {
      this.diskCacheExecutor = diskCacheExecutor;
      this.sourceExecutor = sourceExecutor;
      this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
      this.animationExecutor = animationExecutor;
      this.listener = listener;
      this.pool = pool;
    }
  }
}
