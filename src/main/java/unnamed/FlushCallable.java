/*
 * Flushes a WriteBuffer under its monitor, doing nothing if its output is null, and drains it and
 * resets pending when shouldFlush reports true.
 */
package unnamed;

import java.util.concurrent.Callable;

class FlushCallable implements Callable<Void> {
    final WriteBuffer target;

    FlushCallable(WriteBuffer target) {
        this.target = target;
    }

    @Override
    public Void call() throws Exception {
        // Locking the target keeps the null check, flush and drain together against other code
        // synchronized on it.
        synchronized (target) {
            if (target.output == null) {
                return null;
            }

            target.flushBuffer();
            if (target.shouldFlush()) {
                target.drain();
                target.pending = 0;
            }
            return null;
        }
    }

}
