package co.brivedex.synapps;
import com.google.firebase.provider.FirebaseInitProvider;
import org.robolectric.Robolectric;
/** Robolectric's host: starts the manifest's content provider before the Application, as Android does. */
public class TestApp extends App {
    @Override public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "co.brivedex.synapps.firebaseinitprovider");
        super.onCreate();
    }
}
