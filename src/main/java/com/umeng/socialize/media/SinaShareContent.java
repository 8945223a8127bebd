/*
 * Turns the inherited share content into a WeiboMultiMessage for the Weibo SDK. getMessage picks a
 * branch by share type: image types build either a multi-image object or one image object; web,
 * music and video each build one media object and attach text through addText; anything else sends
 * text alone. The helpers each fill one SDK object from the matching inherited media (getImage,
 * getUmWeb, getMusic, getVideo), using inherited helpers for titles, descriptions and image bytes.
 * supportMultiImage is the only state of its own, and it affects only the image branch.
 */
package com.umeng.socialize.media;

import android.net.Uri;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.umeng.socialize.ShareContent;

import java.io.File;
import java.util.ArrayList;

import unnamed.LinkCard;
import unnamed.LinkCardRequest;
import unnamed.PackageSigner;
import unnamed.ResourceRegistry;

/**
 * 构造微博分享消息
 */
public class SinaShareContent extends SimpleShareContent {

    /**
     * Multi-image sharing happens only after setSupportMultiImage(true); while false, a message with several
     * images falls back to sending only the single image from getImage().
     */
    private boolean supportMultiImage = false;

    public SinaShareContent(ShareContent shareContent) {
        super(shareContent);
    }

    /**
     * 分享文字为空时使用的默认文字
     */
    private TextObject getDefaultTextObj() {
        // A fixed placeholder text plus a logged error; only the multi-image branch uses it, when
        // the share text is empty.
        TextObject textObject = new TextObject();
        textObject.text = "default text";
        com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Share.EMPTY_TEXT);
        return textObject;
    }

    /**
     * 构造文字内容
     */
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text is taken as is, even when empty; callers decide when to fall back.
        textObject.text = getText();
        return textObject;
    }

    /**
     * 支持单图分享的内容
     */
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        // When isLocalFile accepts the image, only its file path is sent; otherwise the encoded bytes
        // are embedded in the message.
        if (isLocalFile(getImage())) {
            imageObject.imagePath = getImage().asFileImage().toString();
        } else {
            imageObject.imageData = imageDataOf(getImage());
        }
        // The thumbnail is always filled, even when a path is used for the full image.
        imageObject.thumbData = thumbDataOf(getImage());
        // The share text doubles as the image description.
        imageObject.description = getText();

        return imageObject;
    }

    /**
     * 添加文字
     */
    private WeiboMultiMessage addText(WeiboMultiMessage weiboMessage) {
        TextObject textObject = null;
        // Text priority is the share text first, then the non-empty getDescription() of getBaseMediaObject(). If
        // neither exists, an empty TextObject is still attached, so the message always carries a
        // textObject.
        if (!TextUtils.isEmpty(getText())) {
            textObject = getTextObj();
        } else {
            textObject = new TextObject();
            if (getBaseMediaObject() != null && !TextUtils.isEmpty(getBaseMediaObject().getDescription())) {
                textObject.text = getBaseMediaObject().getDescription();
            }
        }

        weiboMessage.textObject = textObject;
        return weiboMessage;
    }

    /**
     * 支持web分享
     */
    private WebpageObject getWebpageObj() {
        LinkCardRequest request = new LinkCardRequest(com.umeng.socialize.utils.AppContextHolder.getAppContext());
        request.setWebMedia(getUmWeb());
        // The link card is optional; when it is null or has an empty URL, actionUrl falls back to
        // the web media's own URL.
        LinkCard linkCard = ResourceRegistry.getLinkCard(request);
        // 创建多媒体对象
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = titleOf(getUmWeb());
        mediaObject.description = descriptionOf(getUmWeb());
        // Without a thumbnail on the web media, thumbData stays unset and an error is logged.
        if (getUmWeb().getThumbImage() != null) {
            mediaObject.thumbData = thumbDataOf(getUmWeb());
        } else {
            com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Share.NO_THUMB);
        }
        mediaObject.actionUrl = linkCard != null && !TextUtils.isEmpty(linkCard.linkcardUrl) ? linkCard.linkcardUrl
                : getUmWeb().toUrl();
        // The share text is always set as defaultText, even when empty.
        mediaObject.defaultText = getText();
        return mediaObject;
    }

    /**
     * 支持网络音乐分享
     */
    private MusicObject getMusicObj() {
        // 创建多媒体对象
        MusicObject mediaObject = new MusicObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = titleOf(getMusic());
        mediaObject.description = descriptionOf(getMusic());
        if (getMusic().getThumbImage() != null) {
            mediaObject.thumbData = thumbDataOf(getMusic());
        } else {
            com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Share.NO_THUMB);
        }
        // Music links to its target url, unlike video, which uses toUrl().
        mediaObject.actionUrl = getMusic().getTargetUrl();
        // The optional urls are set only when non-empty, so empty values leave the SDK object's
        // fields as they were.
        if (!TextUtils.isEmpty(getMusic().getLowBandDataUrl())) {
            mediaObject.dataUrl = getMusic().getLowBandDataUrl();
        }
        if (!TextUtils.isEmpty(getMusic().getLowBandUrl())) {
            mediaObject.dataHdUrl = getMusic().getLowBandUrl();
        }
        if (!TextUtils.isEmpty(getMusic().getH5Url())) {
            mediaObject.h5Url = getMusic().getH5Url();
        }
        // A duration that is zero or negative is replaced by 10.
        mediaObject.duration = (getMusic().getDuration() > 0) ? getMusic().getDuration() : 10;
        // Unlike web and video, defaultText is set only for non-empty share text.
        if (!TextUtils.isEmpty(getText())) {
            mediaObject.defaultText = getText();
        }
        return mediaObject;
    }

    /**
     * 支持单图分享
     */
    private WeiboMultiMessage addImage(WeiboMultiMessage weiboMessage) {
        if (getBaseMediaObject() != null && getBaseMediaObject().getThumbImage() != null) {
            ImageObject imageObject = new ImageObject();
            if (isLocalFile(getBaseMediaObject().getThumbImage())) {
                imageObject.imagePath = getBaseMediaObject().getThumbImage().asFileImage().toString();
            } else {
                imageObject.imageData = imageDataOf(getBaseMediaObject().getThumbImage());
            }
            weiboMessage.imageObject = imageObject;
        }
        return weiboMessage;
    }

    /**
     * 支持多图分享
     */
    private MultiImageObject getMultiImageObject() {
        // Reached only after getMessage has checked that the image array is non-null and
        // non-empty.
        MultiImageObject multiImageObject = new MultiImageObject();
        UMImage[] images = getMultiImages();
        ArrayList<Uri> uris = new ArrayList<Uri>();
        // Null entries and images without a local file are skipped, so the list can be shorter
        // than the array, or even empty.
        for (int i = 0; i < images.length; i++) {
            UMImage imageMedia = images[i];
            if (null == imageMedia) {
                continue;
            }
            File file = imageMedia.asFileImage();
            if (null != file) {
                // The plain file path is parsed as-is, so the Uri has no scheme.
                Uri uri = Uri.parse(file.getPath());
                uris.add(uri);
            }
        }
        multiImageObject.imageList = uris;

        return multiImageObject;
    }

    /**
     * 支持网络视频分享
     */
    private VideoObject getVideoObj() {
        // 创建多媒体对象
        VideoObject mediaObject = new VideoObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = titleOf(getVideo());
        mediaObject.description = descriptionOf(getVideo());
        if (getVideo().getThumbImage() != null) {
            mediaObject.thumbData = thumbDataOf(getVideo());
        } else {
            com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Share.NO_THUMB);
        }
        // Video links to toUrl(), unlike music's target url.
        mediaObject.actionUrl = getVideo().toUrl();
        if (!TextUtils.isEmpty(getVideo().getLowBandDataUrl())) {
            mediaObject.dataUrl = getVideo().getLowBandDataUrl();
        }
        if (!TextUtils.isEmpty(getVideo().getLowBandUrl())) {
            mediaObject.dataHdUrl = getVideo().getLowBandUrl();
        }
        if (!TextUtils.isEmpty(getVideo().getH5Url())) {
            mediaObject.h5Url = getVideo().getH5Url();
        }
        // As with music, a duration that is not positive becomes 10.
        mediaObject.duration = (getVideo().getDuration() > 0) ? getVideo().getDuration() : 10;
        // A non-empty getDescription() on the video replaces the description set a few lines above.
        if (!TextUtils.isEmpty(getVideo().getDescription())) {
            mediaObject.description = getVideo().getDescription();
        }
        // As with web, the share text is always set as defaultText.
        mediaObject.defaultText = getText();

        return mediaObject;
    }

    /**
     * 构建新的分享内容
     */
    public WeiboMultiMessage getMessage() {
        // A fresh message is built on every call, so changes made to an earlier result do not
        // carry over.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        MediaObject mediaObject = null;
        TextObject textObject;
        // Types 2 and 3 build image messages, 16 web, 4 music and 8 video. Any other value sends
        // text only.
        if (getShareType() == TYPE_IMAGE || getShareType() == TYPE_TEXT_IMAGE) {
            // All three conditions are required; a null or empty image array, or the flag left
            // off, takes the single-image branch.
            if (getMultiImages() != null && getMultiImages().length > 0 && supportMultiImage) { // 多图分享
                weiboMessage.multiImageObject = getMultiImageObject();
                if (TextUtils.isEmpty(getText())) {
                    // The multi-image message always gets text, with the default text used when
                    // the share text is empty.
                    textObject = getDefaultTextObj();
                } else {
                    textObject = getTextObj();
                }
            } else { // 单图分享
                weiboMessage.imageObject = getImageObj();
                // A single image with empty share text is returned without any textObject.
                if (TextUtils.isEmpty(getText())) {
                    return weiboMessage;
                }
                textObject = getTextObj();
            }
        } else if (getShareType() == TYPE_WEB) {
            // Web, music and video return right after addText, so the textObject set at the end
            // applies only to the image and text-only cases.
            mediaObject = getWebpageObj();
            weiboMessage.mediaObject = mediaObject;
            // addText fills in the same message object, so its return value is not needed.
            addText(weiboMessage);
            return weiboMessage;
        } else if (getShareType() == TYPE_MUSIC) {
            mediaObject = getMusicObj();
            weiboMessage.mediaObject = mediaObject;
            addText(weiboMessage);
            return weiboMessage;
        } else if (getShareType() == TYPE_VIDEO) {
            mediaObject = getVideoObj();
            weiboMessage.mediaObject = mediaObject;
            addText(weiboMessage);
            return weiboMessage;
        } else {
            // Text-only sharing has no fallback to the media description, unlike addText, so the
            // text may be empty.
            textObject = getTextObj();
        }
        // Reached by the multi-image case, the single image with text, and text-only.
        weiboMessage.textObject = textObject;
        return weiboMessage;
    }

    /**
     * Must be called before getMessage() to have any effect on the branch it takes.
     */
    public void setSupportMultiImage(boolean enabled) {
        supportMultiImage = enabled;
    }
}
