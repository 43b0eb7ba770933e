package co.brivedex.synapps.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.dialogs.confirmPromoteProfileDialog.ConfirmPromoteProfileDialog;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;

/** Job 2: boost a business profile from MyProfile's promote button; payment stays with the billing side. */
public class BoostProfileTest extends BackendTest {

    private MainActivity main;
    private MyProfileFragment profile;

    /** Opens the app on the own profile and waits for it to load. */
    private TextView promoteButton() {
        main = (MainActivity) launch();
        main.findViewById(R.id.ic_profile).performClick();
        waitUntil("the own profile", () -> (profile = Shop.shown(main, MyProfileFragment.class)) != null
                && profile.getView().findViewById(R.id.profileView).getVisibility() == View.VISIBLE);
        return profile.getView().findViewById(R.id.promote);
    }

    /** Taps promote and answers the confirm dialog with its promote button. */
    private void confirm(TextView promote) {
        promote.performClick();
        waitUntil("the confirm dialog", () -> Shop.shown(main, ConfirmPromoteProfileDialog.class) != null);
        Shop.shown(main, ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.delete).performClick();
    }

    private void makeBusiness() throws Exception {
        Shop.call(server, "POST", "api/user/bussiness_account", Map.of("account_type", "Pet shop"));
    }

    @Test
    public void boostedOnlyOncePaid() throws Exception {
        int me = signIn("petshop");
        makeBusiness();
        TextView promote = promoteButton();
        assertEquals(View.VISIBLE, promote.getVisibility());
        assertEquals("Promote", promote.getText().toString());

        confirm(promote);
        waitUntil("the server's message", () -> "Payment is required to promote your profile.".equals(Shop.lastToast()));
        waitUntil("the boost dialog closed", () -> Shop.shown(main, BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
        assertFalse(Shop.call(server, "GET", "api/user", null).getJSONObject("data").getBoolean("is_promoted"));

        server.markProfilePromotionPaid(me);
        assertTrue(Shop.call(server, "GET", "api/user", null).getJSONObject("data").getBoolean("is_promoted"));
        profile.onRefresh();
        waitUntil("the promoted profile", () -> "Promoted".equals(promote.getText().toString()));
        promote.performClick();
        shadowLooperIdle();
        assertNull(Shop.shown(main, ConfirmPromoteProfileDialog.class));
    }

    @Test
    public void onlyBusinessAccountsPromoteAndCancelOrFailureChargesNothing() throws Exception {
        int me = signIn("walker");
        TextView promote = promoteButton();
        assertEquals(View.GONE, promote.getVisibility());
        makeBusiness();
        profile.onRefresh();
        waitUntil("the promote button", () -> promote.getVisibility() == View.VISIBLE);

        promote.performClick();
        waitUntil("the confirm dialog", () -> Shop.shown(main, ConfirmPromoteProfileDialog.class) != null);
        Shop.shown(main, ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.noDelete).performClick();
        waitUntil("the dialog closed", () -> Shop.shown(main, ConfirmPromoteProfileDialog.class) == null);
        assertNull(Shop.shown(main, BoostFragment.class));
        assertNoOrder(me);

        server.stop();
        confirm(promote);
        waitUntil("the generic error", () -> main.getString(R.string.onError).equals(Shop.lastToast()));
        waitUntil("the boost dialog closed", () -> Shop.shown(main, BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
    }

    /** The billing side holds no order for this user (nothing to pay, so nothing can be marked paid). */
    private void assertNoOrder(int userId) {
        try {
            server.markProfilePromotionPaid(userId);
        } catch (IllegalStateException expected) {
            assertNotNull(expected.getMessage());
            return;
        }
        throw new AssertionError("an order was placed");
    }

    private static void shadowLooperIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
