/*
 * Drives the settings screen and the profile editor through the app's own views against the
 * backend replacement, then checks what the server stored and what the profile tab shows.
 * openSettings and the two openEditProfile variants sign in as alice and keep the token and the
 * profile fragment in fields. account() and the profile checks read those fields, so one of the
 * openers must run first in every test. Tests cover the private and business switches, each field
 * of the edit form, breed suggestions after a failed lookup, the photo picker and cropper, the
 * form's checks and server errors, and the location screen.
 */
package co.brivedex.synapps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.editProfile.EditProfile;
import co.brivedex.synapps.activities.imageCircleCropper.ImageCircleCropper;
import co.brivedex.synapps.activities.registerLocation.UpdateLocation;
import co.brivedex.synapps.activities.rules.Rules;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.dialogs.confirmSwitchGeneralAccountDialog.ConfirmSwitchGeneralAccountDialog;
import co.brivedex.synapps.dialogs.pickerPictureDialog.PickerPictureDialog;
import co.brivedex.synapps.dialogs.switchToBusinessAccountDialog.SwitchToBusinessAccountDialog;
import co.brivedex.synapps.editprofile.EditProfileFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;
import co.brivedex.synapps.sheets.datePickerSheet.DatePickerSheet;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Settings and the profile editor, driven from the app's start against the backend replacement. */
public class SettingsTest extends BackendTest {

    /**
     * Access token from mine(), set by each opener; account() and the direct server calls use it.
     */
    private String token;
    /**
     * The own-profile fragment the screens were opened from; tests read its promote button, name,
     * bio and title after a save.
     */
    private MyProfileFragment mine;

    /**
     * Sign-in, token, profile, then settings: the profile fragment must exist before settings can
     * be opened from it.
     */
    private SettingFragment openSettings() throws Exception {
        signIn("alice");
        token = mine();
        mine = openMyProfile();
        return openSettings(mine);
    }

    /** The own account as the backend replacement holds it. */
    private JSONObject account() throws Exception {
        // Reads the stored account through the API, not through the app, so assertions see what
        // was actually saved; needs token to be set first.
        return get(token, "api/user").getJSONObject("data");
    }

    /**
     * Polls rather than reading once, because the switch reaches its new state only some time
     * after the tap; the label names the awaited state in a timeout message.
     */
    private static void waitChecked(SettingFragment settings, int id, boolean checked) {
        waitUntil("switch " + checked, () -> ((SwitchCompat) Steps.view(settings, id)).isChecked() == checked);
    }

    /** The private account switch turns the account private and back. */
    @Test
    public void privateAccountSwitch() throws Exception {
        SettingFragment settings = openSettings();
        // A new account starts public.
        assertFalse(((SwitchCompat) Steps.view(settings, R.id.switchPrivate)).isChecked());
        // The tap goes to the row layout around the switch, not to the switch itself.
        Steps.click(settings, R.id.switchPrivateLayout);
        waitChecked(settings, R.id.switchPrivate, true);
        // Server stores privacy as 1/0, not as a boolean.
        assertEquals(1, account().getInt("is_private"));
        Steps.click(settings, R.id.switchPrivateLayout);
        waitChecked(settings, R.id.switchPrivate, false);
        assertEquals(0, account().getInt("is_private"));
    }

