// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareContent (the SDK is served by no registry): what one
// share sends, text, title and media.
package com.umeng.socialize;

import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMImage;

public class ShareContent {
    public String mText;
    public String subject;
    public UMediaObject mMedia;
    public UMImage[] mMedias;
}
