/*
 * Tracks in-use engine resources by key through weak references on one shared queue, so a resource
 * dropped by every holder without being deactivated can still be recovered. A task started by the
 * constructor blocks on that queue until shutdown. For each reference it takes, the task removes
 * the map entry and, when the resource is cacheable and retained, rewraps it and passes it to the
 * resource listener.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds weak references to resources that are in use, keyed by their cache key. When a
 * reference is cleared, its resource is handed back to the resource listener if it may be
 * cached.
 */
final class ActiveResources {
  @androidx.annotation.VisibleForTesting
  final Map<Key, ResourceWeakReference> activeResources = new HashMap<>();

  /**
   * When true, each new reference keeps a strong link to a cacheable referent's underlying
   * Resource, so it can be handed back after the wrapper is collected.
   */
  private final boolean retainActiveResources;
  private final Executor cleanupExecutor;
  private final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue<>();

  private volatile boolean isShutdown;
  private EngineResource.ResourceListener resourceListener;
  @Nullable private volatile CleanupListener cleanupListener;

  ActiveResources(boolean isActiveResourceRetentionAllowed) {
    this(isActiveResourceRetentionAllowed, Executors.newSingleThreadExecutor(
        new CleanupThreadFactory()));
  }

  @androidx.annotation.VisibleForTesting
  ActiveResources(boolean isActiveResourceRetentionAllowed, Executor cleanupExecutor) {
    this.retainActiveResources = isActiveResourceRetentionAllowed;
    this.cleanupExecutor = cleanupExecutor;

    cleanupExecutor.execute(new CleanupRunnable(this));
  }

  @androidx.annotation.VisibleForTesting
  void shutdown() {
    isShutdown = true;
    if (cleanupExecutor instanceof ExecutorService) {
      com.bumptech.glide.util.Executors.shutdownAndAwaitTermination((ExecutorService) cleanupExecutor);
    }
  }

  void setListener(EngineResource.ResourceListener listener) {
    // The listener's lock is taken before this object's, the same order cleanupActiveReference
    // uses, so the two cannot deadlock against each other.
    synchronized (listener) {
      synchronized (this) {
        this.resourceListener = listener;
      }
    }
  }

  /**
   * Resetting a replaced reference keeps it from ever being queued, where its cleanup would remove
   * the new entry under the same key.
   */
  synchronized void activate(Key key, EngineResource<?> resource) {
    ResourceWeakReference toPut =
        new ResourceWeakReference(key, resource, referenceQueue, retainActiveResources);
    ResourceWeakReference removed = activeResources.put(key, toPut);
    if (removed != null) {
      removed.reset();
    }
  }

  synchronized void deactivate(Key key) {
    ResourceWeakReference removed = activeResources.remove(key);
    if (removed != null) {
      removed.reset();
    }
  }

  @Nullable
  synchronized EngineResource<?> get(Key key) {
    ResourceWeakReference activeRef = activeResources.get(key);
    if (activeRef == null) {
      return null;
    }

    // The referent may already be collected while its reference waits in the queue; the entry is
    // then cleaned up here and null returned.
    EngineResource<?> active = activeRef.get();
    if (active == null) {
      cleanupActiveReference(activeRef);
    }
    return active;
  }

  void cleanupActiveReference(@NonNull ResourceWeakReference ref) {
    // Same lock order as setListener: the listener first, then this object.
    synchronized (resourceListener) {
      synchronized (this) {
        activeResources.remove(ref.key);

        // A reference built without retention, or one already reset, has a null resource, so
        // nothing is handed back.
        if (!ref.isCacheable || ref.resource == null) {
          return;
        }
        EngineResource<?> newResource = new EngineResource<>(ref.resource, true, false);
        newResource.init(ref.key, resourceListener);
        resourceListener.onResourceReleased(ref.key, newResource);
      }
    }
  }

  void cleanReferenceQueue() {
    while (!isShutdown) {
      try {
        // Blocks until the collector enqueues a reference; only ResourceWeakReferences use this
        // private queue, so the cast holds.
        ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
        cleanupActiveReference(ref);
        // Read once into a local so a concurrent setCleanupListener(null) cannot land between the
        // check and the call.
        CleanupListener current = cleanupListener;
        if (current != null) {
          current.onCleanup();
        }
      } catch (InterruptedException e) {
        // Restores the interrupt flag; the loop still runs until isShutdown is set.
        Thread.currentThread().interrupt();
      }
    }
  }

  @androidx.annotation.VisibleForTesting
  void setCleanupListener(CleanupListener listener) {
    cleanupListener = listener;
  }

  @androidx.annotation.VisibleForTesting
  interface CleanupListener {
    void onCleanup();
  }

  @androidx.annotation.VisibleForTesting
  static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    final Key key;
    final boolean isCacheable;

    @Nullable Resource<?> resource;

    ResourceWeakReference(
        @NonNull Key key,
        @NonNull EngineResource<?> referent,
        @NonNull ReferenceQueue<? super EngineResource<?>> queue,
        boolean isActiveResourceRetentionAllowed) {
      super(referent, queue);
      Preconditions.checkNotNull(key);
      this.key = key;
      if (referent.isCacheable() && isActiveResourceRetentionAllowed) {
        Resource<?> cachedResource = referent.getResource();
        Preconditions.checkNotNull(cachedResource);
        this.resource = cachedResource;
      } else {
        this.resource = null;
      }
      isCacheable = referent.isCacheable();
    }

    /**
     * Clearing stops the reference from being enqueued, so a replaced or deactivated entry never
     * reaches cleanup through the queue.
     */
    void reset() {
      resource = null;
      clear();
    }
  }
}
