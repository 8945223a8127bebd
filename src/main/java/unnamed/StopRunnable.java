package unnamed;

import androidx.core.provider.FontsContractCompat;

class StopRunnable implements Runnable {
    final FontsContractCompat.FontRequestCallback host;

    StopRunnable(FontsContractCompat.FontRequestCallback host) {
        this.host = host;
    }

    /**
     * host receives the font load error when this runs.
     */
    @Override
    public void run() {
        this.host.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
}
