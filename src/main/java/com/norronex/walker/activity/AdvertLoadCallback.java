/*
 * Receives the advert list, chooses one advert by screen resolution, loads its image
 * asynchronously and hands the result to SplashActivity through its handler. The choice relies on
 * SplashActivity.parseSize and isSimilarScreen. Each onNext call ends in one message to that
 * handler: MSG_ADVERT after a loaded image, or MSG_JUMP after an empty list or a failed load.
 */
package com.norronex.walker.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Size;

import com.norronex.walker.MyApp;
import com.norronex.walker.bean.AdvertBean;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.BitmapUtils;
import unnamed.ImageLoader;
import unnamed.ItemViewHolder;

/**
 * Picks one splash advert and reports to SplashActivity's handler. MSG_ADVERT carries the image
 * as JPEG bytes plus an optional url. MSG_JUMP is sent when there is nothing to show.
 */
class AdvertLoadCallback extends ItemViewHolder<List<AdvertBean>> {

    /**
     * Owning activity; its handler receives the outcome and its helpers judge each advert's
     * resolution.
     */
    final SplashActivity splashActivity;

    AdvertLoadCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onNext(List<AdvertBean> advertBeanList) {
        /*
         * 先尝试匹配与屏幕分辨率相近的图片,匹配不到则使用列表中的最后一张图片.
         */
        AdvertBean advertBean = null;
        // The first match wins, so list order decides ties: with two entries of similar size, the
        // earlier one is shown.
        for (AdvertBean bean : advertBeanList) {
            String resolution = bean.getResolution();
            Size size = splashActivity.parseSize(resolution);
            boolean similarScreen = splashActivity.isSimilarScreen(size);
            if (similarScreen) {
                advertBean = bean;
                break;
            }
        }

        if (advertBean == null) {
            // An empty list leaves advertBean null, which falls through to MSG_JUMP below;
            // otherwise, for example with three entries and no match, the third is used.
            if (advertBeanList.size() > 0) {
                advertBean = advertBeanList.get(advertBeanList.size() - 1);
            }
        }

        if (advertBean != null) {
            // Read before the asynchronous load so the lambda captures a fixed value.
            final String imageUrl = advertBean.getUrl();
            ImageLoader.loadBitmap(MyApp.getInstance().getApplicationContext(),
                    ApiFactory.getImageUrl(advertBean.getImg()), bitmap -> {
                        if (bitmap != null) {
                            // Removes any queued MSG_JUMP first, so the image message is not
                            // preceded by the fallback.
                            splashActivity.handler.removeMessages(SplashActivity.MSG_JUMP);
                            Message message = splashActivity.handler.obtainMessage();
                            message.what = SplashActivity.MSG_ADVERT;
                            Bundle bundle = new Bundle();
                            // The image travels as JPEG bytes under AdvertActivity's key, and the
                            // url is added only when present, so a reader of the bundle must allow
                            // for its absence.
                            bundle.putByteArray(AdvertActivity.BITMAP_KEY, BitmapUtils.toJpegBytes(bitmap));
                            if (imageUrl != null)
                                bundle.putString(AdvertActivity.URL_KEY, imageUrl);
                            message.setData(bundle);
                            splashActivity.handler.sendMessage(message);
                        } else {
                            // A failed load still sends MSG_JUMP, so the splash moves on without
                            // an image.
                            splashActivity.handler.sendMessage(splashActivity.handler.obtainMessage(SplashActivity.MSG_JUMP));
                        }
                    });
        } else {
            splashActivity.handler.sendMessage(splashActivity.handler.obtainMessage(SplashActivity.MSG_JUMP));
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onStart() {
    }
}
