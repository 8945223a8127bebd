/* Stand-in for the Umeng share SDK's link-card request (com.umeng.socialize.net.LinkCardRequest; the SDK is served by
 * no registry), under the name the Weibo content fragment uses: asks the share service for a card of a web page. */
package unnamed;

import android.content.Context;

import com.umeng.socialize.media.UMWeb;

public class LinkCardRequest extends RequestBase {
    private UMWeb webMedia;

    public LinkCardRequest(Context context) {
        super(context, "", LinkCard.class, 1, HttpMethod.POST);
    }

    public void setWebMedia(UMWeb webMedia) {
        this.webMedia = webMedia;
    }

    @Override
    protected String getUrlPath() {
        return "/link/add/" + com.umeng.socialize.utils.SocializeUtils.getAppKey(context) + "/";
    }

    @Override
    public void addParams() {
        if (webMedia != null) {
            addParam("url", webMedia.toUrl());
            addParam("title", webMedia.getTitle());
            addParam("desc", webMedia.getDescription());
        }
    }
}
