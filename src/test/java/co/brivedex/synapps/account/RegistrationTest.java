/*
 * Drives sign-up and the registration screens that follow it, end to end against the backend
 * replacement. Most tests build on one chain of helpers at the bottom: signUpTab opens the sign-up
 * fragment on Login and selects the phone or email tab, codeScreen submits MOBILE and waits for
 * VerifyPhone, verifiedPhone enters the code the server recorded to reach RegisterPassword,
 * credentials fills that step and waits for RegisterProfile's pet types, and registered submits a
 * profile to reach the picture step. Device features are simulated through Robolectric shadows:
 * permissions, the camera's result, the last known GPS location and the main looper's clock for
 * the resend countdown. Each step is checked on screen and through api/user with the saved token.
 */
package co.brivedex.synapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;


import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.junit.Test;

import java.util.Map;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import java.time.LocalDate;

import static co.brivedex.synapps.account.AccountTest.click;

import co.brivedex.synapps.App;
import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.registerLocation.RegisterLocation;
import co.brivedex.synapps.activities.registerPassword.RegisterPassword;
import co.brivedex.synapps.activities.registerPickerPicture.RegisterPickerPicture;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile;
import co.brivedex.synapps.activities.submitMyLocation.SubmitMyLocation;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmail;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhone;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.models.subcategory.SubCategory;
import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment;

