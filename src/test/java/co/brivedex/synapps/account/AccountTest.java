/*
 * Exercises the account flows end to end: each test drives the real activities through
 * Robolectric, typing into views by id, tapping with click() and following started activities,
 * while the backend replacement from BackendTest answers the HTTP calls. Results are checked in
 * two places: on screen, through the last toast and which activity opened or finished, and on the
 * server, through direct calls to api/login and api/user with the saved token. Validation cases
 * are tables of input plus the name of the app string whose text the toast must show, resolved at
 * run time with string(). The click helper at the end is shared with RegistrationTest.
 */
package co.brivedex.synapps.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import java.util.Map;


import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.ForgotPassword.ForgotPassword;
import co.brivedex.synapps.activities.SubmitForgotPassword.SubmitForgotPassword;
import co.brivedex.synapps.activities.changePassword.ChangePassword;
import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.dialogs.confirmLogOutDialog.ConfirmLogOutDialog;
import co.brivedex.synapps.fragments.settingFragment.SettingFragment;

/** Logging in, the forgotten password, changing the password and logging out. */
public class AccountTest extends BackendTest {


    @Test
    public void logInWithUsernameEmailOrMobile() {
        // One account with username, mobile and email, so each of the three identifiers must log
        // into the same user id.
        int id = server.createUser("rex", PASSWORD, "09121234567", "rex@mail.test");
        for (String name : new String[]{"rex", "rex@mail.test", "09121234567"}) {
            // Clears the token the previous pass saved; together with the page reset to BlankPage
            // at the end of the loop, launch() opens Login again on every pass.
            SessionStore.setToken("");
            Activity login = launch();
            assertTrue(login instanceof Login);
            type(login, R.id.UsernameLogin, name);
            type(login, R.id.PasswordLogin, PASSWORD);
            click(login.findViewById(R.id.SubmitLogin));
            // next() waits for the login answer, which arrives on an Rx io thread, before
            // following to the started activity; the identifier is the message, so a failure names
            // it.
            assertTrue(name, next("login as " + name, login) instanceof MainActivity);
            // mine() reads the token the app saved, and asking api/user with it proves the login
            // belongs to this account, not merely that a screen opened.
            assertEquals(id, get(mine(), "api/user").optJSONObject("data").optInt("id"));
            assertEquals("MainPage", SessionStore.getPage());
            SessionStore.setPage("BlankPage");
        }
    }

    @Test
    public void loginFieldsAndWrongPasswordShowTheirMessages() {
        server.createUser("rex", PASSWORD, null, "rex@mail.test");
        Activity login = launch();
        // Each row is username, password and the string name of the expected toast. The assertion
        // follows click() with no waiting, so these checks must happen in the app before any
        // request is sent.
        String[][] cases = {{"", PASSWORD, "EmptyUsername"}, {"re", PASSWORD, "loginNotValid"},
                {"rex", "", "EmptyPassword"}, {"rex", "abcd", "PasswordNotValid"}};
        for (String[] c : cases) {
            type(login, R.id.UsernameLogin, c[0]);
            type(login, R.id.PasswordLogin, c[1]);
            click(login.findViewById(R.id.SubmitLogin));
            assertEquals(c[2], string(login, c[2]), lastToast());
        }
        type(login, R.id.UsernameLogin, "rex");
        type(login, R.id.PasswordLogin, "wrong-password");
        click(login.findViewById(R.id.SubmitLogin));
        // A well-formed but wrong password does reach the server, and the server's message becomes
        // the toast, hence the wait.
        waitUntil("the server's answer", () -> "The password is wrong.".equals(lastToast()));
        // No screen was started and no token was saved, so a failed login leaves the user on Login
        // with an empty session.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", SessionStore.getToken());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        server.createUser("rex", PASSWORD, "09121234567", "rex@mail.test");
        Activity login = launch();
        click(login.findViewById(R.id.forgotPassword));
        // follow() rather than next(): the tap starts the forgot-password screen at once, with no
        // server call to wait for.
        ForgotPassword forgot = follow(login);
        assertNotNull(forgot);
        type(forgot, R.id.phoneText, "09121234567");
        click(forgot.findViewById(R.id.nextApply));
        // Submitting the phone calls the server, so next() waits until the code screen has been
        // started.
        SubmitForgotPassword submit = next("the reset code screen", forgot);
        assertNotNull(submit);
        type(submit, R.id.newPassword, "better1");
        type(submit, R.id.newPasswordAgain, "better1");
        // server.sentCode returns the code the backend replacement issued for this number.
        type(submit, R.id.confirmCode, server.sentCode("09121234567"));
        click(submit.findViewById(R.id.apply));
        // A successful reset finishes the code screen; the forgot screen finishing as well returns
        // the user to the Login still underneath.
        waitUntil("the reset", submit::isFinishing);
        assertTrue(forgot.isFinishing());
        // The old password must now be refused by the server.
        assertEquals("The password is wrong.", call(null, "POST", "api/login", Map.of("username", "rex", "password", PASSWORD)).optString("message"));

        // Types into the original Login activity, still alive under the finished screens, so the
        // new-password login continues from that same instance.
        type(login, R.id.UsernameLogin, "09121234567");
        type(login, R.id.PasswordLogin, "better1");
        click(login.findViewById(R.id.SubmitLogin));
        assertTrue(next("login", login) instanceof MainActivity);
    }

