/*
 * Drives paid promotion through the app's screens against the backend replacement and checks that
 * nothing counts as promoted until the test itself marks the order paid on the server. Post
 * promotion goes from a feed row's promote icon into SaleWall, which lists animals and plans,
 * opens a payment page and later marks the post in the feed. Profile promotion goes from
 * MyProfile's promote button through a confirm dialog and the boost dialog. feed and promoteButton
 * store the launched activity and fragment in fields that the later steps and helpers read, so
 * they must run before those steps.
 */
package co.brivedex.synapps.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.dialogs.confirmPromoteProfileDialog.ConfirmPromoteProfileDialog;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;

/**
 * Paid promotion: an own post from the feed's promote icon through SaleWall (job 1), a business profile from
 * MyProfile's promote button through the confirm and boost dialogs (job 2). Only the billing side (a test's
 * own call on the server) makes either paid.
 */
public class PromotionTest extends BackendTest {

    /**
     * Set by feed or promoteButton; follow and shown look up screens through it.
     */
    private MainActivity main;
    /**
     * Set inside feed's wait; onRefresh on it reloads the feed.
     */
    private HomeFragment home;
    /**
     * Set by promoteButton; onRefresh on it reloads the own profile.
     */
    private MyProfileFragment profile;

    // ---- job 1: promote a post ----

