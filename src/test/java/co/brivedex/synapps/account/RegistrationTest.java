package co.brivedex.synapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import static co.brivedex.synapps.account.AccountTest.click;
import static co.brivedex.synapps.account.AccountTest.lastToast;
import static co.brivedex.synapps.account.AccountTest.login;
import static co.brivedex.synapps.account.AccountTest.me;
import static co.brivedex.synapps.account.AccountTest.string;
import static co.brivedex.synapps.account.AccountTest.type;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.registerPassword.RegisterPassword;
import co.brivedex.synapps.activities.registerPickerPicture.RegisterPickerPicture;
import co.brivedex.synapps.activities.registerProfile.RegisterProfile;
import co.brivedex.synapps.activities.verifyEmail.VerifyEmail;
import co.brivedex.synapps.activities.verifyPhone.VerifyPhone;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.fragments.signUpFragment.SignUpEmailFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpFragment;
import co.brivedex.synapps.fragments.signUpFragment.SignUpPhoneFragment;

/** Sign-up by phone or email, the code, and the registration screens that follow it. */
public class RegistrationTest extends BackendTest {

    private static final String MOBILE = "09121112233";

    @Test
    public void signUpByPhoneWithTheResentCode() {
        View phoneTab = signUpTab(launch(), SignUpPhoneFragment.class);
        typeIn(phoneTab, R.id.PhoneSignUp, MOBILE);
        click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
        Activity login = (Activity) phoneTab.getContext();
        waitUntil("the code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyPhone verify = follow(login);
        assertNotNull(verify);
        String first = server.sentCode(MOBILE);

        TextView resend = verify.findViewById(R.id.notSend);
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.counterText).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(resend);
        waitUntil("a new code", () -> !first.equals(server.sentCode(MOBILE)));
        waitUntil("the countdown again", () -> verify.findViewById(R.id.counterText).getVisibility() == View.VISIBLE);

        type(verify, R.id.CodePhone, server.sentCode(MOBILE));
        click(verify.findViewById(R.id.NextPhone));
        waitUntil("verification", () -> shadowOf(verify).peekNextStartedActivity() != null);
        assertTrue(follow(verify) instanceof RegisterPassword);
        assertEquals("RegisterPasswordPage", SessionStore.getPage());
        assertEquals(200, me(server.url()).optInt("code"));
    }

