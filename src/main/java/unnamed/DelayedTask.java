package unnamed;

import androidx.core.provider.FontsContractCompat;

class DelayedTask implements Runnable {
    final FontsContractCompat.FontRequestCallback owner;

    DelayedTask(FontsContractCompat.FontRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Always passes the fixed value 1 to owner.
        owner.onTypefaceRequestFailed(1);
    }
}
