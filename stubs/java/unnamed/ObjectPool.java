package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Stand-in for Glide's package-private BaseKeyPool (bitmap_recycle): keeps up to 20 spare keys.
 */
abstract class ObjectPool<T extends Poolable> {
  private static final int MAX_SIZE = 20;
  private final Queue<T> keyPool = Util.createQueue(MAX_SIZE);

  T get() {
    T result = keyPool.poll();
    if (result == null) {
      result = create();
    }
    return result;
  }

  public void offer(T key) {
    if (keyPool.size() < MAX_SIZE) {
      keyPool.offer(key);
    }
  }

  abstract T create();
}
