package unnamed;

import androidx.core.provider.FontsContractCompat;

class StopRunnable implements Runnable {
    final FontsContractCompat.FontRequestCallback host;

    StopRunnable(FontsContractCompat.FontRequestCallback host) {
        this.host = host;
    }

    /**
     * host receives -3 when this runs.
     */
    @Override
    public void run() {
        this.host.onTypefaceRequestFailed(-3);
    }
}