    /** Business account on (type, phone, address, the terms agreed in Rules), then off through the confirm dialog. */
    @Test
    public void businessAccountOnAndOff() throws Exception {
        SettingFragment settings = openSettings();
        FragmentActivity main = settings.getActivity();
        // A tap on the business row opens the details dialog instead of flipping the switch.
        Steps.click(settings, R.id.switchBusinessLayout);
        waitUntil("business dialog", () -> dialog(main, SwitchToBusinessAccountDialog.class) != null);
        SwitchToBusinessAccountDialog dialog = dialog(main, SwitchToBusinessAccountDialog.class);
        ((Spinner) Steps.view(dialog, R.id.spinAccountTypes)).setSelection(1);
        ((TextView) Steps.view(dialog, R.id.editPhone)).setText("05112345678");
        ((TextView) Steps.view(dialog, R.id.editAddress)).setText("1 Main Street");

        // The terms text holds a ClickableSpan; firing the first one opens Rules the way a tap on
        // the link would.
        TextView terms = Steps.view(dialog, R.id.agreeTerms);
        Spanned text = (Spanned) terms.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        // follow takes the activity just started from main, here Rules.
        Rules rules = follow(main);
        // Rules fills its text asynchronously; agreeing before it shows would not exercise the
        // loaded screen.
        waitUntil("rules", () -> ((TextView) rules.findViewById(R.id.rules)).getText().length() > 0);
        // Agreeing inside Rules closes it and ticks the dialog's checkbox, which the next two
        // lines check.
        rules.findViewById(R.id.agreeTerms).performClick();
        assertTrue(rules.isFinishing());
        waitUntil("terms ticked", () -> ((CheckBox) Steps.view(dialog, R.id.agreeTerms)).isChecked());

        // Submitting the dialog needs phone, address and the ticked terms.
        Steps.click(dialog, R.id.Switch);
        waitChecked(settings, R.id.switchBusiness, true);
        // The dialog closes itself once the server accepts.
        assertTrue(dialog(main, SwitchToBusinessAccountDialog.class) == null);
        JSONObject account = account();
        assertEquals(1, account.getInt("is_bussiness_account"));
        // Spinner position 1 was chosen above, and the server holds its label, "Veterinary
        // clinic".
        assertEquals("Veterinary clinic", account.getString("account_type"));
        assertEquals("05112345678", account.getString("phone"));
        assertEquals("1 Main Street", account.getString("address"));
        // The profile tab reacts too: a business account shows the promote button.
        assertEquals(View.VISIBLE, Steps.view(mine, R.id.promote).getVisibility());

        // Turning business off goes through a yes/no confirm dialog, not the details dialog.
        Steps.click(settings, R.id.switchBusinessLayout);
        waitUntil("confirm", () -> dialog(main, ConfirmSwitchGeneralAccountDialog.class) != null);
        Steps.click(dialog(main, ConfirmSwitchGeneralAccountDialog.class), R.id.yes);
        waitChecked(settings, R.id.switchBusiness, false);
        // Switching back opens no EditProfileFragment.
        assertTrue(dialog(main, EditProfileFragment.class) == null);
        assertEquals(0, account().getInt("is_bussiness_account"));
        // The promote button hides again once the account is general.
        assertEquals(View.GONE, Steps.view(mine, R.id.promote).getVisibility());
    }

    /** From the profile tab, opens Edit profile (the account is made a business one first when asked). */
    private EditProfile openEditProfile(boolean business) throws Exception {
        // Default profile: pet name Tom and sterilized 1, which the form shows as "Yes".
        return openEditProfile(business, Map.of("name", "Tom", "sterilized", "1"));
    }