/** Sign-up by phone or email, the code, the registration screens that follow it, and the profile picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest extends BackendTest {

    /**
     * The number every phone sign-up here uses; server.sentCode(MOBILE) reads the code issued to
     * it.
     */
    private static final String MOBILE = "09121112233";

    @Test
    public void signUpByPhoneWithTheResentCode() {
        View phoneTab = signUpTab(launch(), SignUpPhoneFragment.class);
        VerifyPhone verify = codeScreen(phoneTab);
        assertNotNull(verify);

        // The resend link starts hidden while the countdown text shows.
        TextView resend = verify.findViewById(R.id.notSend);
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.counterText).getVisibility());
        // Runs every message the main looper has scheduled over the next 61 seconds, enough for
        // the countdown to end and show the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(resend);
        // The resend's answer arrives from the server, so the test waits for the toast naming the
        // number.
        waitUntil("a new code", () -> ("A new code was sent to " + MOBILE + ".").equals(lastToast()));
        // A new code restarts the countdown, which shows its text again.
        waitUntil("the countdown again", () -> verify.findViewById(R.id.counterText).getVisibility() == View.VISIBLE);

        // sentCode is read after the resend, so it gives the code the backend holds at this point.
        type(verify, R.id.CodePhone, server.sentCode(MOBILE));
        click(verify.findViewById(R.id.NextPhone));
        assertTrue(next("verification", verify) instanceof RegisterPassword);
        // Verification saves a token and the RegisterPasswordPage page, so a restart would resume
        // here; api/user answering 200 shows the token works.
        assertEquals("RegisterPasswordPage", SessionStore.getPage());
        assertEquals(200, get(mine(), "api/user").optInt("code"));
    }

    @Test
    public void wrongCodeAndBadPhoneNumbersShowTheirMessages() {
        View phoneTab = signUpTab(launch(), SignUpPhoneFragment.class);
        // The tab's view belongs to Login, so its context is the activity whose strings and toasts
        // are checked.
        Activity login = (Activity) phoneTab.getContext();
        // Rows are the typed phone and expected string name, e.g. the nine-character 091211122 and
        // the ten-character 0812111223 both give PhoneNotValid.
        String[][] cases = {{"", "EmptyPhone"}, {"091211122", "PhoneNotValid"}, {"0812111223", "PhoneNotValid"}};
        for (String[] c : cases) {
            typeIn(phoneTab, R.id.PhoneSignUp, c[0]);
            click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
            assertEquals(c[0], string(login, c[1]), lastToast());
        }
        // After the rejected numbers, a valid one still moves on to the code screen.
        VerifyPhone verify = codeScreen(phoneTab);

        // Empty and five-digit codes are stopped in the app, so their toasts are there right after
        // the tap.
        type(verify, R.id.CodePhone, "");
        click(verify.findViewById(R.id.NextPhone));
        assertEquals(string(verify, "EmptyCode"), lastToast());
        type(verify, R.id.CodePhone, "12345");
        click(verify.findViewById(R.id.NextPhone));
        assertEquals(string(verify, "CodeNotValid"), lastToast());
        // A six-digit code certain to differ from the real one, so only the server rejects it.
        String wrong = server.sentCode(MOBILE).equals("000000") ? "111111" : "000000";
        type(verify, R.id.CodePhone, wrong);
        click(verify.findViewById(R.id.NextPhone));
        waitUntil("the server's answer", () -> "The code is wrong.".equals(lastToast()));
        // No next screen and an empty token: a wrong code signs nobody in.
        assertEquals(null, shadowOf(verify).peekNextStartedActivity());
        assertEquals("", SessionStore.getToken());
    }

    @Test
    public void signUpByEmail() {
        View emailTab = signUpTab(launch(), SignUpEmailFragment.class);
        Activity login = (Activity) emailTab.getContext();
        // Rejected in the app before any request, with the EmailNotValid toast.
        typeIn(emailTab, R.id.EmailSignUp, "not-an-email");
        click(emailTab.findViewById(R.id.SubmitEmailSignUp));
        assertEquals(string(login, "EmailNotValid"), lastToast());
        typeIn(emailTab, R.id.EmailSignUp, "kitty@mail.test");
        click(emailTab.findViewById(R.id.SubmitEmailSignUp));
        // The tab's fragment lives on Login, so Login is the activity that starts VerifyEmail and
        // the one next() watches.
        VerifyEmail verify = next("the code screen", login);
        assertNotNull(verify);
        type(verify, R.id.CodeEmail, server.sentCode("kitty@mail.test"));
        click(verify.findViewById(R.id.NextEmail));
        RegisterPassword password = next("verification", verify);
        assertNotNull(password);
        // The account created by verification carries this email, marked confirmed with 1.
        assertEquals("kitty@mail.test", get(mine(), "api/user").optJSONObject("data").optString("email"));
        assertEquals(1, get(mine(), "api/user").optJSONObject("data").optInt("email_confirmed"));
    }

    @Test
    public void registrationFromCredentialsToPicture() throws Exception {
        // Runs phone sign-up and the credentials step with username rex, pet name Rex and password
        // secret12.
        RegisterProfile profile = credentials(verifiedPhone(), "rex");
        click(profile.findViewById(R.id.PetType));
        // Row 1 of the pet-type wheel shows Cat, and the same choice comes back from api/user as
        // pet_type 2.
        pick(profile, 1);
        assertEquals("Cat", ((TextView) profile.findViewById(R.id.PetTypeText)).getText().toString());
        AutoCompleteTextView breeds = profile.findViewById(R.id.Breeds);
        // Typing starts the breed search; suggestions arrive from the server later, so the wait
        // runs until the adapter has rows.
        breeds.setText("si");
        waitUntil("breed suggestions", () -> breeds.getAdapter().getCount() > 0);
        // A TreeSet sorts and removes duplicates, so the comparison ignores the server's order:
        // for "si" exactly Persian and Siamese must be offered.
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < breeds.getAdapter().getCount(); i++) {
            titles.add(((SubCategory) breeds.getAdapter().getItem(i)).getTitle());
        }
        assertEquals("[Persian, Siamese]", titles.toString());
        breeds.setText("Siamese");
        click(profile.findViewById(R.id.ProfileFemale));
        click(profile.findViewById(R.id.SterilizedProfile));
        // The sterilized tap also opens a sheet; pick takes its first row, and api/user later
        // reports sterilized as 1.
        pick(profile, 0);
        click(profile.findViewById(R.id.BirthDay));
        // -1 confirms the date wheel as it opened, which the check shows is today, formatted like
        // LocalDate's ISO form.
        pick(profile, -1);
        assertEquals(LocalDate.now().toString(), ((TextView) profile.findViewById(R.id.BirthDayText)).getText().toString());

        click(profile.findViewById(R.id.submit));
        assertTrue(next("registration", profile) instanceof RegisterPickerPicture);
        assertEquals("PickProfilePicturePage", SessionStore.getPage());
        // the password was needed only for the registration call
        assertFalse(App.getInstance().getPreferences().contains("Password"));
        assertFalse(App.getInstance().getPreferences().contains("confirmPassword"));
        // Every field typed or picked above, as the server stored it; the name Rex comes from the
        // credentials step.
        JSONObject me = get(mine(), "api/user").getJSONObject("data");
        assertEquals("rex", me.getString("username"));
        assertEquals("Rex", me.getString("name"));
        assertEquals(2, me.getInt("pet_type"));
        assertEquals("Siamese", me.getString("breeds"));
        assertEquals("FEMALE", me.getString("gender"));
        assertEquals(1, me.getInt("sterilized"));
        assertEquals(LocalDate.now().toString(), me.getString("birth_date"));
        // The password from the credentials step logs in, so registration sent it to the server.
        assertEquals(200, call(null, "POST", "api/login", Map.of("username", "rex", "password", "secret12")).optInt("code"));
    }

    @Test
    public void credentialAndProfileRulesRetryAndSkip() {
        // Pre-creates rex so the final submit is refused as a taken username.
        server.createUser("rex", PASSWORD, null, "rex@mail.test");
        RegisterPassword password = verifiedPhone();
        // Rows are username, pet name, password, repeat and expected string; e.g. the third row
        // uses the all-digit mobile number as a username and expects UsernameCharacter.
        String[][] cases = {{"", "Rex", "secret12", "secret12", "EmptyUsername"},
                {"re", "Rex", "secret12", "secret12", "UsernameNotValid"},
                {"09121112233", "Rex", "secret12", "secret12", "UsernameCharacter"},
                {"rex", "Rex", "", "", "EmptyPassword"},
                {"rex", "Rex", "abc12", "abc12", "PasswordNotValid"},
                {"rex", "Rex", "secret12", "secret13", "ConfirmPasswordNotValid"},
                {"rex", "", "secret12", "secret12", "petNameError"}};
        for (String[] c : cases) {
            type(password, R.id.UsernameCreate, c[0]);
            type(password, R.id.PetName, c[1]);
            type(password, R.id.PasswordCreate, c[2]);
            type(password, R.id.ConfirmPasswordCreate, c[3]);
            click(password.findViewById(R.id.submit));
            assertEquals(c[4], string(password, c[4]), lastToast());
            // A rejection in the app starts no screen.
            assertNull(shadowOf(password).peekNextStartedActivity());
        }

        // Makes the backend fail api/animals, the request that loads pet types, so the profile
        // step shows retry instead of its form.
        server.fail("api/animals");
        RegisterProfile profile = credentials(password, "rex");
        View retry = profile.findViewById(R.id.retry);
        waitUntil("the retry button", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.registerView).getVisibility());
        // fail(null) ends the failures before the retry tap.
        server.fail(null);
        click(retry);
        waitUntil("pet types", () -> profile.findViewById(R.id.registerView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, retry.getVisibility());
        click(profile.findViewById(R.id.submit));
        // Submitting with no pet type chosen is stopped in the app.
        assertEquals(string(profile, "errorPetType"), lastToast());
        click(profile.findViewById(R.id.PetType));
        pick(profile, 0);
        click(profile.findViewById(R.id.submit));
        // The app's checks pass now; the taken username is refused by the server, whose message
        // becomes the toast.
        waitUntil("the server's answer", () -> "The username has already been taken.".equals(lastToast()));
        assertNull(shadowOf(profile).peekNextStartedActivity());

        // Skip leaves the profile unsent; the picture and location steps are skipped in turn with
        // follow(), ending on the main screen with MainPage saved.
        click(profile.findViewById(R.id.Skip));
        RegisterPickerPicture picture = follow(profile);
        assertNotNull(picture);
        click(picture.findViewById(R.id.Skip));
        Activity location = follow(picture);
        assertTrue(location instanceof SubmitMyLocation);
        click(location.findViewById(R.id.Skip));
        assertTrue(follow(location) instanceof MainActivity);
        assertEquals("MainPage", SessionStore.getPage());
    }

    @Test
    public void registrationPictureFromTheCameraThenTheLocationOnTheMap() throws Exception {
        RegisterPickerPicture picker = registered();

        // The camera tap is tested with the CAMERA permission already granted.
        shadowOf(picker.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(picker.findViewById(R.id.camera));
        // The capture request carries an EXTRA_OUTPUT uri; the test writes a red 200x200 PNG there
        // and reports RESULT_OK, as a camera app would.
        Intent camera = startedForResult(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = picker.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        // The camera result opens the cropper on that picture.
        ImageCircleCropper cropper = follow(picker);
        assertNotNull(cropper);
        click(cropper.findViewById(R.id.Submit));
        // The upload's answer arrives off the main thread; the cropper starting the next screen
        // marks it done.
        waitUntil("the upload", () -> shadowOf(cropper).peekNextStartedActivity() != null);
        assertPhotoStored(Color.RED);

        Activity start = follow(cropper);
        assertTrue(start instanceof SubmitMyLocation);
        assertEquals("SubmitLocationPage", SessionStore.getPage());
        // A GPS fix given as the device's last known location; setTime gives it a current
        // timestamp.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.6997);
        here.setLongitude(51.3380);
        here.setTime(System.currentTimeMillis());
        allowLocation(here);
        click(start.findViewById(R.id.submit));
        RegisterLocation map = follow(start);
        assertNotNull(map);
        // The centre string comes from Double.toString, which drops the trailing zero, so 51.3380
        // appears as 51.338.
        waitUntil("the map at the device's location", () -> "35.6997,51.338".equals(centre(map)));
        click(map.findViewById(R.id.submit));
        assertTrue(next("the location saved", map) instanceof MainActivity);
        assertEquals("MainPage", SessionStore.getPage());
        // The saved location matches the fix within 1e-9, under the keys lat and long.
        JSONObject me = get(mine(), "api/user").getJSONObject("data");
        assertEquals(35.6997, me.getDouble("lat"), 1e-9);
        assertEquals(51.3380, me.getDouble("long"), 1e-9);
    }

    @Test
    public void locationFallbackRefusalBackAndSkip() throws Exception {
        registered();
        // No last known location, so the map must fall back to a fixed point.
        Activity start = startAtLocationStep(null);
        click(start.findViewById(R.id.submit));
        RegisterLocation map = follow(start);
        // The fallback point the map centres on when the device has no fix.
        waitUntil("the map at the fallback point", () -> "36.320261,59.513695".equals(centre(map)));
        // Back from the map starts the location step again, which keeps SubmitLocationPage saved.
        map.onBackPressed();
        Activity again = follow(map);
        assertTrue(again instanceof SubmitMyLocation);
        assertEquals("SubmitLocationPage", SessionStore.getPage());

        // With the permission denied the map stays unplaced at 0,0 and starts permission requests
        // instead.
        shadowOf(again.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(again.findViewById(R.id.submit));
        RegisterLocation unplaced = follow(again);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0,0.0", centre(unplaced));
        // Drains every started activity, checking each is a permission request, so the later
        // assertNull sees only what the submit tap starts.
        while (shadowOf(unplaced).peekNextStartedActivity() != null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(unplaced).getNextStartedActivity().getAction());
        }
        // Submitting an unplaced map is refused in the app with mapError.
        click(unplaced.findViewById(R.id.submit));
        assertEquals(string(unplaced, "mapError"), lastToast());
        assertNull(shadowOf(unplaced).peekNextStartedActivity());

        // Restarts at the location step in the same session, this time to skip it.
        Activity skip = startAtLocationStep(null);
        click(skip.findViewById(R.id.Skip));
        assertTrue(follow(skip) instanceof MainActivity);
        // Skipping saves no location, so lat stays 0.
        assertEquals(0.0, get(mine(), "api/user").getJSONObject("data").getDouble("lat"), 0);
    }

    // ---- helpers ----

    /** Signs up by phone and registers (username rex, a pet type); returns the picture step it opens. */
    private RegisterPickerPicture registered() {
        // Same credentials as registrationFromCredentialsToPicture, but only the first pet type is
        // picked before submitting.
        RegisterProfile profile = credentials(verifiedPhone(), "rex");
        click(profile.findViewById(R.id.PetType));
        pick(profile, 0);
        click(profile.findViewById(R.id.submit));
        RegisterPickerPicture picker = next("registration", profile);
        assertNotNull(picker);
        return picker;
    }

    /**
     * Restarts the app at the saved location step (the page a registration left there), with location allowed and
     * this last known location of the device (none when null).
     */
    private static Activity startAtLocationStep(Location known) {
        // The saved page is what routes launch() to SubmitMyLocation.
        SessionStore.setPage("SubmitLocationPage");
        // Set before launch() so the screen already sees the permission and the fix when it is
        // created.
        allowLocation(known);
        Activity start = launch();
        assertTrue(start instanceof SubmitMyLocation);
        return start;
    }

    /** Location allowed, with this last known location of the device (none when null). */
    private static void allowLocation(Location known) {
        // Grants through the application, so the permission holds for every activity launched
        // afterwards; a null location leaves GPS enabled but with no fix.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, known);
    }

    /** The map's centre as "lat,lng". */
    private static String centre(RegisterLocation screen) {
        // getMapAsync delivers the map in a callback; the one-element array carries it out of the
        // lambda, and idling the looper runs that callback before the camera is read.
        MapView map = screen.findViewById(R.id.mapView);
        GoogleMap[] shown = new GoogleMap[1];
        map.getMapAsync(m -> shown[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return shown[0].getCameraPosition().target.latitude + "," + shown[0].getCameraPosition().target.longitude;
    }


    /** The request that the screen sent to another app (camera, gallery), taken off the list of started activities. */
    private static Intent startedForResult(Activity screen) {
        // Robolectric records a start-for-result in two lists; reading both keeps the plain list
        // empty for later peeks, and the equality check confirms they are the same request.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(request, shadowOf(screen).getNextStartedActivity());
        return request;
    }

    private static Bitmap picture(int color) {
        // Filled with one colour, so every pixel, the centre included, has that colour.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The account's photo, fetched from the media address as the app shows it, is a picture of this colour. */
    private void assertPhotoStored(int color) throws Exception {
        // The server's path must be non-empty and match what the session cached; the photo is then
        // fetched from server.url() plus that path.
        String photo = get(mine(), "api/user").getJSONObject("data").getString("profile_photo");
        assertFalse(photo.isEmpty());
        assertEquals(photo, SessionStore.getProfilePhoto());
        try (InputStream in = new URL(server.url() + photo).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            // Only the centre pixel is compared, since a circular crop can change the corners but
            // not the middle.
            assertEquals(color, stored.getPixel(stored.getWidth() / 2, stored.getHeight() / 2));
        }
    }

    /** Fills the credentials step (username, pet name, a password twice); returns the profile step with pet types loaded. */
    private static RegisterProfile credentials(RegisterPassword password, String username) {
        type(password, R.id.UsernameCreate, username);
        type(password, R.id.PetName, "Rex");
        type(password, R.id.PasswordCreate, "secret12");
        type(password, R.id.ConfirmPasswordCreate, "secret12");
        click(password.findViewById(R.id.submit));
        RegisterProfile profile = follow(password);
        assertNotNull(profile);
        // Either the form or the retry button becoming visible ends the wait, so a forced failure
        // of the pet-type load still returns the screen.
        waitUntil("pet types", () -> profile.findViewById(R.id.registerView).getVisibility() == View.VISIBLE
                || profile.findViewById(R.id.retry).getVisibility() == View.VISIBLE);
        return profile;
    }

    /** From Login, opens sign-up and the tab holding the given fragment; returns that fragment's view. */
    private static View signUpTab(Activity start, Class<? extends Fragment> tab) {
        Login login = (Login) start;
        // nextFragment swaps Login's fragment for sign-up; the idle lets that transaction commit
        // before the fragments are searched.
        click(login.findViewById(R.id.nextFragment));
        shadowOf(Looper.getMainLooper()).idle();
        SignUpFragment signUp = null;
        // If more than one SignUpFragment is present, the last one listed wins.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpFragment) signUp = (SignUpFragment) f;
        }
        assertNotNull(signUp);
        TabLayout tabs = signUp.getView().findViewById(R.id.tabLayout);
        // Tab 0 holds the phone fragment; any other class selects tab 1.
        tabs.getTabAt(tab == SignUpPhoneFragment.class ? 0 : 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab's fragment sits in the sign-up fragment's child manager, present once the idle
        // has committed the tab change.
        for (Fragment f : signUp.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** On the phone tab: the number, submit, then the code screen. */
    private static VerifyPhone codeScreen(View phoneTab) {
        typeIn(phoneTab, R.id.PhoneSignUp, MOBILE);
        click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
        // The tab's context is Login, which is the activity that starts VerifyPhone.
        return next("the code screen", (Activity) phoneTab.getContext());
    }

    /** Signs up by phone through the screens up to the credentials step. */
    private RegisterPassword verifiedPhone() {
        VerifyPhone verify = codeScreen(signUpTab(launch(), SignUpPhoneFragment.class));
        type(verify, R.id.CodePhone, server.sentCode(MOBILE));
        click(verify.findViewById(R.id.NextPhone));
        // Enters the code the server issued to MOBILE, so verification succeeds and
        // RegisterPassword opens.
        return next("verification", verify);
    }

    /** In the bottom sheet now open, turns its first wheel to the row (-1 leaves it) and confirms. */
    private static void pick(FragmentActivity screen, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        // Takes any shown DialogFragment as the sheet, so only one must be open; its content is
        // found under R.id.fragment.
        DialogFragment sheet = dialog(screen, DialogFragment.class);
        assertNotNull("an open sheet", sheet);
        View content = sheet.getDialog().findViewById(R.id.fragment);
        if (row >= 0) {
            WheelView wheel = content.findViewById(R.id.options1);
            // Guards setCurrentItem against a row past the wheel's item count.
            assertTrue(wheel.getItemsCount() > row);
            wheel.setCurrentItem(row);
        }
        // Confirming closes the sheet; the idle then runs the work the confirm posted, such as
        // updating the chosen text.
        click(content.findViewById(R.id.submit));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes a view rather than an activity, so it reaches fields inside fragments such as the
     * sign-up tabs.
     */
    static void typeIn(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
