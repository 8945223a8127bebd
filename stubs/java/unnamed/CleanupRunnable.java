package unnamed;

/**
 * Stand-in for the anonymous Runnable of Glide's ActiveResources: runs its reference-queue loop.
 */
class CleanupRunnable implements Runnable {
  private final ActiveResources activeResources;

  CleanupRunnable(ActiveResources activeResources) {
    this.activeResources = activeResources;
  }

  @Override
  public void run() {
    activeResources.cleanReferenceQueue();
  }
}