    @Test
    public void forgotPasswordRulesAndServerErrors() {
        server.createUser("rex", PASSWORD, "09121234567", "rex@mail.test");
        Activity login = launch();
        click(login.findViewById(R.id.forgotPassword));
        ForgotPassword forgot = follow(login);
        // Rows are the typed phone and the expected string name; empty and malformed numbers are
        // stopped in the app, e.g. the nine-character 091212345 and the ten-character 0812123456
        // both give PhoneNotValid.
        String[][] phones = {{"", "EmptyPhone"}, {"091212345", "PhoneNotValid"}, {"0812123456", "PhoneNotValid"}};
        for (String[] c : phones) {
            type(forgot, R.id.phoneText, c[0]);
            click(forgot.findViewById(R.id.nextApply));
            assertEquals(c[0], string(forgot, c[1]), lastToast());
        }
        // A well-formed number with no account behind it: the server's reply becomes the toast and
        // no code screen opens.
        type(forgot, R.id.phoneText, "09127654321");
        click(forgot.findViewById(R.id.nextApply));
        waitUntil("the server's answer", () -> "User not found.".equals(lastToast()));
        assertNull(shadowOf(forgot).peekNextStartedActivity());

        type(forgot, R.id.phoneText, "09121234567");
        click(forgot.findViewById(R.id.nextApply));
        SubmitForgotPassword submit = next("the reset code screen", forgot);
        String code = server.sentCode("09121234567");
        // Rows are new password, repeat, code and expected string. The real code is used in the
        // first two rows so that only the password rule fails; "12" fails the app's own code
        // check.
        String[][] forms = {{"abcd", "abcd", code, "PasswordNotValid"}, {"better1", "better2", code, "passwordNotMatch"},
                {"better1", "better1", "12", "confirmCodeError"}};
        for (String[] c : forms) {
            type(submit, R.id.newPassword, c[0]);
            type(submit, R.id.newPasswordAgain, c[1]);
            type(submit, R.id.confirmCode, c[2]);
            click(submit.findViewById(R.id.apply));
            assertEquals(c[3], string(submit, c[3]), lastToast());
        }
        type(submit, R.id.newPassword, "better1");
        type(submit, R.id.newPasswordAgain, "better1");
        // A six-digit code certain to differ from the issued one, so it passes the app's check and
        // only the server rejects it.
        type(submit, R.id.confirmCode, code.equals("000000") ? "111111" : "000000");
        click(submit.findViewById(R.id.apply));
        waitUntil("the server's answer", () -> "The code is wrong.".equals(lastToast()));
        // The screen stays open and the old password still logs in with code 200, so a rejected
        // reset changes nothing.
        assertFalse(submit.isFinishing());
        assertEquals(200, call(null, "POST", "api/login", Map.of("username", "rex", "password", PASSWORD)).optInt("code"));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        // signIn saves a session directly, without going through the login screen.
        signIn("rex");
        SettingFragment settings = openSettings(openMyProfile());
        FragmentActivity main = settings.getActivity();
        click(settings.getView().findViewById(R.id.changePassword));
        // The change-password screen is an activity started by MainActivity, which hosts the
        // settings fragment, so it is followed from main.
        ChangePassword change = follow(main);
        assertNotNull(change);
        // Rows are current password, new password, repeat and expected string; each is stopped in
        // the app before any request.
        String[][] cases = {{"abcd", "better1", "better1", "PasswordNotValid"}, {PASSWORD, "abcd", "abcd", "PasswordNotValid"},
                {PASSWORD, "better1", "better2", "passwordNotMatch"}};
        for (String[] c : cases) {
            type(change, R.id.currentPassword, c[0]);
            type(change, R.id.newPassword, c[1]);
            type(change, R.id.newPasswordAgain, c[2]);
            click(change.findViewById(R.id.done));
            assertEquals(c[3], string(change, c[3]), lastToast());
        }
        type(change, R.id.currentPassword, PASSWORD);
        type(change, R.id.newPassword, "better1");
        type(change, R.id.newPasswordAgain, "better1");
        click(change.findViewById(R.id.done));
        // The screen finishing marks the change as accepted; the toast is checked only after that.
        waitUntil("the change", change::isFinishing);
        assertEquals("Your password was changed.", lastToast());
        // On the server the old password now fails and the new one logs in with code 200.
        assertEquals("The password is wrong.", call(null, "POST", "api/login", Map.of("username", "rex", "password", PASSWORD)).optString("message"));
        assertEquals(200, call(null, "POST", "api/login", Map.of("username", "rex", "password", "better1")).optInt("code"));
    }

    @Test
    public void logOutFromSettings() throws Exception {
        signIn("rex");
        SettingFragment settings = openSettings(openMyProfile());
        FragmentActivity main = settings.getActivity();
        click(settings.getView().findViewById(R.id.logout));
        // Cancel must dismiss the confirmation dialog and keep the session: the token still gets
        // 200 from api/user.
        click(dialog(main, ConfirmLogOutDialog.class).getView().findViewById(R.id.cancel));
        assertNull(dialog(main, ConfirmLogOutDialog.class));
        assertEquals(200, get(mine(), "api/user").optInt("code"));

        click(settings.getView().findViewById(R.id.logout));
        // Confirming logs out: MainActivity starts Login and finishes, and the token mine() now
        // reads is answered with 401.
        click(dialog(main, ConfirmLogOutDialog.class).getView().findViewById(R.id.logout));
        assertTrue(next("logout", main) instanceof Login);
        assertTrue(main.isFinishing());
        assertEquals(401, get(mine(), "api/user").optInt("code"));
        // A fresh launch after logout also lands on Login, so the saved page no longer routes to
        // the main screen.
        assertTrue(launch() instanceof Login);
    }

    // ---- helpers shared with RegistrationTest ----

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void click(android.view.View view) {
        // performClick returns false when the view has no click listener, so the assertion catches
        // a tap on a view that does nothing; idling afterwards runs the work the tap posted, which
        // is also what lets ButterKnife accept the next tap.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
