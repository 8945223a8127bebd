package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Glide's package-private GroupedLinkedMap (bitmap_recycle): values grouped by key, the
 * group used last moved to the end; removeLast takes a value from the group used least recently.
 */
class LinkedMap<K extends Poolable, V> {
  /**
   * Here get and put both make a group most recent; Glide's GroupedLinkedMap starts a new group
   * least recent and leaves one in place on put.
   */
  private final LinkedHashMap<K, List<V>> groups = new LinkedHashMap<>(16, 0.75f, true);

  public void put(K key, V value) {
    List<V> group = groups.get(key);
    if (group == null) {
      group = new ArrayList<>();
      groups.put(key, group);
    } else {
      key.offer();
    }
    group.add(value);
  }

  public V get(K key) {
    List<V> group = groups.get(key);
    if (group == null) {
      group = new ArrayList<>();
      groups.put(key, group);
    } else {
      key.offer();
    }
    return group.isEmpty() ? null : group.remove(group.size() - 1);
  }

  public V removeLast() {
    for (Iterator<Map.Entry<K, List<V>>> it = groups.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry<K, List<V>> entry = it.next();
      List<V> group = entry.getValue();
      if (!group.isEmpty()) {
        return group.remove(group.size() - 1);
      }
      it.remove();
      entry.getKey().offer();
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    for (Map.Entry<K, List<V>> entry : groups.entrySet()) {
      sb.append('{').append(entry.getKey()).append(':').append(entry.getValue().size()).append("}, ");
    }
    return sb.append(" )").toString();
  }
}
