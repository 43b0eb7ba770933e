package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.fragments.editPostFragment.EditPostFragment;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;

/** Finding a city for a post's location: the chosen city comes back to the screen that asked. */
public class CityTest extends ExploreBase {

    /** Home feed, the own post's menu, edit, location: the city search, over the edit screen. */
    private SearchCity openCities(MainActivity main) {
        waitUntil("the feed", () -> visible(main, HomeFragment.class) != null);
        RecyclerView feed = rows(visible(main, HomeFragment.class).getView(), R.id.recyclerView, 1);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        waitUntil("the post menu", () -> dialog(main) != null);
        dialog(main).getView().findViewById(R.id.edit).performClick();
        waitUntil("the edit screen", () -> visible(main, EditPostFragment.class) != null);
        visible(main, EditPostFragment.class).getView().findViewById(R.id.location).performClick();
        return follow(main);
    }

    @Test
    public void aChosenCityBecomesThePostsLocation() throws Exception {
        signIn("me");
        int post = others.post(others.token("me", PASSWORD), "at home");
        MainActivity main = mainOn(R.id.ic_home);
        SearchCity cities = openCities(main);
        View edit = visible(main, EditPostFragment.class).getView();

        ((SearchView) cities.findViewById(R.id.searchView)).setQuery("shir", false);
        RecyclerView found = rows(cities.getWindow().getDecorView(), R.id.recycler, 1);
        assertEquals("Shiraz", text(found, 0, R.id.text));
        found.getChildAt(0).performClick();
        assertTrue(cities.isFinishing());
        waitUntil("the city on the edit screen", () -> "Shiraz".equals(((TextView) edit.findViewById(R.id.locationName)).getText().toString()));

        edit.findViewById(R.id.Done).performClick();
        String token = others.token("me", PASSWORD);
        waitUntil("the saved location", () -> {
            try {
                return others.get(token, "api/user/posts/" + post).getJSONObject("data").getInt("county_id") == 5;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void clearedTextSearchesNothingAndAnUnknownNameFindsNoCity() throws Exception {
        signIn("me");
        others.post(others.token("me", PASSWORD), "at home");
        SearchCity cities = openCities(mainOn(R.id.ic_home));
        SearchView bar = cities.findViewById(R.id.searchView);
        bar.setQuery("shir", false);
        RecyclerView found = rows(cities.getWindow().getDecorView(), R.id.recycler, 1);

        bar.setQuery("atlantis", false);
        waitUntil("no city", () -> found.getAdapter().getItemCount() == 0);
        bar.setQuery("", false);
        waitUntil("an idle screen", () -> true);
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.GONE, cities.findViewById(R.id.progressBar).getVisibility());
    }

    private static DialogFragment dialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        return null;
    }
}
