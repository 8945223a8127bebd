package unnamed;

import androidx.core.provider.FontsContractCompat;

class DelayedHideTask implements Runnable {
    DelayedHideTask(FontsContractCompat.FontRequestCallback owner) {
        this.owner = owner;
    }
    final FontsContractCompat.FontRequestCallback owner;
    @Override
    public void run() {
        // Each run dispatches the font load error once to the owner, so posting it twice
        // dispatches twice.
        owner.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
}
