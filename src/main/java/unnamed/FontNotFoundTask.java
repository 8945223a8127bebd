/*
 * Runnable that reports a font-not-found failure to the FontRequestCallback it holds, on whatever
 * thread runs the task.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

class FontNotFoundTask implements Runnable {
    final FontsContractCompat.FontRequestCallback owner;

    FontNotFoundTask(FontsContractCompat.FontRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Always passes the fixed reason font-not-found to owner.
        owner.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
    }
}
