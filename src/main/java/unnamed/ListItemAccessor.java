/*
 * Lets the focus strategy walk a sparse array of accessibility nodes by position, from zero up to
 * its size.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Adapts SparseArrayCompat to FocusStrategy.CollectionAdapter; index bounds checks are left to getItem.
 */
final class ListItemAccessor implements FocusStrategy.CollectionAdapter<SparseArrayCompat<AccessibilityNodeInfoCompat>, AccessibilityNodeInfoCompat> {

  @Override
  public AccessibilityNodeInfoCompat get(SparseArrayCompat<AccessibilityNodeInfoCompat> list, int index) {
    // Index is a position in key order, not a sparse key.
    return list.valueAt(index);
  }

  @Override
  public int size(SparseArrayCompat<AccessibilityNodeInfoCompat> list) {
    return list.size();
  }
}
