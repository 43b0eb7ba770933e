/*
 * Service for received-notification data; its handleData takes the parsed object and does nothing.
 */
package co.brivedex.synapps.notification;

import org.json.JSONObject;

public class ReceiverHandler extends BaseDataService {
    @Override
    public void handleData(JSONObject data) {
    }
}
