package unnamed;

/**
 * Stand-in for Glide's package-private com.bumptech.glide.load.engine.bitmap_recycle.Poolable: a key
 * that goes back to its pool.
 */
interface Poolable {
  void offer();
}
