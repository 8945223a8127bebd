package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * Stand-in for Glide's package-private EngineJob (4.9: six-argument constructor), which ConfigSupplier
 * cannot reach from this package: a load job holding its executors, its listener and the pool it
 * returns to.
 */
class ConfigItem<R> {
  final GlideExecutor diskCacheExecutor;
  final GlideExecutor sourceExecutor;
  final GlideExecutor sourceUnlimitedExecutor;
  final GlideExecutor animationExecutor;
  final Engine listener;
  final Pools.Pool<ConfigItem<?>> pool;

  /**
   * Only stores its arguments, while Glide's EngineJob also starts the load and tells its
   * callbacks of the result.
   */
  ConfigItem(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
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
