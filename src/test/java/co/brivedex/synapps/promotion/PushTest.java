/*
 * Robolectric tests that check how the app turns a push data message into a notification and
 * routes its extra data. The receive helper builds the incoming message, starts the receiver
 * service and feeds the message to it. Each test first fakes the app's process importance with
 * appInForeground, because that setting decides whether the data waits for a tap or is handed on
 * at once. The handler helper resolves each started intent through the package manager, so it also
 * checks the manifest declarations.
 */
package co.brivedex.synapps.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.notification.NotificationReceiver;
import co.brivedex.synapps.notification.OpenedHandler;
import co.brivedex.synapps.notification.ReceiverHandler;

/** Job 3: a push message becomes a notification; its data goes to OpenedHandler on a tap, or to ReceiverHandler at once. */
public class PushTest extends BackendTest {

    private Application app;
    private NotificationManager notifications;

    @Before
    public void openTheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        notifications = app.getSystemService(NotificationManager.class);
        signIn("owner");
        launch();
    }

    /**
     * Replaces the whole running-process list with a single entry for this process, so whichever
     * importance is set here is the only one the receiver can observe.
     */
    private void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), new String[]{app.getPackageName()});
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(info));
    }

    /** The push service receives a data message with these keys. */
    private void receive(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read in key/value pairs, so an odd count throws on the last key; no
        // arguments give an empty data map.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        NotificationReceiver receiver = Robolectric.buildService(NotificationReceiver.class).create().get();
        receiver.onMessageReceived(new RemoteMessage.Builder("synapps@fcm.googleapis.com").setData(data).build());
    }

    /** The service that the intent starts, as the system resolves it from the manifest. */
    private String handler(Intent started) {
        // Looks up by intent rather than by class, so this throws if no declared service matches
        // the intent.
        return app.getPackageManager().resolveService(started, 0).serviceInfo.name;
    }

    @Test
    public void tapHandsTheDataToOpenedHandler() throws Exception {
        appInForeground(false);
        receive("title", "New follower", "message", "<b>rex</b> started following you.",
                "picture", "uploads/animals/2.png", "extraData", "{\"type\":\"follow\",\"user_id\":7}");

        Notification shown = shadowOf(notifications).getNotification(0);
        assertNotNull(shown);
        assertEquals("New follower", shown.extras.getString(Notification.EXTRA_TITLE));
        // The message arrives as HTML, and the shown text must have the markup stripped.
        assertEquals("rex started following you.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the server's picture
        assertNotNull(((BitmapDrawable) shown.getLargeIcon().loadDrawable(app)).getBitmap());
        // Peek leaves the queue unchanged: in the background, nothing may start before the tap.
        assertNull(shadowOf(app).peekNextStartedService());

        PendingIntent tap = shown.contentIntent;
        assertNotNull(tap);
        // Android 12+ refuses a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE from an app that targets 31 or more.
        int mutability = shadowOf(tap).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE);
        assertTrue(app.getApplicationInfo().targetSdkVersion < 31 || mutability != 0);
        // Sending the saved intent records the started service, which the next line then pops off
        // the queue.
        tap.send();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OpenedHandler.class.getName(), handler(started));
        JSONObject data = new JSONObject(started.getStringExtra("data"));
        assertEquals("follow", data.getString("type"));
        assertEquals(7, data.getInt("user_id"));
        // Runs OpenedHandler's start path on the intent with startId 1, so the test fails if
        // handling the data throws.
        Robolectric.buildService(OpenedHandler.class, started).create().startCommand(0, 1);
    }

    @Test
    public void autoRunOrAnAppInForegroundHandsTheDataToReceiverHandlerAtOnce() throws Exception {
        appInForeground(true);
        receive("title", "New like", "message", "rex liked your post.", "extraData", "{\"post_id\":3}");
        // In the foreground, the notification is still posted but has no tap action, and the data
        // goes straight to ReceiverHandler.
        assertNull(shadowOf(notifications).getNotification(0).contentIntent);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReceiverHandler.class.getName(), handler(started));
        assertEquals(3, new JSONObject(started.getStringExtra("data")).getInt("post_id"));

        appInForeground(false);
        // Back in the background, autoRun, given here in upper case, must still skip the tap and
        // start ReceiverHandler at once.
        receive("title", "Update", "message", "Refresh", "autoRun", "TRUE", "extraData", "{\"post_id\":4}");
        // Notification id 0 is reused, so this reads the newer message that replaced the first
        // one.
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Update", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shown.contentIntent);
        started = shadowOf(app).getNextStartedService();
        assertEquals(ReceiverHandler.class.getName(), handler(started));
        assertEquals(4, new JSONObject(started.getStringExtra("data")).getInt("post_id"));
        Robolectric.buildService(ReceiverHandler.class, started).create().startCommand(0, 1);
    }

    @Test
    public void brokenPartsAreLeftOutAndAMessageWithoutDataIsIgnored() {
        appInForeground(false);
        receive();
        // An empty data map must post nothing at all.
        assertEquals(0, shadowOf(notifications).size());

        // An unloadable picture path and malformed JSON must not stop the notification: it shows
        // without a large icon, and its data extra is the empty string.
        receive("title", "Hello", "message", "Welcome", "picture", "uploads/none.png", "extraData", "{not json");
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Welcome", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(shown.getLargeIcon());
        assertEquals("", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("data"));
    }
}
