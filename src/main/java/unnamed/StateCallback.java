/*
 * Declares a callback that extends BaseCallback with two boolean queries on integer ids, a mode
 * setter, and two range-copy operations. The copy operations take nullable int arrays and report
 * their result as a boolean.
 */
package unnamed;

public interface StateCallback extends BaseCallback {

    boolean isEnabled(int stateId);

    boolean isMatch(int versionId1, int versionId2);

    boolean copyRange(int slotStart, int size, int backupStart, int approxDescendants, @androidx.annotation.Nullable int[] backupSlots, int toGroup);

    boolean copyRanges(int groupStart, int size, @androidx.annotation.Nullable int[] groups, @androidx.annotation.Nullable int[] slots, int approxDescendants);

    void setMode(int mode);
}
