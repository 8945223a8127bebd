package unnamed;

import androidx.core.provider.FontsContractCompat;

import android.graphics.Typeface;

class TypefaceApplier implements Runnable {
    final FontsContractCompat.FontRequestCallback owner;

    final Typeface typeface;

    TypefaceApplier(FontsContractCompat.FontRequestCallback owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // The typeface is handed to owner when run, not when the task is constructed.
        owner.onTypefaceRetrieved(typeface);
    }
}
