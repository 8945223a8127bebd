/* Stand-in for the Umeng share SDK's base of server answers (com.umeng.socialize.net.base.SocializeReseponse; the
 * SDK is served by no registry), under the name LinkCard and SocialUserInfo extend: keeps the answer's JSON (null
 * when there was none) and lets the subclass read its fields from it. */
package unnamed;

import org.json.JSONObject;

public abstract class BaseLinkCard extends JsonModel {
    protected final JSONObject json;

    public BaseLinkCard(JSONObject json) {
        super(json);
        this.json = json;
        parse();
    }

    public BaseLinkCard(Integer code, JSONObject json) {
        this(json);
    }

    /** Reads the answer's fields from json. */
    public abstract void parse();
}
