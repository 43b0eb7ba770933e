/*
 * Drives the pets-near-me screen inside MainActivity and MapAroundActivity under Robolectric. It
 * checks which users show as map markers or list rows as the distance, pet type, breed and map
 * centre change, and how the location permission is asked. neighbours() seeds four users at known
 * offsets from LAT/LNG and places the device at LAT/LNG, and openAround walks from explore to the
 * screen. markers() reads the marker titles back as usernames through reflection on the map
 * objects. Answers arrive after the clicks that trigger them, so each check after a filter change
 * waits for the exact expected set instead of reading once.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.fragments.commentsFragment.CommentsActivity;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileFragment;
import co.brivedex.synapps.fragments.directFragment.DirectFragment;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundActivity;
import co.brivedex.synapps.fragments.mapAroundFragment.MapAroundFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileActivity;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;
import co.brivedex.synapps.fragments.searchUsernameFragment.SearchUsernameFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;

/** Pets near me: users around the map centre as markers, filtered by distance, pet type and breed; the list by breed. */
public class PetsNearMeTest extends ExploreBase {
    /**
     * Centre in degrees. neighbours() puts the device and rex exactly here and the others due
     * north, so the camera assertions compare against these values.
     */
    private static final double LAT = 35.70, LNG = 51.40;
    /**
     * rex's user id as returned by person(). The profile checks compare the opened
     * CustomerProfileFragment's userId argument against it.
     */
    private int rex;

    /** rex: a poodle (dog) at the device's place; bo: a bulldog 1 km off; tom: a cat 3 km off; far: a dog 33 km off. Me signed in, the device located, location granted. */
    private void neighbours() throws Exception {
        rex = person("rex", "pet_type", "1", "breeds", "[4]", "lat", "" + LAT, "long", "" + LNG);
        // One degree of latitude is about 111 km, so +0.009 puts bo roughly 1 km north; +0.027 and
        // +0.3 below give tom about 3 km and far about 33 km.
        person("bo", "pet_type", "1", "breeds", "[5]", "lat", "" + (LAT + 0.009), "long", "" + LNG);
        person("tom", "pet_type", "2", "breeds", "[10]", "lat", "" + (LAT + 0.027), "long", "" + LNG);
        // far shares bo's pet type and breed, so only distance keeps it off the default map.
        person("far", "pet_type", "1", "breeds", "[5]", "lat", "" + (LAT + 0.3), "long", "" + LNG);
        signIn("me");
        // The device location and the permission are set after the users exist and before any
        // screen opens, so the first map search is centred on LAT/LNG.
        deviceAt(LAT, LNG);
        grantLocation();
    }