    /**
     * The fields are written straight to the server before the profile opens, so the form loads
     * them as its starting values.
     */
    private EditProfile openEditProfile(boolean business, Map<String, String> fields) throws Exception {
        signIn("alice");
        token = mine();
        if (business) {
            // Business data goes first, so the form opens with its business section.
            call(token, "POST", "api/user/bussiness_account",
                    Map.of("account_type", "Pet shop", "phone", "0511111111", "address", "Old Road"));
        }
        call(token, "POST", "api/user", fields);
        mine = openMyProfile();
        Steps.click(mine, R.id.editProfile);
        EditProfile edit = follow(mine.getActivity());
        // Idles the main looper so the form's start-up work has filled the fields before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /**
     * Idling after setSelection lets the spinner's selection reach the screen's listener before
     * the next step.
     */
    private static void choose(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every field, the birth date sheet and the business fields go to updateProfile; the profile shows the change. */
    @Test
    public void editProfileSavesEveryField() throws Exception {
        // A business account, so the business fields are on the form and get saved.
        EditProfile edit = openEditProfile(true);
        assertEquals("Tom", ((TextView) edit.findViewById(R.id.editPetName)).getText().toString());
        assertEquals("Yes", ((Spinner) edit.findViewById(R.id.spinSterilized)).getSelectedItem().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.businessInformation).getVisibility());

        type(edit, R.id.editUsername, "alice2");
        type(edit, R.id.editWebsite, "https://alice.example");
        type(edit, R.id.editBio, "Two cats");
        assertFalse(edit.findViewById(R.id.editEmail).isEnabled());
        type(edit, R.id.editPhone, "09121234567");
        type(edit, R.id.editPetName, "Rex");
        // Position 1 of the pet type spinner is stored as pet_type 2 and makes the breed box
        // suggest that type's breeds.
        choose(edit, R.id.spinPetType, 1);
        AutoCompleteTextView breeds = edit.findViewById(R.id.editBreeds);
        breeds.setText("Pers");
        // Suggestions arrive from the server, so the test waits for an adapter whose first item
        // starts with the typed "Pers".
        waitUntil("cat breeds", () -> breeds.getAdapter().getCount() > 0
                && breeds.getAdapter().getItem(0).toString().startsWith("Pers"));
        breeds.setText(breeds.getAdapter().getItem(0).toString());
        // Gender position 1 is saved as "FEMALE", sterilized position 0 as 0 and account type
        // position 2 as "Breeder".
        choose(edit, R.id.spinGender, 1);
        choose(edit, R.id.spinSterilized, 0);
        choose(edit, R.id.spinAccountTypes, 2);
        type(edit, R.id.editPhoneBusiness, "0512222222");
        type(edit, R.id.editAddress, "New Road 2");

        // Tapping the birthday opens a DatePickerSheet on the edit activity.
        edit.findViewById(R.id.BirthDay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Year index 59, month index 2 and day index 4 produce "2019-03-05" (index 59 from a 1960
        // start, the month index zero-based and the day one-based after +1), as the next assertion
        // confirms.
        DatePickerSheet sheet = dialog(edit, DatePickerSheet.class);
        ((WheelView) sheet.getDialog().findViewById(R.id.year)).setCurrentItem(2019 - 1960);
        ((WheelView) sheet.getDialog().findViewById(R.id.month)).setCurrentItem(2);
        ((WheelView) sheet.getDialog().findViewById(R.id.day)).setCurrentItem(4);
        sheet.getDialog().findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2019-03-05", ((TextView) edit.findViewById(R.id.BirthDay)).getText().toString());

        // Done sends everything in one update; the screen finishes only after a successful save.
        edit.findViewById(R.id.Done).performClick();
        waitUntil("saved", edit::isFinishing);
        JSONObject account = account();
        assertEquals("alice2", account.getString("username"));
        assertEquals("https://alice.example", account.getString("website"));
        assertEquals("Two cats", account.getString("bio"));
        // Unchanged because the field was disabled; the value is the one the account got at
        // sign-in.
        assertEquals("alice@mail.test", account.getString("email"));
        assertEquals("09121234567", account.getString("mobile"));
        assertEquals("Rex", account.getString("name"));
        assertEquals("2019-03-05", account.getString("birth_date"));
        assertEquals(2, account.getInt("pet_type"));
        assertEquals(breeds.getText().toString(), account.getString("breeds"));
        assertEquals("FEMALE", account.getString("gender"));
        assertEquals(0, account.getInt("sterilized"));
        assertEquals("Breeder", account.getString("account_type"));
        assertEquals("0512222222", account.getString("phone"));
        assertEquals("New Road 2", account.getString("address"));
        // The profile tab shows the new name, bio and username without a manual refresh.
        assertEquals("Rex", Steps.text(mine, R.id.nameProfile));
        assertEquals("Two cats", Steps.text(mine, R.id.Bio));
        assertEquals("alice2", Steps.text(mine, R.id.title));
    }

    /** A breed lookup while the server is down ends quietly; typing again once it is back shows suggestions. */
    @Test
    public void aFailedBreedLookupLetsTheNextOneShow() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // requests run at once, so that each answer has reached the screen once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            EditProfile edit = openEditProfile(false);
            choose(edit, R.id.spinPetType, 1);
            AutoCompleteTextView breeds = edit.findViewById(R.id.editBreeds);
            // From now on the server answers the breeds endpoint with a failure.
            server.fail("api/animals/breeds");
            breeds.setText("Pers");
            shadowOf(Looper.getMainLooper()).idle();
            // The failed lookup left nothing for the global handler, and the screen survived.
            assertEquals(List.of(), errors);

            // fail(null) stops the failing; the next lookup goes through.
            server.fail(null);
            // Setting the same text again starts a fresh lookup; the suggestions appearing show
            // the earlier failure did not end the lookup stream.
            breeds.setText("Pers");
            waitUntil("cat breeds", () -> breeds.getAdapter().getCount() > 0
                    && breeds.getAdapter().getItem(0).toString().startsWith("Pers"));
        } finally {
            // Resets the RxJava hooks so the trampoline scheduler and the error sink do not leak
            // into other tests.
            RxJavaPlugins.reset();
        }
    }

    /** Change photo -> camera or gallery -> the cropper -> upload: the profile shows the new photo. */
    @Test
    public void changePhotoFromCameraAndGallery() throws Exception {
        // Granted up front so neither source stops to ask for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditProfile edit = openEditProfile(false);
        String first = pickPhoto(edit, R.id.camera);
        // An upload is stored under the avatar folder, and the session keeps the same path for the
        // profile photo.
        assertTrue(first.startsWith("uploads/avatars/"));
        assertEquals(first, SessionStore.getProfilePhoto());

        // The first save closed Edit profile, so it is opened again from the profile tab.
        Steps.click(mine, R.id.editProfile);
        EditProfile again = follow(mine.getActivity());
        String second = pickPhoto(again, R.id.gallery);
        // The second upload gets a new path, so a stale first photo would fail this check.
        assertTrue(second.startsWith("uploads/avatars/") && !second.equals(first));
        assertEquals(second, SessionStore.getProfilePhoto());
    }

    /** Change photo -> the chosen source, answered as the camera or gallery app would -> crop -> upload; returns the stored photo. */
    private String pickPhoto(EditProfile edit, int source) throws Exception {
        // Change photo opens a PickerPictureDialog whose camera and gallery buttons are the
        // possible sources.
        edit.findViewById(R.id.ChangePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.click(dialog(edit, PickerPictureDialog.class), source);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the activity the app asked to start for a result instead of running
        // it; the test answers it below.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Intent answer = new Intent();
        // Camera: the app supplies an EXTRA_OUTPUT uri and expects the picture written there; the
        // answer intent stays empty.
        if (source == R.id.camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
                out.write(PNG);
            }
        } else {
            // Gallery: the app expects ACTION_PICK to return the picked file's uri as the result's
            // data.
            assertEquals(Intent.ACTION_PICK, request.intent.getAction());
            File picked = new File(edit.getCacheDir(), "picked.png");
            Files.write(picked.toPath(), PNG);
            answer.setData(Uri.fromFile(picked));
        }
        // Delivers RESULT_OK to the request, as the camera or gallery would; EditProfile then
        // starts the cropper.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, answer);
        ImageCircleCropper cropper = follow(edit);
        cropper.findViewById(R.id.Submit).performClick();
        // Submitting the crop uploads the photo, and both the cropper and the editor close once
        // the upload succeeds.
        waitUntil("uploaded", () -> cropper.isFinishing() && edit.isFinishing());
        return account().getString("profile_photo");
    }

    /** The form's checks stop the save with their message; a server error keeps the screen; an untouched form keeps its values. */
    @Test
    public void editProfileChecksAndServerError() throws Exception {
        // A second account holds the username "taken" so a rename to it is refused by the server.
        server.createUser("taken", PASSWORD, null, "taken@mail.test");
        // With an email stored through the API the email field is editable, so its format check
        // can be tested.
        EditProfile edit = openEditProfile(false, Map.of("name", "Tom", "sterilized", "1", "email", "new@mail.test"));
        assertTrue(edit.findViewById(R.id.editEmail).isEnabled());
        // Valid starting values, so each case below breaks exactly one field.
        type(edit, R.id.editUsername, "alice");
        type(edit, R.id.editPetName, "Tom");
        // Each case: field id name, value typed, name of the string resource the toast must show.
        String[][] cases = {
                {"editUsername", "", "EmptyUsername"},
                {"editUsername", "al", "UsernameNotValid"},
                {"editPetName", "", "petNameError"},
                {"editPhone", "0812345678", "PhoneNotValid"},
                {"editPhone", "0912", "PhoneNotValid"},
                {"editEmail", "alice@", "EmailNotValid"},
        };
        for (String[] c : cases) {
            // Turns the id name into the R.id value at run time so the cases can stay strings.
            int field = edit.getResources().getIdentifier(c[0], "id", edit.getPackageName());
            // Saves the field's text so it can be restored after the case and the next case starts
            // from a valid form.
            CharSequence before = ((TextView) edit.findViewById(field)).getText().toString();
            type(edit, field, c[1]);
            edit.findViewById(R.id.Done).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The expected message is looked up by resource name, so the check holds in any
            // language.
            String expected = string(edit, c[2]);
            // The assertion message names the field and value, so a failing case is easy to spot.
            assertEquals(c[0] + "=" + c[1], expected, lastToast());
            type(edit, field, before.toString());
        }
        // Name still Tom: none of the rejected saves reached the server.
        assertEquals("Tom", account().getString("name"));

        type(edit, R.id.editUsername, "taken");
        edit.findViewById(R.id.Done).performClick();
        // The server's own message is shown as the toast, not a generic one.
        waitUntil("server answer", () -> "The username has already been taken.".equals(lastToast()));
        // After a refusal the screen stays open, with Done shown and the username field editable
        // for another try.
        assertFalse(edit.isFinishing());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.Done).getVisibility());
        assertTrue(edit.findViewById(R.id.editUsername).isEnabled());