    @Test
    public void wrongCodeAndBadPhoneNumbersShowTheirMessages() {
        View phoneTab = signUpTab(launch(), SignUpPhoneFragment.class);
        Activity login = (Activity) phoneTab.getContext();
        String[][] cases = {{"", "EmptyPhone"}, {"091211122", "PhoneNotValid"}, {"0812111223", "PhoneNotValid"}};
        for (String[] c : cases) {
            typeIn(phoneTab, R.id.PhoneSignUp, c[0]);
            click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
            assertEquals(c[0], string(login, c[1]), lastToast());
        }
        typeIn(phoneTab, R.id.PhoneSignUp, MOBILE);
        click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
        waitUntil("the code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyPhone verify = follow(login);

        type(verify, R.id.CodePhone, "");
        click(verify.findViewById(R.id.NextPhone));
        assertEquals(string(verify, "EmptyCode"), lastToast());
        type(verify, R.id.CodePhone, "12345");
        click(verify.findViewById(R.id.NextPhone));
        assertEquals(string(verify, "CodeNotValid"), lastToast());
        String wrong = server.sentCode(MOBILE).equals("000000") ? "111111" : "000000";
        type(verify, R.id.CodePhone, wrong);
        click(verify.findViewById(R.id.NextPhone));
        waitUntil("the server's answer", () -> "The code is wrong.".equals(lastToast()));
        assertEquals(null, shadowOf(verify).peekNextStartedActivity());
        assertEquals("", SessionStore.getToken());
    }

    @Test
    public void signUpByEmail() {
        View emailTab = signUpTab(launch(), SignUpEmailFragment.class);
        Activity login = (Activity) emailTab.getContext();
        typeIn(emailTab, R.id.EmailSignUp, "not-an-email");
        click(emailTab.findViewById(R.id.SubmitEmailSignUp));
        assertEquals(string(login, "EmailNotValid"), lastToast());
        typeIn(emailTab, R.id.EmailSignUp, "kitty@mail.test");
        click(emailTab.findViewById(R.id.SubmitEmailSignUp));
        waitUntil("the code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyEmail verify = follow(login);
        assertNotNull(verify);
        type(verify, R.id.CodeEmail, server.sentCode("kitty@mail.test"));
        click(verify.findViewById(R.id.NextEmail));
        waitUntil("verification", () -> shadowOf(verify).peekNextStartedActivity() != null);
        RegisterPassword password = follow(verify);
        assertNotNull(password);
        assertEquals("kitty@mail.test", me(server.url()).optJSONObject("data").optString("email"));
        assertEquals(1, me(server.url()).optJSONObject("data").optInt("email_confirmed"));
    }

    @Test
    public void registrationFromCredentialsToPicture() throws Exception {
        RegisterPassword password = verifiedPhone();
        type(password, R.id.UsernameCreate, "rex");
        type(password, R.id.PetName, "Rex");
        type(password, R.id.PasswordCreate, "secret12");
        type(password, R.id.ConfirmPasswordCreate, "secret12");
        click(password.findViewById(R.id.submit));
        RegisterProfile profile = follow(password);
        assertNotNull(profile);
        waitUntil("pet types", () -> profile.findViewById(R.id.registerView).getVisibility() == View.VISIBLE);

        click(profile.findViewById(R.id.PetType));
        pick(profile, 1);
        assertEquals("Cat", ((TextView) profile.findViewById(R.id.PetTypeText)).getText().toString());
        AutoCompleteTextView breeds = profile.findViewById(R.id.Breeds);
        breeds.setText("si");
        waitUntil("breed suggestions", () -> breeds.getAdapter().getCount() > 0);
        java.util.Set<String> titles = new java.util.TreeSet<>();
        for (int i = 0; i < breeds.getAdapter().getCount(); i++) {
            titles.add(((co.brivedex.synapps.models.subcategory.SubCategory) breeds.getAdapter().getItem(i)).getTitle());
        }
        assertEquals("[Persian, Siamese]", titles.toString());
        breeds.setText("Siamese");
        click(profile.findViewById(R.id.ProfileFemale));
        click(profile.findViewById(R.id.SterilizedProfile));
        pick(profile, 0);
        click(profile.findViewById(R.id.BirthDay));
        pick(profile, -1);
        assertEquals(LocalDate.now().toString(), ((TextView) profile.findViewById(R.id.BirthDayText)).getText().toString());

        click(profile.findViewById(R.id.submit));
        waitUntil("registration", () -> shadowOf(profile).peekNextStartedActivity() != null);
        assertTrue(follow(profile) instanceof RegisterPickerPicture);
        JSONObject me = me(server.url()).getJSONObject("data");
        assertEquals("rex", me.getString("username"));
        assertEquals("Rex", me.getString("name"));
        assertEquals(2, me.getInt("pet_type"));
        assertEquals("Siamese", me.getString("breeds"));
        assertEquals("FEMALE", me.getString("gender"));
        assertEquals(1, me.getInt("sterilized"));
        assertEquals(LocalDate.now().toString(), me.getString("birth_date"));
        assertEquals(200, login(server.url(), "rex", "secret12").optInt("code"));
    }

    // ---- helpers ----

    /** From Login, opens sign-up and the tab holding the given fragment; returns that fragment's view. */
    private static View signUpTab(Activity start, Class<? extends Fragment> tab) {
        Login login = (Login) start;
        click(login.findViewById(R.id.nextFragment));
        shadowOf(Looper.getMainLooper()).idle();
        SignUpFragment signUp = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignUpFragment) signUp = (SignUpFragment) f;
        }
        assertNotNull(signUp);
        TabLayout tabs = signUp.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(tab == SignUpPhoneFragment.class ? 0 : 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : signUp.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Signs up by phone through the screens up to the credentials step. */
    private RegisterPassword verifiedPhone() {
        View phoneTab = signUpTab(launch(), SignUpPhoneFragment.class);
        Activity login = (Activity) phoneTab.getContext();
        typeIn(phoneTab, R.id.PhoneSignUp, MOBILE);
        click(phoneTab.findViewById(R.id.SubmitPhoneSignUp));
        waitUntil("the code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        VerifyPhone verify = follow(login);
        type(verify, R.id.CodePhone, server.sentCode(MOBILE));
        click(verify.findViewById(R.id.NextPhone));
        waitUntil("verification", () -> shadowOf(verify).peekNextStartedActivity() != null);
        return follow(verify);
    }

    /** In the bottom sheet now open, turns its first wheel to the row (-1 leaves it) and confirms. */
    private static void pick(FragmentActivity screen, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) sheet = (DialogFragment) f;
        }
        assertNotNull("an open sheet", sheet);
        View content = sheet.getDialog().findViewById(R.id.fragment);
        if (row >= 0) {
            WheelView wheel = content.findViewById(R.id.options1);
            assertTrue(wheel.getItemsCount() > row);
            wheel.setCurrentItem(row);
        }
        click(content.findViewById(R.id.submit));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void typeIn(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
