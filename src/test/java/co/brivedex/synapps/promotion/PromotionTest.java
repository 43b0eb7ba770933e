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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.base.SessionStore;
import co.brivedex.synapps.boost.BoostFragment;
import co.brivedex.synapps.dialogs.confirmPromoteProfileDialog.ConfirmPromoteProfileDialog;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Paid promotion: an own post from the feed's promote icon through SaleWall (job 1), a business profile from
 * MyProfile's promote button through the confirm and boost dialogs (job 2). Only the billing side (a test's
 * own call on the server) makes either paid.
 */
public class PromotionTest extends BackendTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** A 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM40WIFAAOeAYcdYggEAAAAAElFTkSuQmCC");

    private MainActivity main;
    private HomeFragment home;
    private MyProfileFragment profile;

    // ---- job 1: promote a post ----

    @Test
    public void postPromotedOnlyOncePaid() throws Exception {
        signIn("owner");
        int postId = post("my dog");
        RecyclerView list = feed(1);
        assertFalse(row(list, 0).findViewById(R.id.promote).isSelected());

        SaleWall wall = openSaleWall(list, 0);
        Spinner animals = wall.findViewById(R.id.spinnerAnimalPick);
        Spinner plans = wall.findViewById(R.id.spinnerPickType);
        assertEquals(8, animals.getCount());
        assertEquals("Cat", animals.getItemAtPosition(1).toString());
        assertEquals(3, plans.getCount());
        animals.setSelection(1);
        plans.setSelection(2);
        waitUntil("the plan's texts", () -> text(wall, R.id.typeText).contains("for a month"));
        assertTrue(text(wall, R.id.timeText).contains("30"));
        assertTrue(text(wall, R.id.priceText).contains("39"));
        wall.findViewById(R.id.submit).performClick();

        Intent[] page = new Intent[1];
        waitUntil("the payment page", () -> (page[0] = shadowOf(wall).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, page[0].getAction());
        assertEquals(server.url() + "pay/1", page[0].getDataString());
        assertFalse(wall.isFinishing());
        assertFalse(call("GET", "api/user/posts/" + postId, null).getJSONObject("data").getBoolean("is_promoted"));

        wall.findViewById(R.id.back).performClick();
        assertTrue(wall.isFinishing());
        home.onRefresh();
        waitUntil("the refreshed feed", () -> rows(list) == 1);
        assertFalse(row(list, 0).findViewById(R.id.promote).isSelected());

        server.markPostPromotionPaid(postId);
        home.onRefresh();
        waitUntil("the promoted post", () -> row(list, 0).findViewById(R.id.promote).isSelected());
        // paid for the chosen animal's wall (Cat, 2)
        JSONObject catWall = call("GET", "api/user/wall/2", null).getJSONObject("data");
        assertEquals(postId, catWall.getJSONArray("posts").getJSONObject(0).getJSONArray("items").getJSONObject(0).getInt("id"));
        // the icon of a promoted post opens nothing
        row(list, 0).findViewById(R.id.promote).performClick();
        assertNull(follow(main));
    }

    @Test
    public void fullPlanDisablesSubmitAndARefusedOrderShowsTheServersMessage() throws Exception {
        signIn("owner");
        for (int i = 0; i < 5; i++) { // five paid month-long promotions fill the month plan's five places
            int old = post("old " + i);
            call("POST", "api/user/wall/promote/post", Map.of("post_id", "" + old, "type_id", "4", "pet_type", "0"));
            server.markPostPromotionPaid(old);
        }
        int postId = post("new");
        SaleWall wall = openSaleWall(feed(6), 0);
        Spinner plans = wall.findViewById(R.id.spinnerPickType);
        View submit = wall.findViewById(R.id.submit);
        plans.setSelection(2);
        waitUntil("the full plan's submit disabled", () -> !submit.isEnabled());
        plans.setSelection(0);
        waitUntil("a free plan's submit enabled", submit::isEnabled);

        call("DELETE", "api/user/posts/" + postId, null);
        submit.performClick();
        waitUntil("the server's message", () -> "Post not found.".equals(lastToast()));
        assertNull(shadowOf(wall).getNextStartedActivity());
        assertFalse(wall.isFinishing());
    }

    @Test
    public void noAnimalCategoriesClosesSaleWall() throws Exception {
        signIn("owner");
        post("my cat");
        server.clearAnimalCategories();
        row(feed(1), 0).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(main);
        waitUntil("SaleWall closed", wall::isFinishing);
        assertEquals(View.GONE, wall.findViewById(R.id.orderView).getVisibility());
    }

    /** Opens the app on the home feed and waits for its rows. */
    private RecyclerView feed(int rows) {
        main = (MainActivity) launch();
        main.findViewById(R.id.ic_home).performClick();
        waitUntil("the home feed", () -> (home = shown(main.getSupportFragmentManager(), HomeFragment.class)) != null);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        waitUntil("the feed's posts", () -> rows(list) == rows);
        return list;
    }

    /** Taps the promote icon of the row and follows into SaleWall, once its plans are shown. */
    private SaleWall openSaleWall(RecyclerView list, int row) {
        row(list, row).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(main);
        assertNotNull("SaleWall opened", wall);
        waitUntil("the order form", () -> wall.findViewById(R.id.orderView).getVisibility() == View.VISIBLE);
        return wall;
    }

    private static String text(SaleWall wall, int id) {
        return ((TextView) wall.findViewById(id)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this position (the list laid out first). */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Shares an image post as the signed-in user, as the app does; returns its id. */
    private int post(String caption) throws IOException {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("post_type", "image").addFormDataPart("caption", caption)
                .addFormDataPart("contents", "p.png", RequestBody.create(MediaType.parse("image/png"), PNG))
                .build();
        JSONObject answer = send(new Request.Builder().url(server.url() + "api/user/posts").post(body));
        assertNotNull(answer.toString(), answer.optJSONObject("data"));
        return answer.optJSONObject("data").optInt("id");
    }

    // ---- job 2: boost a business profile ----

    @Test
    public void profileBoostedOnlyOncePaid() throws Exception {
        int me = signIn("petshop");
        makeBusiness();
        TextView promote = promoteButton();
        assertEquals(View.VISIBLE, promote.getVisibility());
        assertEquals("Promote", promote.getText().toString());

        confirmPromote(promote);
        waitUntil("the server's message", () -> "Payment is required to promote your profile.".equals(lastToast()));
        waitUntil("the boost dialog closed", () -> shown(main.getSupportFragmentManager(), BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
        assertFalse(call("GET", "api/user", null).getJSONObject("data").getBoolean("is_promoted"));

        server.markProfilePromotionPaid(me);
        profile.onRefresh();
        waitUntil("the promoted profile", () -> "Promoted".equals(promote.getText().toString()));
        promote.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class));
    }

    @Test
    public void onlyBusinessAccountsPromoteAndCancelOrFailureOrdersNothing() throws Exception {
        int me = signIn("walker");
        TextView promote = promoteButton();
        assertEquals(View.GONE, promote.getVisibility());
        makeBusiness();
        profile.onRefresh();
        waitUntil("the promote button", () -> promote.getVisibility() == View.VISIBLE);

        promote.performClick();
        waitUntil("the confirm dialog", () -> shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class) != null);
        shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.noDelete).performClick();
        waitUntil("the dialog closed", () -> shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class) == null);
        assertNull(shown(main.getSupportFragmentManager(), BoostFragment.class));
        try {
            server.markProfilePromotionPaid(me);
            throw new AssertionError("an order was placed");
        } catch (IllegalStateException expected) {
            // the billing side holds no order: nothing to pay
        }

        server.stop();
        confirmPromote(promote);
        waitUntil("the generic error", () -> main.getString(R.string.onError).equals(lastToast()));
        waitUntil("the boost dialog closed", () -> shown(main.getSupportFragmentManager(), BoostFragment.class) == null);
        assertEquals("Promote", promote.getText().toString());
    }

    private void makeBusiness() throws IOException {
        call("POST", "api/user/bussiness_account", Map.of("account_type", "Pet shop"));
    }

    /** Opens the app on the own profile and waits for it to load; returns its promote button. */
    private TextView promoteButton() {
        main = (MainActivity) launch();
        main.findViewById(R.id.ic_profile).performClick();
        waitUntil("the own profile", () -> (profile = shown(main.getSupportFragmentManager(), MyProfileFragment.class)) != null
                && profile.getView().findViewById(R.id.profileView).getVisibility() == View.VISIBLE);
        return profile.getView().findViewById(R.id.promote);
    }

    /** Taps promote and answers the confirm dialog with its promote button. */
    private void confirmPromote(TextView promote) {
        promote.performClick();
        waitUntil("the confirm dialog", () -> shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class) != null);
        shown(main.getSupportFragmentManager(), ConfirmPromoteProfileDialog.class).getView().findViewById(R.id.delete).performClick();
    }

    // ---- shared ----

    /** The fragment of this type that is on screen (through nested fragment managers), or null. */
    private static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
                if (type.isInstance(f)) {
                    return type.cast(f);
                }
                T inner = shown(f.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The text of the last toast the app showed (its own toast layout), or null. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }

    /** One call on the backend replacement as the signed-in user; returns the envelope. */
    private JSONObject call(String method, String path, Map<String, String> form) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (form == null) {
            return send(request.method(method, null));
        }
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        return send(request.method(method, body.build()));
    }

    private static JSONObject send(Request.Builder request) throws IOException {
        request.header("Authorization", SessionStore.getToken());
        try (okhttp3.Response answer = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(answer.body().string());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
