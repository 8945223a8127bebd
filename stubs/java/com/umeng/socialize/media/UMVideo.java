// Stand-in for the Umeng share SDK's com.umeng.socialize.media.UMVideo (the SDK is served by no registry), with the
// getter names com.umeng.socialize.media.SinaShareContent reads: a video on the net.
package com.umeng.socialize.media;

import java.util.HashMap;
import java.util.Map;

public class UMVideo extends BaseMediaObject {
    /**
     * No setter fills these, so the getters always give null or 0, unlike the SDK's UMVideo, which
     * has setters.
     */
    private String lowBandUrl;
    private String lowBandDataUrl;
    private String h5Url;
    private int duration;

    public UMVideo(String videoUrl) {
        super(videoUrl);
    }

    @Override
    public UMediaObject.MediaType getMediaType() {
        return UMediaObject.MediaType.VIDEO;
    }

    @Override
    public Map<String, Object> toUrlExtraParams() {
        return new HashMap<>();
    }

    @Override
    public byte[] toByte() {
        return getThumbImage() != null ? getThumbImage().toByte() : null;
    }

    /** Its data URL for a slow network. */
    public String getLowBandDataUrl() {
        return lowBandDataUrl;
    }

    /** Its page for a slow network. */
    public String getLowBandUrl() {
        return lowBandUrl;
    }

    /** Its H5 page. */
    public String getH5Url() {
        return h5Url;
    }

    /** Its length in seconds. */
    public int getDuration() {
        return duration;
    }
}
