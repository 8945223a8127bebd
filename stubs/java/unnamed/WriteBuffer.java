package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the part of Glide's DiskLruCache (disklrucache artifact; these members are private
 * there) that FlushCallable runs: the journal writer (output), the count of redundant journal lines
 * (pending), and writing out what is buffered (flushBuffer, drain) once that count is too high
 * (shouldFlush).
 */
class WriteBuffer {
  private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;
  Writer output;
  int pending;

  WriteBuffer(Writer output) {
    this.output = output;
  }

  void flushBuffer() throws IOException {
    output.flush();
  }

  boolean shouldFlush() {
    // Unlike DiskLruCache, which also requires as many redundant lines as entries.
    return pending >= REDUNDANT_OP_COMPACT_THRESHOLD;
  }

  void drain() throws IOException {
    output.flush();
  }
}
