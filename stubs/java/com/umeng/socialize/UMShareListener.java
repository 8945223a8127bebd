// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareListener (the SDK is served by no registry): the
// answer to a share.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Only onError here, unlike the SDK's listener, which also has onStart, onResult and onCancel.
 */
public interface UMShareListener {
    void onError(SHARE_MEDIA platform, Throwable t);
}