    @Test
    public void postPromotedOnlyOncePaid() throws Exception {
        signIn("owner");
        // share returns the new post's id, used for server-side checks and marking payment.
        int postId = share(mine(), "my dog", null);
        RecyclerView list = feed(1);
        // The promote icon is selected only for a promoted post.
        assertFalse(row(list, 0).findViewById(R.id.promote).isSelected());

        SaleWall wall = openSaleWall(list, 0);
        Spinner animals = wall.findViewById(R.id.spinnerAnimalPick);
        Spinner plans = wall.findViewById(R.id.spinnerPickType);
        // Eight entries with Cat at position 1, and three plans; position 2 is the month plan
        // checked below.
        assertEquals(8, animals.getCount());
        assertEquals("Cat", animals.getItemAtPosition(1).toString());
        assertEquals(3, plans.getCount());
        animals.setSelection(1);
        plans.setSelection(2);
        // Plan texts change after a selection, so the test waits for the month wording before
        // reading duration and price.
        waitUntil("the plan's texts", () -> text(wall, R.id.typeText).contains("for a month"));
        assertTrue(text(wall, R.id.timeText).contains("30"));
        assertTrue(text(wall, R.id.priceText).contains("39"));
        wall.findViewById(R.id.submit).performClick();

        // One-element array so the lambda can hand the started intent back out.
        Intent[] page = new Intent[1];
        waitUntil("the payment page", () -> (page[0] = shadowOf(wall).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        // Submit opens the server's payment page in a browser; order 1 is the first order placed
        // in this test.
        assertEquals(server.url() + "pay/1", page[0].getDataString());
        assertFalse(wall.isFinishing());
        // Placing the order alone does not promote the post.
        assertFalse(get(mine(), "api/user/posts/" + postId).getJSONObject("data").getBoolean("is_promoted"));

        wall.findViewById(R.id.back).performClick();
        assertTrue(wall.isFinishing());
        // A refresh before payment must still show the icon unselected.
        home.onRefresh();
        waitUntil("the refreshed feed", () -> rows(list) == 1);
        assertFalse(row(list, 0).findViewById(R.id.promote).isSelected());

        // Only this billing-side call makes the promotion paid.
        server.markPostPromotionPaid(postId);
        home.onRefresh();
        waitUntil("the promoted post", () -> row(list, 0).findViewById(R.id.promote).isSelected());
        // paid for the chosen animal's wall (Cat, 2)
        JSONObject catWall = get(mine(), "api/user/wall/2").getJSONObject("data");
        assertEquals(postId, catWall.getJSONArray("posts").getJSONObject(0).getJSONArray("items").getJSONObject(0).getInt("id"));
        // the icon of a promoted post opens nothing
        row(list, 0).findViewById(R.id.promote).performClick();
        assertNull(follow(main));
    }

    @Test
    public void fullPlanDisablesSubmitAndARefusedOrderShowsTheServersMessage() throws Exception {
        signIn("owner");
        // Five old posts, each ordered on the same plan and paid, so the newest post is row 0 of
        // six in the feed.
        for (int i = 0; i < 5; i++) { // five paid month-long promotions fill the month plan's five places
            int old = share(mine(), "old " + i, null);
            call(mine(), "POST", "api/user/wall/promote/post", Map.of("post_id", "" + old, "type_id", "4", "pet_type", "0"));
            server.markPostPromotionPaid(old);
        }
        int postId = share(mine(), "new", null);
        SaleWall wall = openSaleWall(feed(6), 0);
        Spinner plans = wall.findViewById(R.id.spinnerPickType);
        View submit = wall.findViewById(R.id.submit);
        plans.setSelection(2);
        // A full plan disables submit; choosing another plan enables it again.
        waitUntil("the full plan's submit disabled", () -> !submit.isEnabled());
        plans.setSelection(0);
        waitUntil("a free plan's submit enabled", submit::isEnabled);

        // Deleting the post makes the server refuse the order.
        call(mine(), "DELETE", "api/user/posts/" + postId, null);
        submit.performClick();
        waitUntil("the server's message", () -> "Post not found.".equals(lastToast()));
        // A refused order opens no payment page and keeps SaleWall open.
        assertNull(shadowOf(wall).getNextStartedActivity());
        assertFalse(wall.isFinishing());
    }

    @Test
    public void noAnimalCategoriesClosesSaleWall() throws Exception {
        signIn("owner");
        share(mine(), "my cat", null);
        // With no animal categories SaleWall cannot offer an order, so it closes itself with the
        // order form hidden.
        server.clearAnimalCategories();
        row(feed(1), 0).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(main);
        waitUntil("SaleWall closed", wall::isFinishing);
        assertEquals(View.GONE, wall.findViewById(R.id.orderView).getVisibility());
    }

    /** Opens the app on the home feed and waits for its rows. */
    private RecyclerView feed(int rows) {
        // Launches the app and taps the home tab; HomeFragment is captured once it is shown.
        main = (MainActivity) launch();
        main.findViewById(R.id.ic_home).performClick();
        waitUntil("the home feed", () -> (home = shown(main, HomeFragment.class)) != null);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        // Waits for exactly the expected row count, so a wrong count times out instead of passing.
        waitUntil("the feed's posts", () -> rows(list) == rows);
        return list;
    }

    /** Taps the promote icon of the row and follows into SaleWall, once its plans are shown. */
    private SaleWall openSaleWall(RecyclerView list, int row) {
        // Rows are only found after a layout pass, which row performs.
        row(list, row).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(main);
        assertNotNull("SaleWall opened", wall);
        // The order form turns visible once the plans have loaded.
        waitUntil("the order form", () -> wall.findViewById(R.id.orderView).getVisibility() == View.VISIBLE);
        return wall;
    }

    private static String text(SaleWall wall, int id) {
        return ((TextView) wall.findViewById(id)).getText().toString();
    }

    /**
     * A list with no adapter yet counts as empty.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this position (the list laid out first). */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080 by 20000 size lays out all rows of these short feeds, so a view holder
        // exists for each position without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    // ---- job 2: boost a business profile ----

    @Test
    public void profileBoostedOnlyOncePaid() throws Exception {
        // signIn returns the user id, needed to mark the profile payment.
        int me = signIn("petshop");
        // Only business accounts show the promote button.
        makeBusiness();
        TextView promote = promoteButton();
        assertEquals(View.VISIBLE, promote.getVisibility());
        assertEquals("Promote", promote.getText().toString());

        confirmPromote(promote);
        // The unpaid order is refused with the server's payment message and the boost dialog
        // closes.
        waitUntil("the server's message", () -> "Payment is required to promote your profile.".equals(lastToast()));
        waitUntil("the boost dialog closed", () -> shown(main, BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
        // The label stays "Promote" and the server does not mark the account promoted.
        assertFalse(get(mine(), "api/user").getJSONObject("data").getBoolean("is_promoted"));

        server.markProfilePromotionPaid(me);
        profile.onRefresh();
        // After payment and a refresh the button reads "Promoted".
        waitUntil("the promoted profile", () -> "Promoted".equals(promote.getText().toString()));
        // Tapping a promoted profile's button opens no confirm dialog.
        promote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(main, ConfirmPromoteProfileDialog.class));
    }

    @Test
    public void onlyBusinessAccountsPromoteAndCancelOrFailureOrdersNothing() throws Exception {
        int me = signIn("walker");
        TextView promote = promoteButton();
        // A general account hides the promote button; it appears only after becoming business and
        // refreshing.
        assertEquals(View.GONE, promote.getVisibility());
        makeBusiness();
        profile.onRefresh();
        waitUntil("the promote button", () -> promote.getVisibility() == View.VISIBLE);

        promote.performClick();
        waitUntil("the confirm dialog", () -> shown(main, ConfirmPromoteProfileDialog.class) != null);
        // noDelete is the confirm dialog's cancel button; cancelling opens no boost dialog.
        shown(main, ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.noDelete).performClick();
        waitUntil("the dialog closed", () -> shown(main, ConfirmPromoteProfileDialog.class) == null);
        assertNull(shown(main, BoostFragment.class));
        // Marking a payment with no order throws IllegalStateException, which proves cancelling
        // placed no order.
        try {
            server.markProfilePromotionPaid(me);
            throw new AssertionError("an order was placed");
        } catch (IllegalStateException expected) {
            // the billing side holds no order: nothing to pay
        }

        // With the server down the order fails with the generic onError message, and the label
        // stays "Promote".
        server.stop();
        confirmPromote(promote);
        waitUntil("the generic error", () -> main.getString(R.string.onError).equals(lastToast()));
        waitUntil("the boost dialog closed", () -> shown(main, BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
    }

    private void makeBusiness() throws IOException {
        // Only the account type is sent; phone and address are left out.
        call(mine(), "POST", "api/user/bussiness_account", Map.of("account_type", "Pet shop"));
    }

    /** Opens the app on the own profile and waits for it to load; returns its promote button. */
    private TextView promoteButton() {
        // openMyProfile launches the app itself, so main is taken from the profile fragment.
        profile = openMyProfile();
        main = (MainActivity) profile.getActivity();
        return profile.getView().findViewById(R.id.promote);
    }

    /** Taps promote and answers the confirm dialog with its promote button. */
    private void confirmPromote(TextView promote) {
        promote.performClick();
        waitUntil("the confirm dialog", () -> shown(main, ConfirmPromoteProfileDialog.class) != null);
        // delete is the confirm dialog's promote button; it leads on to the boost dialog and the
        // order.
        shown(main, ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.delete).performClick();
    }
}
