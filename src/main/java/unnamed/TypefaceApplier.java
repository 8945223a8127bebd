package unnamed;

import android.graphics.Typeface;

class TypefaceApplier implements Runnable {
    final Owner owner;

    final Typeface typeface;

    TypefaceApplier(Owner owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        // owner.callback is read when run, not when the task is constructed.
        owner.callback.applyTypeface(typeface);
    }
}
