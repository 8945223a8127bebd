/*
 * Abstract base whose constructor takes a JSONObject but reads nothing from it.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonModel {

    public JsonModel(JSONObject jo) {
    }
}
