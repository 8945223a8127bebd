package com.umeng.socialize.media;

import android.os.Bundle;

/**
 * Subclasses implement both Bundle methods and the int-returning do__4.
 */
public abstract class if_ {

    public String do__4;

    public abstract void do__5(Bundle bundle);

    public abstract void if__3(Bundle bundle);

    public abstract int do__4();

}
