/*
 * Service for opened-notification data; its handleData takes the parsed object and does nothing.
 */
package co.brivedex.synapps.notification;

import org.json.JSONObject;

public class OpenedHandler extends BaseDataService {
    @Override
    public void handleData(JSONObject data) {
    }
}
