package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the anonymous ThreadFactory of Glide's ActiveResources: one background-priority
 * thread named "glide-active-resources".
 */
class CleanupThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(final Runnable r) {
    return new Thread(new Runnable() {
      @Override
      public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        r.run();
      }
    }, "glide-active-resources");
  }
}
