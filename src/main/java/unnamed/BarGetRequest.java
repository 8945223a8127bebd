/*
 * Builds a GET request to "/bar/get/<app key>/" whose response is mapped to SocialUserInfo. Its
 * query parameters are the descriptor, an include flag and, when set, an entity name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.Config;

public class BarGetRequest extends RequestBase{

    private int includeFlag = 0;
    private static final String PATH_PREFIX = "/bar/get/";

    private static final int VERSION = 1;

    public BarGetRequest(Context context, boolean isAll) {
        super(context, "", SocialUserInfo.class, VERSION, RequestBase.HttpMethod.GET);
        this.context = context;
        // isAll maps to the flag value: true sends "1", false sends "0".
        this.includeFlag = isAll ? 1 : 0;
        requestMethod = RequestBase.HttpMethod.GET;
    }

    @Override
    protected String getUrlPath() {
        // The app key is looked up from the context each time the path is built, e.g. key K gives
        // "/bar/get/K/".
        String url = PATH_PREFIX + com.umeng.socialize.utils.SocializeUtils.getAppKey(context) + "/";
        return url;
    }

    @Override
    public void addParams() {
        addParam("dc", Config.Descriptor);
        addParam(ParamKeys.INCLUDE_FLAG, String.valueOf(includeFlag));
        // The entity name parameter is omitted when the name is null or empty.
        if (!TextUtils.isEmpty(Config.EntityName)) {
            addParam(ParamKeys.ENTITY_NAME, Config.EntityName);
        }
    }
}
