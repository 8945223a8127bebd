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
     * Multi-image sharing happens only after do__13(true); while false, a message with several
     * images falls back to sending only the single image from int__2().
     */
    private boolean short__2 = false;

    public SinaShareContent(ShareContent shareContent) {
        super(shareContent);
    }

    /**
     * 分享文字为空时使用的默认文字
     */
    private TextObject catch__2() {
        TextObject textObject = new TextObject();
        textObject.text = "default text";
        com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.long_.int__2);
        return textObject;
    }

    /**
     * 构造文字内容
     */
    private TextObject class__2() {
        TextObject textObject = new TextObject();
        textObject.text = case__3();
        return textObject;
    }

    /**
     * 支持单图分享的内容
     */
    private ImageObject const__2() {
        ImageObject imageObject = new ImageObject();
        // When do__11 accepts the image, only its file path is sent; otherwise the encoded bytes
        // are embedded in the message.
        if (do__11(int__2())) {
            imageObject.imagePath = int__2().asFileImage().toString();
        } else {
            imageObject.imageData = if__7(int__2());
        }
        // The thumbnail is always filled, even when a path is used for the full image.
        imageObject.thumbData = for__4(int__2());
        imageObject.description = case__3();

        return imageObject;
    }

    /**
     * 添加文字
     */
    private WeiboMultiMessage do__12(WeiboMultiMessage weiboMessage) {
        TextObject textObject = null;
        // Text priority is the share text first, then the non-empty getDescription() of if__3(). If
        // neither exists, an empty TextObject is still attached, so the message always carries a
        // textObject.
        if (!TextUtils.isEmpty(case__3())) {
            textObject = class__2();
        } else {
            textObject = new TextObject();
            if (if__3() != null && !TextUtils.isEmpty(if__3().getDescription())) {
                textObject.text = if__3().getDescription();
            }
        }

        weiboMessage.textObject = textObject;
        return weiboMessage;
    }

    /**
     * 支持web分享
     */
    private WebpageObject final__2() {
        LinkCardRequest request = new LinkCardRequest(com.umeng.socialize.utils.AppContextHolder.getAppContext());
        request.setWebMedia(goto__2());
        // The link card is optional; when it is null or has an empty URL, actionUrl falls back to
        // the web media's own URL.
        LinkCard linkCard = ResourceRegistry.getLinkCard(request);
        // 创建多媒体对象
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = int__3(goto__2());
        mediaObject.description = do__7(goto__2());
        if (goto__2().getThumbImage() != null) {
            mediaObject.thumbData = for__4(goto__2());
        } else {
            com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.long_.do__4);
        }
        mediaObject.actionUrl = linkCard != null && !TextUtils.isEmpty(linkCard.linkcardUrl) ? linkCard.linkcardUrl
                : goto__2().toUrl();
        mediaObject.defaultText = case__3();
        return mediaObject;
    }

    /**
     * 支持网络音乐分享
     */
    private MusicObject float__2() {
        // 创建多媒体对象
        MusicObject mediaObject = new MusicObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = int__3(new__2());
        mediaObject.description = do__7(new__2());
        if (new__2().getThumbImage() != null) {
            mediaObject.thumbData = for__4(new__2());
        } else {
            com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.long_.do__4);
        }
        mediaObject.actionUrl = new__2().break__2();
        if (!TextUtils.isEmpty(new__2().this__2())) {
            mediaObject.dataUrl = new__2().this__2();
        }
        if (!TextUtils.isEmpty(new__2().long__3())) {
            mediaObject.dataHdUrl = new__2().long__3();
        }
        if (!TextUtils.isEmpty(new__2().goto__2())) {
            mediaObject.h5Url = new__2().goto__2();
        }
        // A duration that is zero or negative is replaced by 10.
        mediaObject.duration = (new__2().else__2() > 0) ? new__2().else__2() : 10;
        if (!TextUtils.isEmpty(case__3())) {
            mediaObject.defaultText = case__3();
        }
        return mediaObject;
    }

    /**
     * 支持单图分享
     */
    private WeiboMultiMessage if__9(WeiboMultiMessage weiboMessage) {
        if (if__3() != null && if__3().getThumbImage() != null) {
            ImageObject imageObject = new ImageObject();
            if (do__11(if__3().getThumbImage())) {
                imageObject.imagePath = if__3().getThumbImage().asFileImage().toString();
            } else {
                imageObject.imageData = if__7(if__3().getThumbImage());
            }
            weiboMessage.imageObject = imageObject;
        }
        return weiboMessage;
    }

    /**
     * 支持多图分享
     */
    private MultiImageObject short__2() {
        MultiImageObject multiImageObject = new MultiImageObject();
        UMImage[] images = this__2();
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
    private VideoObject super__2() {
        // 创建多媒体对象
        VideoObject mediaObject = new VideoObject();
        mediaObject.identify = PackageSigner.createIdentify();
        mediaObject.title = int__3(long__3());
        mediaObject.description = do__7(long__3());
        if (long__3().getThumbImage() != null) {
            mediaObject.thumbData = for__4(long__3());
        } else {
            com.umeng.socialize.utils.new_.do__6(com.umeng.socialize.utils.char_.long_.do__4);
        }
        mediaObject.actionUrl = long__3().toUrl();
        if (!TextUtils.isEmpty(long__3().this__2())) {
            mediaObject.dataUrl = long__3().this__2();
        }
        if (!TextUtils.isEmpty(long__3().long__3())) {
            mediaObject.dataHdUrl = long__3().long__3();
        }
        if (!TextUtils.isEmpty(long__3().goto__2())) {
            mediaObject.h5Url = long__3().goto__2();
        }
        // As with music, a duration that is not positive becomes 10.
        mediaObject.duration = (long__3().else__2() > 0) ? long__3().else__2() : 10;
        // A non-empty getDescription() on the video replaces the description set a few lines above.
        if (!TextUtils.isEmpty(long__3().getDescription())) {
            mediaObject.description = long__3().getDescription();
        }
        mediaObject.defaultText = case__3();

        return mediaObject;
    }

    /**
     * 构建新的分享内容
     */
    public WeiboMultiMessage break__2() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        MediaObject mediaObject = null;
        TextObject textObject;
        // Types 2 and 3 build image messages, 16 web, 4 music and 8 video. Any other value sends
        // text only.
        if (void__2() == 2 || void__2() == 3) {
            // All three conditions are required; a null or empty image array, or the flag left
            // off, takes the single-image branch.
            if (this__2() != null && this__2().length > 0 && short__2) { // 多图分享
                weiboMessage.multiImageObject = short__2();
                if (TextUtils.isEmpty(case__3())) {
                    // The multi-image message always gets text, with the default text used when
                    // the share text is empty.
                    textObject = catch__2();
                } else {
                    textObject = class__2();
                }
            } else { // 单图分享
                weiboMessage.imageObject = const__2();
                // A single image with empty share text is returned without any textObject.
                if (TextUtils.isEmpty(case__3())) {
                    return weiboMessage;
                }
                textObject = class__2();
            }
        } else if (void__2() == 16) {
            mediaObject = final__2();
            weiboMessage.mediaObject = mediaObject;
            // do__12 fills in the same message object, so its return value is not needed.
            do__12(weiboMessage);
            return weiboMessage;
        } else if (void__2() == 4) {
            mediaObject = float__2();
            weiboMessage.mediaObject = mediaObject;
            do__12(weiboMessage);
            return weiboMessage;
        } else if (void__2() == 8) {
            mediaObject = super__2();
            weiboMessage.mediaObject = mediaObject;
            do__12(weiboMessage);
            return weiboMessage;
        } else {
            textObject = class__2();
        }
        weiboMessage.textObject = textObject;
        return weiboMessage;
    }

    /**
     * Must be called before break__2() to have any effect on the branch it takes.
     */
    public void do__13(boolean enabled) {
        short__2 = enabled;
    }
}
