/*
 * When parse is called, fills counters and ids from a JSON object with short keys. Each key is
 * read only if it is present, so absent keys leave their fields at 0 or null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialUserInfo extends BaseLinkCard {
    public int commentCount;
    public String extraKey;
    public int feedType;
    public String label;
    public int likeCount;
    public int pageViews;
    public int sequenceNumber;
    public String sessionId;
    public int forwardCount;
    //用户id
    public String userId;

    public SocialUserInfo(Integer t, JSONObject json) {
        super(json);
    }

    @Override
    public void parse() {
        // A missing JSON object is logged rather than raised, and every field keeps its default.
        if (this.json == null) {
            com.umeng.socialize.utils.Logger.logDebug(com.umeng.socialize.utils.LogMessages.Net.NO_DATA);
        } else {
            // getInt throws on a value it cannot convert, and the one catch then skips every later
            // key. For example, "lk":"abc" keeps cm, ek, ft and fr but leaves lk, pv, sid, uid and
            // sn unset. Only fr uses optInt, which falls back to 0 instead of throwing.
            try {
                if (this.json.has("cm")) {
                    this.commentCount = this.json.getInt("cm");
                }
                if (this.json.has("ek")) {
                    this.extraKey = this.json.getString("ek");
                }
                if (this.json.has("ft")) {
                    this.feedType = this.json.getInt("ft");
                }
                if (this.json.has("fr")) {
                    this.forwardCount = this.json.optInt("fr", 0);
                }
                if (this.json.has("lk")) {
                    this.likeCount = this.json.getInt("lk");
                }
                if (this.json.has("pv")) {
                    this.pageViews = this.json.getInt("pv");
                }
                if (this.json.has("sid")) {
                    this.sessionId = this.json.getString("sid");
                }
                if (this.json.has("uid")) {
                    this.userId = this.json.getString("uid");
                }
                if (this.json.has("sn")) {
                    this.sequenceNumber = this.json.getInt("sn");
                }
            } catch (JSONException e) {
                com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Net.UNREADABLE_DATA, e);
            }
        }
    }
}
