/*
 * Turns an FCM data map into a system notification and, depending on flags and app state, either
 * starts a service now or attaches a one-shot tap action. handleMessage reads the map and picks
 * the path, then showNotification downloads the picture as the large icon and posts the
 * notification. Both service intents carry extraData under "data", the key BaseDataService reads.
 */
package co.brivedex.synapps.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    //show a notification with plain data passed by FCM
    private static void showNotification(int id, Context context, String title, String message, String url, Uri sounds, PendingIntent pendingIntent) {

        // The message is parsed as HTML and reduced to plain text, so tags are stripped in both
        // the expanded and collapsed views.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(Html.fromHtml(message).toString());

        // The app name doubles as the channel id; the builder and the channel created below must
        // share it on Android 8 and later.
        final String default_notification_channel_id = context.getResources().getString(R.string.app_name);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context, default_notification_channel_id);
        noti.setWhen(System.currentTimeMillis());

        // Sound, lights, vibration and priority set here apply only below Android 8, where the
        // channel decides instead. downloadBitmap runs inside this chain, so building waits on the
        // network; a null result means no large icon.
        noti.setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setSound(sounds)
                .setStyle(style)
                .setVibrate(new long[]{1000, 1000})
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setLights(Color.BLUE, 3000, 3000)
                .setLargeIcon(downloadBitmap(url))
                .setContentText((CharSequence) Html.fromHtml(message).toString());

        if (pendingIntent != null) {
            noti.setContentIntent(pendingIntent);
        }
        noti.setVibrate(new long[]{1000, 1000});

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Once a channel exists, creating it again with the same id keeps its first sound, lights
        // and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = default_notification_channel_id;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{1000, 1000});

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            notificationChannel.setSound(sounds, audioAttributes);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // handleMessage always passes id 0, so each notification replaces the previous one instead
        // of stacking.
        notificationManager.notify(id, noti.build());
    }

    /**
     * Fetches and decodes an image on the calling thread; any I/O failure, including a malformed
     * URL, is logged and gives null.
     */
    private static Bitmap downloadBitmap(String path) {
        Bitmap image = null;
        try {
            URL url = new URL(UrlHelper.toPublicUrl(path));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    image = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    //handle messages received from FCM
    static void handleMessage(Context context, Map<String, String> data) {
        // An exception that escapes the inner handlers is dropped here, so the callback does not
        // crash but no notification is shown.
        try {
            boolean autoRun = false;
            String picture, title, message, largeIcon;
            JSONObject extraData = null;

            title = data.get("title");
            message = data.get("message");
            largeIcon = data.get("largeIcon");
            picture = data.get("picture");

            // parseBoolean accepts "true" in any case and treats every other value as false, so
            // "TRUE" auto-runs while "1" does not.
            if (data.get("autoRun") != null)
                autoRun = Boolean.parseBoolean(data.get("autoRun"));

            // Malformed extraData is logged and left null, and the intents then carry an empty
            // string as "data".
            try {
                if (data.get("extraData") != null)
                    extraData = new JSONObject(data.get("extraData"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Uri sounds;
            sounds = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            PendingIntent pendingIntent = null;


            // An exception from startService in this branch reaches the outer catch, so no
            // notification follows.
            if (autoRun) {
                Intent intent = createReceiverIntent(context, extraData);
                context.startService(intent);
            } else {
                try {

                    // A true result (no foreground process lists this package) defers the data to
                    // a tap; a false result starts the receiver service now. Exceptions here are
                    // ignored and the notification is still shown.
                    if (isAppInForeground(context)) {
                        //pass data to the opened handler on click
                        pendingIntent = createOpenPendingIntent(context, extraData);
                    } else {
                        //start service to handle data
                        Intent intent = createReceiverIntent(context, extraData);
                        context.startService(intent);
                    }

                } catch (Exception ignore) {
                }
            }

            showNotification(0, context, title, message, picture, sounds, pendingIntent);

        } catch (Exception ignore) {

        }
    }

    //returns false when a foreground process runs this package, true otherwise
    private static boolean isAppInForeground(Context context) {
        // Starts true and flips to false once any foreground process lists this package.
        boolean isActivityFound = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : tasks) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : info.pkgList)
                    if (activeProcess.equals(context.getPackageName()))
                        isActivityFound = false;
            }
        }
        return isActivityFound;
    }

    private static Intent createReceiverIntent(Context context, JSONObject data) {
        // setPackage restricts resolution to this app, which startService requires for action-only
        // intents from Android 5 on.
        Intent intent = new Intent("co.briveDex.RECEIVER");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data != null ? data.toString() : "");
        return intent;
    }

    private static Intent createOpenIntent(Context context, JSONObject data) {
        Intent intent = new Intent("co.briveDex.OPENED");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data != null ? data.toString() : "");
        return intent;
    }

    private static PendingIntent createOpenPendingIntent(Context context, JSONObject data) {
        // With FLAG_ONE_SHOT, the intent starts the opened service at most once, on tap.
        return PendingIntent.getService(context, 0, createOpenIntent(context, data), PendingIntent.FLAG_ONE_SHOT);
    }
}
