package unnamed;

import androidx.core.provider.FontsContractCompat;

class CancelAction implements Runnable {
    final FontsContractCompat.FontRequestCallback owner;

    CancelAction(FontsContractCompat.FontRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports -1 to the owner when run.
        this.owner.onTypefaceRequestFailed(-1);
    }
}
