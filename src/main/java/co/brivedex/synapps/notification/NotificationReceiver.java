/*
 * FCM entry point: a message with a non-empty data map goes to NotificationHelper.handleMessage
 * and is then logged; one with no data entries is ignored.
 */
package co.brivedex.synapps.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotificationReceiver extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            NotificationHelper.handleMessage(this, remoteMessage.getData());
            Log.i("notification",remoteMessage.getData().toString());
        }
    }
}
