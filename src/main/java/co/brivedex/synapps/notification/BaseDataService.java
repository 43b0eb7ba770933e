/*
 * Base for services that receive a JSON payload as the "data" string extra of their start intent
 * and process it off the main thread. Each start runs a DataTask, which parses the extra with
 * org.json and passes the object to handleData for subclasses to act on.
 */
package co.brivedex.synapps.notification;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("Registered")
public class BaseDataService extends Service {
    private Intent intent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Kept for the task made next, which takes its own copy, so a later start can't replace it.
        this.intent = intent;
        new DataTask().execute();
        // Asks the system to restart the service with this same intent if its process is killed
        // before the work is done.
        return START_REDELIVER_INTENT;
    }

    // Overridden by the concrete handlers.
    public void handleData(JSONObject data){
        throw null;
    }

    @SuppressLint("StaticFieldLeak")
    public class DataTask extends AsyncTask<Void, Void, Void> {
        private final Intent intent = BaseDataService.this.intent;

        @Override
        protected Void doInBackground(Void... voids) {
            // An intent without the extra is skipped, and a malformed string is logged and
            // skipped, so handleData is called only with a parsed object.
            if (intent.hasExtra("data")) {
                try {
                    JSONObject object = new JSONObject(intent.getStringExtra("data"));
                    handleData(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

    }

}
