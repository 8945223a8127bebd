/*
 * Card type that reads a link URL out of the JSON object kept by its base class and stores it in a
 * public field.
 */
package unnamed;

import org.json.JSONObject;

public class LinkCard extends BaseLinkCard {
    public String linkcardUrl;

    public LinkCard(Integer cardId, JSONObject jsonObject) {
        super(cardId, jsonObject);
    }

    public LinkCard(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * 解析linkcard内容
     */
    @Override
    public void parse() {
        // With no JSON the failure is only logged and linkcardUrl keeps its previous value, which
        // is null if parse never succeeded.
        if (this.json == null) {
            com.umeng.socialize.utils.Logger.logError(com.umeng.socialize.utils.LogMessages.Net.NO_DATA);
        } else {
            // optString does not throw when the key is absent, so a partial JSON still parses.
            this.linkcardUrl = this.json.optString("linkcard_url");
        }
    }
}
