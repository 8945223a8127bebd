package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * A DiskCache implementation that doesn't save anything to disk when put, always returns null when
 * get, and does nothing when delete or clear.
 */
public class NoopDiskCache implements DiskCache {

  @Override
  public File get(Key key) {
    // Always a miss, because put never stores anything.
    return null;
  }

  /**
   * The writer is never invoked, so no file is ever created.
   */
  @Override
  public void put(
          Key key, DiskCache.Writer writer) {
    // do nothing
  }

  @Override
  public void delete(Key key) {
    // do nothing
  }

  @Override
  public void clear() {
    // do nothing
  }

  public static final class NoopDiskCacheFactory implements DiskCache.Factory {

    @Override
    public DiskCache build() {
      return new NoopDiskCache();
    }
  }
}
