/*
 * A Runnable holding a FontRequestCallback, so that the provider-not-found failure can be
 * delivered later on whatever thread runs it, for example through a Handler.
 */
package unnamed;

import androidx.core.provider.FontsContractCompat;

class ProviderNotFoundTask implements Runnable {
    final FontsContractCompat.FontRequestCallback owner;

    ProviderNotFoundTask(FontsContractCompat.FontRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports provider-not-found to the owner when run.
        this.owner.onTypefaceRequestFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
    }
}