    private static void deviceAt(double lat, double lng) {
        // Robolectric's LocationManager shadow lets the test enable the network provider and hand
        // it a last known location; nothing updates it afterwards.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    private static void grantLocation() {
        // Only the coarse permission is granted. The two permission tests skip this call, which is
        // what makes the screen ask.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Explore, the user search, then one of its two buttons. */
    private static View openAround(MainActivity main, int button) {
        // Each step waits for its fragment to be shown before clicking, because fragment
        // transactions commit after the click that triggers them.
        waitUntil("explore", () -> shown(main, SearchFragment.class) != null);
        main.findViewById(R.id.toolbars).performClick();
        waitUntil("the user search", () -> shown(main, SearchUsernameFragment.class) != null);
        // button picks the mode: the tests pass btnSearchLocation for the map and btnSearchBest
        // for the list.
        shown(main, SearchUsernameFragment.class).getView().findViewById(button).performClick();
        waitUntil("pets near me", () -> shown(main, MapAroundFragment.class) != null);
        return shown(main, MapAroundFragment.class).getView();
    }

    private static GoogleMap map(View screen) throws Exception {
        // MapView holds its GoogleMap in a private field named map. Reflection reads it from the
        // mapView view so the test can query the camera and markers directly.
        Field map = MapView.class.getDeclaredField("map");
        map.setAccessible(true);
        return (GoogleMap) map.get(screen.findViewById(R.id.mapView));
    }

    /** The usernames the map's markers stand for. */
    @SuppressWarnings("unchecked")
    private static Set<String> markers(View screen) {
        try {
            // getMarkers is not public, so it is looked up and opened by reflection.
            Method list = GoogleMap.class.getDeclaredMethod("getMarkers");
            list.setAccessible(true);
            Set<String> names = new TreeSet<>();
            // Each marker title is a JSON object and only its username is kept. The TreeSet sorts
            // and drops duplicates, so the result equals an expected set whatever order the
            // markers were added in.
            for (Marker marker : (List<Marker>) list.invoke(map(screen)))
                names.add(new JSONObject(marker.getTitle()).getString("username"));
            return names;
        } catch (Exception e) {
            // Reflection and JSON errors become an AssertionError, so markers() declares no
            // checked exception and can sit inside a wait condition.
            throw new AssertionError(e);
        }
    }

    private static void waitForMarkers(View screen, String... names) {
        // The match is exact: an extra marker fails as much as a missing one. For example, asking
        // for bo and rex while tom still shows keeps waiting.
        Set<String> want = new TreeSet<>(List.of(names));
        try {
            waitUntil("markers " + want, () -> markers(screen).equals(want));
        } catch (AssertionError e) {
            // On timeout the markers actually on the map are added to the message, so the failure
            // shows the expected and shown sets side by side.
            throw new AssertionError(e.getMessage() + ", shown: " + markers(screen));
        }
    }

    /** Types into the breed field and lets its suggestions in, so that no answer comes after the test. */
    private static void typeBreed(View screen, String breed) {
        AutoCompleteTextView field = screen.findViewById(R.id.searchView);
        field.setText(breed);
        // Waiting for the popup means the suggestions answer has arrived and been shown; without
        // this wait that answer could land after the test ends.
        waitUntil("the breed suggestions", field::isPopupShowing);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, and the up comes 50 ms later at the same point: a short
        // press with no movement, which is a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The user's answer to the permission dialog, delivered as Android delivers it. */
    private static void answer(MainActivity main, ShadowActivity.PermissionsRequest request, int result) {
        // The extras carry the requested names and a single result, which matches the one
        // coarse-location permission these requests ask for.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // Activity uses the "@android:requestPermissions:" prefix to tell a permission result from
        // an ordinary activity result. That routes this answer to the screen's permission callback
        // under the original request code.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void mapShowsPetsNearbyByDistanceTypeAndBreedAndOpensAProfile() throws Exception {
        neighbours();
        MainActivity main = mainOn(R.id.ic_public);
        View screen = openAround(main, R.id.btnSearchLocation);
        // Default filters: rex (0 km) and bo (1 km) are dogs within range. tom is a cat and far is
        // 33 km off, so neither shows.
        waitForMarkers(screen, "bo", "rex");
        // The camera starts on the device location that deviceAt set.
        LatLng centre = map(screen).getCameraPosition().target;
        assertEquals(LAT, centre.latitude, 1e-6);
        assertEquals(LNG, centre.longitude, 1e-6);

        ((Spinner) screen.findViewById(R.id.spinPetType)).setSelection(1);
        // Pet type position 1 leaves only tom, the one user with pet_type 2. Position 0 then goes
        // back to the dogs.
        waitForMarkers(screen, "tom");
        ((Spinner) screen.findViewById(R.id.spinPetType)).setSelection(0);
        ((Spinner) screen.findViewById(R.id.spinDistance)).setSelection(6);
        // Distance position 6 reaches far at about 33 km, so three dogs show.
        waitForMarkers(screen, "bo", "far", "rex");
        typeBreed(screen, "Poodle");
        // The breed filter leaves only rex, the sole user with breed 4.
        waitForMarkers(screen, "rex");

        MapView mapView = screen.findViewById(R.id.mapView);
        // rex sits on the camera centre, so a tap in the middle of the MapView lands on its
        // marker.
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);
        // The info window is added as the MapView's only child, and its username field names the
        // marker that was tapped.
        waitUntil("the info window", () -> mapView.getChildCount() == 1);
        assertEquals("rex", ((TextView) mapView.getChildAt(0).findViewById(R.id.username)).getText().toString());
        // Clicking the info window opens the profile, whose userId argument must be rex's id.
        mapView.getChildAt(0).performClick();
        waitUntil("the profile", () -> shown(main, CustomerProfileFragment.class) != null);
        assertEquals(rex, shown(main, CustomerProfileFragment.class).getArguments().getInt("userId"));
    }

    @Test
    public void movingTheMapSearchesAroundTheNewCentre() throws Exception {
        neighbours();
        View screen = openAround(mainOn(R.id.ic_public), R.id.btnSearchLocation);
        waitForMarkers(screen, "bo", "rex");
        // Moves the camera 0.3 degrees north to far's latitude and keeps the zoom. Around the new
        // centre only far is within the default range.
        map(screen).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LAT + 0.3, LNG),
                map(screen).getCameraPosition().zoom));
        waitForMarkers(screen, "far");
    }

    @Test
    public void listModeShowsPetsByBreedAndOpensAProfile() throws Exception {
        neighbours();
        MainActivity main = mainOn(R.id.ic_public);
        View screen = openAround(main, R.id.btnSearchBest);
        // List mode hides the map.
        assertEquals(View.GONE, screen.findViewById(R.id.mapView).getVisibility());
        // opening the list sends several searches (its own, the map's, the first pet type's); a new search doesn't cancel
        // the earlier ones, so the last answer shows: all four neighbours, or the three dogs; all are let in before the name
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the pet types", () -> ((AdapterView<?>) screen.findViewById(R.id.spinPetType)).getAdapter() != null);
        // quiet lies one second ahead, so late answers are let in too. At least three rows covers
        // both outcomes: the three dogs (rex, bo, far) or all four users.
        long quiet = System.currentTimeMillis() + 1000;
        waitUntil("the searches answered", () -> System.currentTimeMillis() > quiet && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);

        typeBreed(screen, "Poodle");
        // Both the adapter count and the laid-out children must drop to one, so that text() reads
        // rex's row and not a stale one.
        waitUntil("the poodles", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("rex", text(list, 0, R.id.username));
        list.getChildAt(0).performClick();
        waitUntil("the profile", () -> shown(main, CustomerProfileFragment.class) != null);
        assertEquals(rex, shown(main, CustomerProfileFragment.class).getArguments().getInt("userId"));
    }

    /** My profile's pet-types button (the tab row's middle), in MyProfileActivity and on the profile tab: pets near me with my pet types. */
    @Test
    public void myProfilesPetTypesButtonOpensPetsNearMeWithMyPetTypes() throws Exception {
        neighbours();
        // A post of mine sent to rex in a chat is the starting point of the activity route below.
        send(mine(), rex, "", share(mine(), "mine", null));
        // petTypes is how many pet types my account has; the spinner counts below are checked
        // against it.
        int petTypes = get(mine(), "api/user").optJSONObject("data").optJSONArray("pet_types").length();

        // my post sent in a chat -> the post -> its comments -> their picture -> MyProfileActivity -> the button
        MainActivity main = conversations();
        rows(shown(main, DirectFragment.class).getView(), R.id.recycler, 1).getChildAt(0).performClick();
        SingleChat chat = follow(main);
        rows(chat.getWindow().getDecorView(), R.id.recycler, 1).getChildAt(0).findViewById(R.id.post).performClick();
        SinglePostActivity single = follow(chat);
        rows(single.getWindow().getDecorView(), R.id.recycler, 1).getChildAt(0).findViewById(R.id.commentButton).performClick();
        CommentsActivity comments = follow(single);
        waitUntil("the comments loaded", () -> comments.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        comments.findViewById(R.id.imageComment).performClick();
        MyProfileActivity profile = follow(comments);
        // A posts count of 1, from my single shared post, shows MyProfileActivity has loaded my
        // data before its tab row is used.
        waitUntil("my profile activity", () -> "1".equals(((TextView) profile.findViewById(R.id.postsCount)).getText().toString()));
        ((ViewGroup) profile.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        // The tab row's third child starts MapAroundActivity.
        View around = ((MapAroundActivity) follow(profile)).getWindow().getDecorView();
        Spinner aroundTypes = around.findViewById(R.id.spinPetType);
        // The activity's spinner holds one entry more than my pet types.
        assertEquals(petTypes + 1, aroundTypes.getAdapter().getCount());
        // In this activity the first map shows all three users within range, tom included;
        // position 2 then leaves only tom.
        waitForMarkers(around, "bo", "rex", "tom");
        aroundTypes.setSelection(2);
        waitForMarkers(around, "tom");

        // the profile tab's button -> MapAroundFragment: my pet types, then the loaded ones
        main.findViewById(R.id.ic_profile).performClick();
        ((ViewGroup) myProfile(main).getView().findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        waitUntil("pets near me", () -> shown(main, MapAroundFragment.class) != null);
        View screen = shown(main, MapAroundFragment.class).getView();
        Spinner types = screen.findViewById(R.id.spinPetType);
        waitUntil("the pet types", () -> types.getAdapter() != null);
        // The fragment's spinner holds twice my pet types, and entry 1 matches entry petTypes+1.
        // With 2 types, for example, there are four entries and entries 1 and 3 read the same.
        assertEquals(2 * petTypes, types.getAdapter().getCount());
        assertEquals(types.getAdapter().getItem(1).toString(), types.getAdapter().getItem(petTypes + 1).toString());
        waitForMarkers(screen, "bo", "rex");
        // Here position 1 gives only tom, where the activity needed position 2.
        types.setSelection(1);
        waitForMarkers(screen, "tom");
    }

    @Test
    public void locationIsAskedUntilGrantedAndWithoutOneTheMapStartsAtTheFallback() throws Exception {
        // No deviceAt or grantLocation here, so the screen has to ask for the permission and has
        // no device location.
        signIn("me");
        MainActivity main = mainOn(R.id.ic_public);
        View screen = openAround(main, R.id.btnSearchLocation);
        ShadowActivity shadow = shadowOf(main);
        waitUntil("the question", () -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // a first refusal: Android can still show the question
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        // With the rationale flag set, the refusal is met by a new request, which shows up as a
        // different request code.
        answer(main, asked, PackageManager.PERMISSION_DENIED);
        waitUntil("the question again", () -> shadow.getLastRequestedPermission().requestCode != asked.requestCode);

        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        // The permission is granted in the shadow before the answer is delivered, so any
        // permission check after the answer finds it held.
        grantLocation();
        answer(main, again, PackageManager.PERMISSION_GRANTED);
        // No device location was set, so the camera must go to the app's fallback coordinates,
        // compared to within 1e-6 degrees.
        waitUntil("the fallback place", () -> {
            try {
                // map() throws checked exceptions, so inside the condition they are turned into an
                // AssertionError.
                return Math.abs(map(screen).getCameraPosition().target.latitude - 36.320261) < 1e-6;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(59.513695, map(screen).getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void locationRefusedForGoodIsNotAskedAgain() throws Exception {
        signIn("me");
        MainActivity main = mainOn(R.id.ic_public);
        openAround(main, R.id.btnSearchLocation);
        ShadowActivity shadow = shadowOf(main);
        waitUntil("the question", () -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        answer(main, asked, PackageManager.PERMISSION_DENIED);
        // The rationale flag was never set, so the refusal counts as final. After the main looper
        // runs dry, the last request is still the first one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked.requestCode, shadow.getLastRequestedPermission().requestCode);
    }
}
