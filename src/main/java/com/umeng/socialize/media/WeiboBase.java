/*
 * Declares a common shape for Weibo message objects that travel through an Android Bundle, with a
 * public transaction string that this base class itself never reads or writes.
 */
package com.umeng.socialize.media;

import android.os.Bundle;

/**
 * Subclasses implement both Bundle methods and the int-returning getCommandType.
 */
public abstract class WeiboBase {

    public String transaction;

    public abstract void fromBundle(Bundle bundle);

    public abstract void toBundle(Bundle bundle);

    public abstract int getCommandType();

}
