/*
 * Pools bitmaps keyed by exact width, height and config, acting as a BitmapStrategy. Both put and
 * get fetch a reusable Key from the KeyPool, fill it with the three attributes and use it against
 * the LinkedMap, so a stored bitmap matches a request only when all three agree. The getKey
 * methods build readable strings for logging rather than Key objects, and getSize uses Glide's
 * byte-size calculation.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

class AttributeStrategy
  implements BitmapStrategy
{
  /**
   * Holds the bitmaps grouped by Key; removeLast and toString pass straight through to it.
   */
  private final LinkedMap<Key, Bitmap> groupedMap = new LinkedMap<>();
  private final KeyPool keyPool = new KeyPool();
  
  private static String getBitmapKey(Bitmap bitmap)
  {
    return createKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }
  
  @Override
  public void put(Bitmap bitmap)
  {
    Key key = keyPool.acquireKey(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    groupedMap.put(key, bitmap);
  }
  
  @Override
  public String getKey(Bitmap bitmap)
  {
    return getBitmapKey(bitmap);
  }
  
  @Override
  public String getKey(int width, int height, Bitmap.Config config)
  {
    return createKey(width, height, config);
  }
  
  @Override
  public Bitmap removeLast()
  {
    return groupedMap.removeLast();
  }
  
  @Override
  public String toString()
  {
    return "AttributeStrategy:\n  " + groupedMap;
  }
  
  static String createKey(int width, int height, Bitmap.Config config)
  {
    // For example 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; Key.toString produces the same
    // text.
    return "[" + width + "x" + height + "], " + config;
  }
  
  @Override
  public int getSize(Bitmap bitmap)
  {
    return Util.getBitmapByteSize(bitmap);
  }
  
  @Override
  public Bitmap get(int width, int height, Bitmap.Config config)
  {
    Key key = keyPool.acquireKey(width, height, config);
    return groupedMap.get(key);
  }
  
  @androidx.annotation.VisibleForTesting
  static class Key
    implements Poolable
  {
    /**
     * Fields are mutable so one pooled Key can be refilled by init instead of allocating a new key
     * per lookup.
     */
    private Bitmap.Config config;
    private int height;
    private final AttributeStrategy.KeyPool keyPool;
    private int width;
    
    public Key(AttributeStrategy.KeyPool keyPool)
    {
      this.keyPool = keyPool;
    }
    
    public void init(int width, int height, Bitmap.Config config)
    {
      this.width = width;
      this.height = height;
      this.config = config;
    }
    
    @Override
    public boolean equals(Object other)
    {
      if (other instanceof Key)
      {
        Key key = (Key)other;
        // Config is compared by reference, which works because Bitmap.Config values are enum
        // constants.
        return width == key.width && height == key.height && config == key.config;
      }
      return false;
    }
    
    @Override
    public int hashCode()
    {
      // For width 2 and height 3 this gives (2*31+3)*31 = 2015, and the config hash is added to
      // it; a null config adds 0.
      int result = (width * 31 + height) * 31;
      return result + (config != null ? config.hashCode() : 0);
    }
    
    @Override
    public String toString()
    {
      return AttributeStrategy.createKey(width, height, config);
    }
    
    @Override
    public void offer()
    {
      // Hands this key back to the pool that created it so a later acquireKey can reuse it.
      keyPool.offer(this);
    }
  }
  
  @androidx.annotation.VisibleForTesting
  static class KeyPool
    extends ObjectPool<AttributeStrategy.Key>
  {
    /**
     * All three fields are overwritten by init, so a reused key carries nothing over from its
     * previous use.
     */
    AttributeStrategy.Key acquireKey(int width, int height, Bitmap.Config config)
    {
      AttributeStrategy.Key key = get();
      key.init(width, height, config);
      return key;
    }
    
    @Override
    protected AttributeStrategy.Key create()
    {
      return new AttributeStrategy.Key(this);
    }
  }
}
