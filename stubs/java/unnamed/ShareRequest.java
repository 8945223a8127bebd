/* Stand-in for the Umeng share SDK's record of one share under way (the SDK is served by no registry), under the
 * name ShareErrorNotifier uses: the platform shared to and the listener told of the outcome. */
package unnamed;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareRequest {
    public final Params params = new Params();

    public static class Params {
        public SHARE_MEDIA target;
        public UMShareListener listener;
    }
}
