// Stand-in for the Umeng share SDK's com.umeng.socialize.media.SimpleShareContent (the SDK is served by no
// registry), with the member names its subclass com.umeng.socialize.media.SinaShareContent (the Weibo content)
// calls: the parts of a ShareContent, its share type, and the bytes of its images.
package com.umeng.socialize.media;

import com.umeng.socialize.ShareContent;

import java.io.File;

public abstract class SimpleShareContent {
    /** Share types, as getShareType() gives them. */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_TEXT_IMAGE = 3;
    public static final int TYPE_MUSIC = 4;
    public static final int TYPE_VIDEO = 8;
    public static final int TYPE_WEB = 16;

    /** A thumbnail is kept under this many bytes. */
    private static final int THUMB_LIMIT = 24 * 1024;

    private final ShareContent content;

    public SimpleShareContent(ShareContent content) {
        this.content = content;
    }

    /** The share text. */
    public String getText() {
        return content.mText;
    }

    /** The medium, whatever its kind. */
    public BaseMediaObject getBaseMediaObject() {
        return content.mMedia instanceof BaseMediaObject ? (BaseMediaObject) content.mMedia : null;
    }

    /** The image, when the medium is one. */
    public UMImage getImage() {
        return content.mMedia instanceof UMImage ? (UMImage) content.mMedia : null;
    }

    /** The web page, when the medium is one. */
    public UMWeb getUmWeb() {
        return content.mMedia instanceof UMWeb ? (UMWeb) content.mMedia : null;
    }

    /** The music, when the medium is one. */
    public UMusic getMusic() {
        return content.mMedia instanceof UMusic ? (UMusic) content.mMedia : null;
    }

    /** The video, when the medium is one. */
    public UMVideo getVideo() {
        return content.mMedia instanceof UMVideo ? (UMVideo) content.mMedia : null;
    }

    /** The images of a share of several. */
    public UMImage[] getMultiImages() {
        return content.mMedias;
    }

    /** The share type, from the medium and the text. */
    public int getShareType() {
        if (content.mMedia instanceof UMImage || (content.mMedias != null && content.mMedias.length > 0)) {
            return content.mText == null || content.mText.isEmpty() ? TYPE_IMAGE : TYPE_TEXT_IMAGE;
        }
        if (content.mMedia instanceof UMWeb) {
            return TYPE_WEB;
        }
        if (content.mMedia instanceof UMusic) {
            return TYPE_MUSIC;
        }
        if (content.mMedia instanceof UMVideo) {
            return TYPE_VIDEO;
        }
        return TYPE_TEXT;
    }

    /** A medium's title. */
    public String titleOf(BaseMediaObject media) {
        return media.getTitle();
    }

    /** A medium's description. */
    public String descriptionOf(BaseMediaObject media) {
        return media.getDescription();
    }

    /** A medium's thumbnail bytes, or null when it has none or it is too large. */
    public byte[] thumbDataOf(BaseMediaObject media) {
        UMImage thumb = media.getThumbImage();
        byte[] bytes = thumb == null ? null : thumb.asBinImage();
        return bytes != null && bytes.length <= THUMB_LIMIT ? bytes : null;
    }

    /** An image's bytes. */
    public byte[] imageDataOf(UMImage image) {
        return image.asBinImage();
    }

    /** Whether an image is a readable local file. */
    public boolean isLocalFile(UMImage image) {
        File file = image.asFileImage();
        return file != null && file.isFile() && file.canRead();
    }
}
