package co.brivedex.synapps.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.saleWall.SaleWall;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;

/** Job 1: promote an own post from the feed's promote icon through SaleWall; payment stays with the billing side. */
public class PromotePostTest extends BackendTest {

    private HomeFragment home;

    /** Opens the app on the home feed and waits for the own post's row. */
    private RecyclerView feed(int rows) {
        MainActivity main = (MainActivity) launch();
        main.findViewById(R.id.ic_home).performClick();
        waitUntil("the home feed", () -> (home = Shop.shown(main, HomeFragment.class)) != null);
        RecyclerView list = home.getView().findViewById(R.id.recyclerView);
        waitUntil("the feed's posts", () -> Shop.rows(list) == rows);
        return list;
    }

    /** Taps the promote icon of the row and follows into SaleWall, once its plans are shown. */
    private SaleWall openSaleWall(RecyclerView list, int row) {
        Shop.row(list, row).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(home.getActivity());
        assertNotNull("SaleWall opened", wall);
        waitUntil("the order form", () -> wall.findViewById(R.id.orderView).getVisibility() == View.VISIBLE);
        return wall;
    }

    private static String text(SaleWall wall, int id) {
        return ((TextView) wall.findViewById(id)).getText().toString();
    }

    @Test
    public void promotedOnlyOncePaid() throws Exception {
        signIn("owner");
        int postId = Shop.post(server, "my dog");
        RecyclerView list = feed(1);
        assertFalse(Shop.row(list, 0).findViewById(R.id.promote).isSelected());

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
        assertFalse(post(postId).getBoolean("is_promoted"));

        wall.findViewById(R.id.back).performClick();
        assertTrue(wall.isFinishing());
        home.onRefresh();
        waitUntil("the refreshed feed", () -> Shop.rows(list) == 1);
        assertFalse(Shop.row(list, 0).findViewById(R.id.promote).isSelected());

        server.markPostPromotionPaid(postId);
        assertTrue(post(postId).getBoolean("is_promoted"));
        home.onRefresh();
        waitUntil("the promoted post", () -> Shop.row(list, 0).findViewById(R.id.promote).isSelected());
        // paid for the chosen animal wall (Cat, 2) with the chosen plan
        JSONObject catWall = Shop.call(server, "GET", "api/user/wall/2", null).getJSONObject("data");
        assertEquals(postId, catWall.getJSONArray("posts").getJSONObject(0).getJSONArray("items").getJSONObject(0).getInt("id"));
        // the icon of a promoted post opens nothing
        Shop.row(list, 0).findViewById(R.id.promote).performClick();
        assertNull(follow(home.getActivity()));
    }

    @Test
    public void fullPlanDisablesSubmitAndARefusedOrderShowsTheServersMessage() throws Exception {
        signIn("owner");
        for (int i = 0; i < 5; i++) { // five paid month-long promotions fill the month plan's five places
            int old = Shop.post(server, "old " + i);
            Shop.call(server, "POST", "api/user/wall/promote/post", Map.of("post_id", "" + old, "type_id", "4", "pet_type", "0"));
            server.markPostPromotionPaid(old);
        }
        int postId = Shop.post(server, "new");
        SaleWall wall = openSaleWall(feed(6), 0);
        Spinner plans = wall.findViewById(R.id.spinnerPickType);
        View submit = wall.findViewById(R.id.submit);
        plans.setSelection(2);
        waitUntil("the full plan's submit disabled", () -> !submit.isEnabled());
        plans.setSelection(0);
        waitUntil("a free plan's submit enabled", submit::isEnabled);

        Shop.call(server, "DELETE", "api/user/posts/" + postId, null);
        submit.performClick();
        waitUntil("the server's message", () -> "Post not found.".equals(Shop.lastToast()));
        assertNull(shadowOf(wall).getNextStartedActivity());
        assertFalse(wall.isFinishing());
    }

    @Test
    public void noAnimalCategoriesClosesTheScreen() throws Exception {
        signIn("owner");
        Shop.post(server, "my cat");
        server.clearAnimalCategories();
        Shop.row(feed(1), 0).findViewById(R.id.promote).performClick();
        SaleWall wall = follow(home.getActivity());
        waitUntil("SaleWall closed", wall::isFinishing);
        assertEquals(View.GONE, wall.findViewById(R.id.orderView).getVisibility());
    }

    private JSONObject post(int id) throws Exception {
        return Shop.call(server, "GET", "api/user/posts/" + id, null).getJSONObject("data");
    }
}
