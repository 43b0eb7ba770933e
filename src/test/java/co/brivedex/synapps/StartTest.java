/*
 * Drives the app's start-up under Robolectric against the backend replacement that BackendTest
 * starts for each test. Each test saves a page in SessionStore or leaves it unset, calls launch()
 * to build the launcher activity and follow the activity it starts, then checks which screen class
 * came up. firstRunShowsLogin also walks the visible view tree into a list of texts and draws the
 * whole window into a bitmap written as a PNG, so a run leaves a printout and a picture of the
 * first screen. GraphicsMode NATIVE is what makes that drawing produce real pixels.
 */
package co.brivedex.synapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import co.brivedex.synapps.activities.login.Login;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.fragments.loginFragment.LoginFragment;

/**
 * The app's start: the Application, then the launcher as Android starts it, routed by the saved page.
 * The README's start command runs {@link #firstRunShowsLogin()}: it prints the screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends BackendTest {

    @Test
    public void firstRunShowsLogin() throws Exception {
        // instanceof is false for null, so this checks both that the Application instance was set
        // before the test body runs and that it is the app's own class.
        assertTrue(App.getInstance() instanceof App);
        // With no page saved in this test the splash routes to Login; launch() returns the
        // activity the splash started, not the splash itself.
        Activity screen = launch();
        assertTrue(screen instanceof Login);
        // Checks by container id, so it catches whatever fragment Login placed in
        // R.id.loginFragment, not only one found by type.
        assertTrue(((Login) screen).getSupportFragmentManager().findFragmentById(R.id.loginFragment) instanceof LoginFragment);
        List<String> texts = new ArrayList<>();
        // Starting from the decor view collects texts from the whole window, not only the
        // activity's content view.
        visibleTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getName() + "\nTexts: " + texts);
        View root = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() inside launch()
        // having laid the window out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A relative path, so the file lands in the target folder under the working directory;
        // that folder must exist or FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    @Test
    public void savedMainPageOpensTheMainScreen() {
        // The same page signIn() saves after a login, so launching from it should skip the login
        // screen entirely.
        SessionStore.setPage("MainPage");
        Activity screen = launch();
        assertTrue(screen instanceof MainActivity);
        // Launching must leave the saved page as it was.
        assertEquals("MainPage", SessionStore.getPage());
    }

    @Test
    public void eachSavedRegistrationPageOpensItsScreen() {
        // Each row pairs a saved page name with the fully qualified class of the activity the
        // splash should open for it; BlankPage leads to Login, as a first run does.
        String[][] routes = {
                {"VerifyEmailPage", "co.brivedex.synapps.activities.verifyEmail.VerifyEmail"},
                {"VerifyPhonePage", "co.brivedex.synapps.activities.verifyPhone.VerifyPhone"},
                {"RegisterPasswordPage", "co.brivedex.synapps.activities.registerPassword.RegisterPassword"},
                {"RegisterProfilePage", "co.brivedex.synapps.activities.registerProfile.RegisterProfile"},
                {"PickProfilePicturePage", "co.brivedex.synapps.activities.registerPickerPicture.RegisterPickerPicture"},
                {"SubmitLocationPage", "co.brivedex.synapps.activities.submitMyLocation.SubmitMyLocation"},
                {"BlankPage", Login.class.getName()},
        };
        for (String[] route : routes) {
            // Rows run in turn within one test; each overwrites the saved page before a fresh
            // launch from the splash.
            SessionStore.setPage(route[0]);
            Activity screen = launch();
            // A null screen means the splash started nothing for this page; the page name is the
            // message, so a failure names its row.
            assertNotNull(route[0], screen);
            assertEquals(route[0], route[1], screen.getClass().getName());
        }
    }

    /**
     * Depth-first walk in child order; a view that is not VISIBLE is skipped together with all its
     * children, whatever their own visibility.
     */
    private static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A TextView's own text wins; only when it is empty is the hint used, wrapped in
            // brackets so hints can be told apart from real text, e.g. an empty field hinting
            // Username adds "[Username]".
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        // Children are visited after the view itself, so each parent's text comes before its
        // children's in the list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
