/*
 * Stores set elements in two parallel arrays: one holds hash codes in ascending order and the
 * other holds the element at the matching position. A lookup binary-searches the hashes, then
 * scans the neighbouring slots with an equal hash for an equal element. Inserts and removals shift
 * the tail of both arrays. Capacity grows by half once past eight slots and shrinks when less than
 * a third of it is used. Backing arrays of length 4 and 8 are recycled through two static pools
 * shared by every instance and guarded by the class lock. Null is stored with hash 0, and
 * iteration goes through a lazily created map view.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
   private static final String TAG = "ArraySet";
   private static final boolean DEBUG = false;
   private static final int BASE_SIZE_SMALL = 4;
   private static final int MAX_POOL_SIZE = 10;
   /**
    * Head of a chain of freed length-4 element arrays. In each cached array, slot 0 links to the
    * next cached array and slot 1 holds its paired hash array; the count beside it stops the chain
    * growing past ten.
    */
   @androidx.annotation.Nullable
   private static Object[] sizeFourPool;
   private static int sizeFourPoolCount;
   /**
    * Same chain layout as the length-4 pool, for length-8 arrays.
    */
   @androidx.annotation.Nullable
   private static Object[] sizeEightPool;
   private static int sizeEightPoolCount;
   private static final int[] EMPTY_INTS = new int[0];
   private static final Object[] EMPTY_OBJECTS = new Object[0];
   /**
    * Hash codes in ascending order, with null stored as 0. Only the first size slots are
    * meaningful, and elements[i] is the element whose hash is hashes[i].
    */
   private int[] hashes;
   Object[] elements;
   int size;
   /**
    * Created on first iteration and reused afterwards; see getCollectionMap.
    */
   private MapCollections<E, E> cachedMap;

   /**
    * Several elements can share one hash, so after the binary search this scans the run of equal
    * hashes forward, then backward, for an element equal to key. A miss returns the complement of
    * the index just past that run, which add uses as the insertion point. With hashes [3,5,5,9]
    * and no equal element of hash 5, end becomes 3 and the result is ~3, that is -4. Needs a
    * non-null key.
    */
   private int indexOfHashed(Object key, int hash) {
      int N = this.size;
      if (N == 0) {
         return -1;
      } else {
         int index = ContainerHelpers.binarySearch(this.hashes, N, hash);
         // A negative search result is passed through unchanged; add takes its complement as the
         // insertion point.
         if (index < 0) {
            return index;
         } else if (key.equals(this.elements[index])) {
            return index;
         } else {
            int end;
            for(end = index + 1; end < N && this.hashes[end] == hash; ++end) {
               if (key.equals(this.elements[end])) {
                  return end;
               }
            }

            index -= 1;

            while(index >= 0 && this.hashes[index] == hash) {
               if (key.equals(this.elements[index])) {
                  return index;
               }

               --index;
            }

            return ~end;
         }
      }
   }

   /**
    * Counterpart of indexOfHashed for null: it searches for hash 0 and matches by identity, since
    * equals cannot be called on null.
    */
   private int indexOfNull() {
      int N = this.size;
      if (N == 0) {
         return -1;
      } else {
         int index = ContainerHelpers.binarySearch(this.hashes, N, 0);
         if (index < 0) {
            return index;
         } else if (this.elements[index] == null) {
            return index;
         } else {
            int end;
            for(end = index + 1; end < N && this.hashes[end] == 0; ++end) {
               if (this.elements[end] == null) {
                  return end;
               }
            }

            index -= 1;

            while(index >= 0 && this.hashes[index] == 0) {
               if (this.elements[index] == null) {
                  return index;
               }

               --index;
            }

            return ~end;
         }
      }
   }

   /**
    * Sets both arrays to the requested length, taking a pooled pair when one exists and otherwise
    * allocating. The pools are static, so access is synchronized on the class.
    */
   private void allocArrays(int size) {
      // Reuse a cached pair of arrays for sizes 4 and 8 when one is available
      if (size == 8) {
         synchronized(ArraySet.class) {
            if (sizeEightPool != null) {
               Object[] array = sizeEightPool;
               this.elements = array;
               // Unlinks the head array. Its slot 0 points to the next cached array and slot 1 to
               // its hash array, and both are nulled before the array holds elements.
               sizeEightPool = (Object[])((Object[])array[0]);
               this.hashes = (int[])((int[])array[1]);
               array[1] = null;
               array[0] = null;
               --sizeEightPoolCount;
               return;
            }
         }
      } else if (size == 4) {
         synchronized(ArraySet.class) {
            if (sizeFourPool != null) {
               Object[] array = sizeFourPool;
               this.elements = array;
               sizeFourPool = (Object[])((Object[])array[0]);
               this.hashes = (int[])((int[])array[1]);
               array[1] = null;
               array[0] = null;
               --sizeFourPoolCount;
               return;
            }
         }
      }

      this.hashes = new int[size];
      this.elements = new Object[size];
   }

   /**
    * Pushes an array pair onto the pool matching the hash array's length, unless that pool already
    * holds ten; other lengths, including the shared empty arrays, are simply dropped. Callers must
    * stop using the arrays, since slots 0 and 1 become pool links.
    */
   private static void freeArrays(int[] hashes, Object[] array, int size) {
      // Arrays of size 4 or 8 are chained into a small pool for later reuse
      if (hashes.length == 8) {
         synchronized(ArraySet.class) {
            if (sizeEightPoolCount < 10) {
               array[0] = sizeEightPool;
               array[1] = hashes;

               // Clears element slots 2 through size - 1 so a cached array keeps no element
               // reachable; slots 0 and 1 were just overwritten.
               for(int i = size - 1; i >= 2; --i) {
                  array[i] = null;
               }

               sizeEightPool = array;
               ++sizeEightPoolCount;
            }
         }
      } else if (hashes.length == 4) {
         synchronized(ArraySet.class) {
            if (sizeFourPoolCount < 10) {
               array[0] = sizeFourPool;
               array[1] = hashes;

               for(int i = size - 1; i >= 2; --i) {
                  array[i] = null;
               }

               sizeFourPool = array;
               ++sizeFourPoolCount;
            }
         }
      }

   }

   public ArraySet() {
      this(0);
   }

   /**
    * Capacity 0 shares the static empty arrays, so nothing is allocated until the first add.
    */
   public ArraySet(int capacity) {
      if (capacity == 0) {
         this.hashes = EMPTY_INTS;
         this.elements = EMPTY_OBJECTS;
      } else {
         this.allocArrays(capacity);
      }

      this.size = 0;
   }

   public ArraySet(@androidx.annotation.Nullable ArraySet<E> set) {
      this();
      if (set != null) {
         this.addAllSet(set);
      }

   }

   public ArraySet(@androidx.annotation.Nullable Collection<E> collection) {
      this();
      if (collection != null) {
         this.addAll(collection);
      }

   }

   /**
    * An already empty set keeps its arrays; otherwise they go to the pool before being replaced by
    * the empty ones.
    */
   @Override
   public void clear() {
      if (this.size != 0) {
         freeArrays(this.hashes, this.elements, this.size);
         this.hashes = EMPTY_INTS;
         this.elements = EMPTY_OBJECTS;
         this.size = 0;
      }

   }

   /**
    * Grows to exactly minimumCapacity and never shrinks. The old arrays are captured before
    * allocArrays replaces the fields, their first size entries are copied, and they are then
    * offered to the pool.
    */
   public void ensureCapacity(int minimumCapacity) {
      if (this.hashes.length < minimumCapacity) {
         int[] ohashes = this.hashes;
         Object[] oarray = this.elements;
         this.allocArrays(minimumCapacity);
         if (this.size > 0) {
            System.arraycopy(ohashes, 0, this.hashes, 0, this.size);
            System.arraycopy(oarray, 0, this.elements, 0, this.size);
         }

         freeArrays(ohashes, oarray, this.size);
      }

   }

   @Override
   public boolean contains(@androidx.annotation.Nullable Object key) {
      return this.indexOf(key) >= 0;
   }

   public int indexOf(@androidx.annotation.Nullable Object key) {
      return key == null ? this.indexOfNull() : this.indexOfHashed(key, key.hashCode());
   }

   /**
    * Reads a slot without checking it against size, so callers keep 0 <= index < size.
    */
   @androidx.annotation.Nullable
   public E valueAt(int index) {
      return (E) this.elements[index];
   }

   @Override
   public boolean isEmpty() {
      return this.size <= 0;
   }

   /**
    * Returns false for a duplicate. When full it grows to 4 slots from fewer than 4, to 8 from 4
    * to 7, and otherwise to size * 1.5, so 8 becomes 12 and 12 becomes 18. It then shifts the tail
    * right so hashes stay sorted.
    */
   @Override
   public boolean add(@androidx.annotation.Nullable E value) {
      int hash;
      int index;
      if (value == null) {
         hash = 0;
         index = this.indexOfNull();
      } else {
         hash = value.hashCode();
         index = this.indexOfHashed(value, hash);
      }

      if (index >= 0) {
         return false;
      } else {
         index = ~index;
         if (this.size >= this.hashes.length) {
            int n = 4;
            if (this.size >= 8) {
               n = this.size + (this.size >> 1);
            } else if (this.size >= 4) {
               n = 8;
            }

            int[] ohashes = this.hashes;
            Object[] oarray = this.elements;
            this.allocArrays(n);
            if (this.hashes.length > 0) {
               System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
               System.arraycopy(oarray, 0, this.elements, 0, oarray.length);
            }

            // Here size equals the old length, so freeArrays clears every element slot of the
            // pooled array.
            freeArrays(ohashes, oarray, this.size);
         }

         if (index < this.size) {
            System.arraycopy(this.hashes, index, this.hashes, index + 1, this.size - index);
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
         }

         this.hashes[index] = hash;
         this.elements[index] = value;
         ++this.size;
         return true;
      }
   }

   @Override
   public boolean remove(@androidx.annotation.Nullable Object object) {
      int index = this.indexOf(object);
      if (index >= 0) {
         this.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   /**
    * With one element left, the arrays go back to the pool. When capacity exceeds 8 and under a
    * third is used, the rest moves into new arrays of 8 or size * 1.5 slots, computed before size
    * drops; capacity 30 with size 9 gives 13. Otherwise the tail shifts left in place.
    */
   public E removeAt(int index) {
      Object old = this.elements[index];
      if (this.size <= 1) {
         freeArrays(this.hashes, this.elements, this.size);
         this.hashes = EMPTY_INTS;
         this.elements = EMPTY_OBJECTS;
         this.size = 0;
      } else if (this.hashes.length > 8 && this.size < this.hashes.length / 3) {
         int n = this.size > 8 ? this.size + (this.size >> 1) : 8;
         int[] ohashes = this.hashes;
         Object[] oarray = this.elements;
         this.allocArrays(n);
         --this.size;
         if (index > 0) {
            System.arraycopy(ohashes, 0, this.hashes, 0, index);
            System.arraycopy(oarray, 0, this.elements, 0, index);
         }

         if (index < this.size) {
            System.arraycopy(ohashes, index + 1, this.hashes, index, this.size - index);
            System.arraycopy(oarray, index + 1, this.elements, index, this.size - index);
         }
      } else {
         --this.size;
         if (index < this.size) {
            System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index);
         }

         // Clears the vacated last slot so the set holds no stale reference.
         this.elements[this.size] = null;
      }

      return (E) old;
   }

   /**
    * Removes each element of set in turn and reports whether this set's size changed.
    */
   public boolean subtractSet(@androidx.annotation.NonNull ArraySet<? extends E> set) {
      int oSize = set.size;
      int origSize = this.size;

      for(int i = 0; i < oSize; ++i) {
         this.remove(set.valueAt(i));
      }

      return origSize != this.size;
   }

   @Override
   public Iterator<E> iterator() {
      return this.getCollectionMap().getKeySet().iterator();
   }

   @Override
   public int size() {
      return this.size;
   }

   @Override
   @androidx.annotation.NonNull
   public Object[] toArray() {
      Object[] result = new Object[this.size];
      System.arraycopy(this.elements, 0, result, 0, this.size);
      return result;
   }

   @Override
   @androidx.annotation.NonNull
   public <T> T[] toArray(@androidx.annotation.NonNull T[] array) {
      T[] result = array;
      // A too-small array is replaced by a new one of the same component type. A larger one gets
      // null right after the last element, as the Collection contract asks.
      if (array.length < this.size) {
         result = (T[])Array.newInstance(array.getClass().getComponentType(), this.size);
      }

      System.arraycopy(this.elements, 0, result, 0, this.size);
      if (result.length > this.size) {
         result[this.size] = null;
      }

      return result;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object instanceof Set) {
         Set set = (Set) object;
         if (this.size() != set.size()) {
            return false;
         }

         try {
            for(int i = 0; i < this.size; ++i) {
               E value = this.valueAt(i);
               if (!set.contains(value)) {
                  return false;
               }
            }
         } catch (NullPointerException e) {
            return false;
         } catch (ClassCastException e) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int[] hashes = this.hashes;
      int result = 0;
      int v = 0;

      for(int end = this.size; v < end; ++v) {
         result += hashes[v];
      }

      return result;
   }

   @Override
   public String toString() {
      if (this.isEmpty()) {
         return "{}";
      } else {
         StringBuilder buffer = new StringBuilder(this.size * 14);
         buffer.append('{');

         for(int i = 0; i < this.size; ++i) {
            if (i > 0) {
               buffer.append(", ");
            }

            E value = this.valueAt(i);
            // A set containing itself prints a placeholder rather than recursing into its own
            // toString.
            if (value != this) {
               buffer.append(value);
            } else {
               buffer.append("(this Set)");
            }
         }

         buffer.append('}');
         return buffer.toString();
      }
   }

   @Override
   public boolean addAll(@androidx.annotation.NonNull Collection<? extends E> collection) {
      // Reserves room for all incoming elements first, so one growth replaces many; duplicates
      // leave slots unused.
      this.ensureCapacity(this.size + collection.size());
      boolean added = false;

      Object value;
      for(Iterator it = collection.iterator(); it.hasNext(); added |= this.add((E) value)) {
         value = it.next();
      }

      return added;
   }

   @Override
   public boolean removeAll(@androidx.annotation.NonNull Collection<?> collection) {
      boolean removed = false;

      Object value;
      for(Iterator it = collection.iterator(); it.hasNext(); removed |= this.remove(value)) {
         value = it.next();
      }

      return removed;
   }

   @Override
   public boolean retainAll(@androidx.annotation.NonNull Collection<?> collection) {
      boolean removed = false;

      for(int i = this.size - 1; i >= 0; --i) {
         if (!collection.contains(this.elements[i])) {
            this.removeAt(i);
            removed = true;
         }
      }

      return removed;
   }

   @Override
   public boolean containsAll(@androidx.annotation.NonNull Collection<?> collection) {
      Iterator it = collection.iterator();

      Object value;
      do {
         if (!it.hasNext()) {
            return true;
         }

         value = it.next();
      } while(this.contains(value));

      return false;
   }

   private MapCollections<E, E> getCollectionMap() {
      if (this.cachedMap == null) {
         this.cachedMap = new ArraySetCollections(this);
      }

      return this.cachedMap;
   }

   /**
    * Into an empty set, the source arrays, already ordered by hash, are copied wholesale.
    * Otherwise each element goes through add so order and uniqueness hold.
    */
   public void addAllSet(@androidx.annotation.NonNull ArraySet<? extends E> array) {
      int N = array.size;
      this.ensureCapacity(this.size + N);
      int i;
      if (this.size == 0) {
         if (N > 0) {
            System.arraycopy(array.hashes, 0, this.hashes, 0, N);
            System.arraycopy(array.elements, 0, this.elements, 0, N);
            this.size = N;
         }
      } else {
         for(i = 0; i < N; ++i) {
            this.add((E) array.valueAt(i));
         }
      }

   }
}