        type(edit, R.id.editUsername, "alice");
        edit.findViewById(R.id.Done).performClick();
        waitUntil("saved", edit::isFinishing);
        // The sterilized spinner was never touched, and its loaded value 1 is sent back unchanged.
        assertEquals(1, account().getInt("sterilized"));
        assertEquals("alice", account().getString("username"));
    }

    /** The business dialog checks its fields in order and sends nothing until all pass; a failed privacy change leaves the switch. */
    @Test
    public void businessDialogChecksAndPrivacyError() throws Exception {
        SettingFragment settings = openSettings();
        FragmentActivity main = settings.getActivity();
        Steps.click(settings, R.id.switchBusinessLayout);
        waitUntil("business dialog", () -> dialog(main, SwitchToBusinessAccountDialog.class) != null);
        SwitchToBusinessAccountDialog dialog = dialog(main, SwitchToBusinessAccountDialog.class);
        // Each step: phone, address, expected message; the order shows the checks run phone-empty,
        // phone format, address-empty, then terms.
        String[][] steps = {
                {"", "", "EmptyPhone"},
                {"0511", "", "PhoneNotValid"},
                {"05112345678", "", "EmptyAddress"},
                {"05112345678", "1 Main Street", "agreeTermsError"},
        };
        // Each step fills both fields afresh, so a later step's message proves the earlier checks
        // passed.
        for (String[] step : steps) {
            ((TextView) Steps.view(dialog, R.id.editPhone)).setText(step[0]);
            ((TextView) Steps.view(dialog, R.id.editAddress)).setText(step[1]);
            Steps.click(dialog, R.id.Switch);
            String expected = string(main, step[2]);
            assertEquals(step[2], expected, lastToast());
        }
        // No step sent anything: the account is still general and the switch still off.
        assertEquals(0, account().getInt("is_bussiness_account"));
        assertFalse(((SwitchCompat) Steps.view(settings, R.id.switchBusiness)).isChecked());
        dialog.dismiss();

        // With the server stopped, the privacy change fails and shows the generic onError message.
        server.stop();
        Steps.click(settings, R.id.switchPrivateLayout);
        String error = settings.getString(R.string.onError);
        waitUntil("the error", () -> error.equals(lastToast()));
        // A failed change leaves the switch where it was.
        assertFalse(((SwitchCompat) Steps.view(settings, R.id.switchPrivate)).isChecked());
    }

    /** Edit profile -> location: the map opens at the saved place, and submitting stores it; both screens close. */
    @Test
    public void updateLocationFromEditProfile() throws Exception {
        // Location permission is granted so the map screen does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A stored place, which the location screen must receive from Edit profile.
        EditProfile edit = openEditProfile(false, Map.of("name", "Tom", "lat", "36.31", "long", "59.52"));
        edit.findViewById(R.id.FabLocation).performClick();
        UpdateLocation location = follow(edit);
        // Edit profile passes the saved latitude in the starting intent.
        assertEquals(36.31, location.getIntent().getDoubleExtra("lat", 0), 1e-9);
        shadowOf(Looper.getMainLooper()).idle();
        // The server's place is changed after the map opened; the saved values below still equal
        // the map's 36.31/59.52, so submit sends the place the map holds, not a fresh read.
        call(token, "POST", "api/user", Map.of("lat", "1", "long", "1"));
        location.findViewById(R.id.submit).performClick();
        // A successful submit closes both the location screen and Edit profile.
        waitUntil("saved", () -> location.isFinishing() && edit.isFinishing());
        JSONObject account = account();
        assertEquals(36.31, account.getDouble("lat"), 1e-6);
        assertEquals(59.52, account.getDouble("long"), 1e-6);
    }

    /** A profile with no place yet opens the map at 0,0, which is not sent. */
    @Test
    public void locationNeedsAPlaceOnTheMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EditProfile edit = openEditProfile(false);
        // The second entry point to the same location screen.
        edit.findViewById(R.id.btnUpdateUrLocation).performClick();
        UpdateLocation location = follow(edit);
        shadowOf(Looper.getMainLooper()).idle();
        location.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no place the map stays at 0,0; submit refuses with mapError and the screen stays
        // open.
        assertEquals(location.getString(R.string.mapError), lastToast());
        assertFalse(location.isFinishing());
    }
}
