/*
 * These tests cover the explore tab. It shows a row of 8 category tabs above a pager of walls, one
 * wall per category, each a grid of posts. The tests make owners with a pet_type through profile
 * fields and share posts as them. Then they check which wall shows which post, that choosing a tab
 * moves the pager, that a cell opens its post, and that a refresh reloads a wall. Walls are
 * located through the pager's child fragments by their "ID_KEY" argument.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;


import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.fragments.searchChildFragment.SearchChildFragment;
import co.brivedex.synapps.fragments.searchFragment.SearchFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostFragment;

/** Explore: category tabs over each category's wall, a cell opens the post. */
public class ExploreTest extends ExploreBase {

    @Test
    public void exploreShowsEachCategoryWallAndOpensAPost() throws Exception {
        // rex gets pet_type 1 and tom pet_type 2. Each of walls 1 and 2 then shows one post, so a
        // wall holds the posts of owners with that pet_type.
        share(tokens.get(person("rex", "pet_type", "1")), "woof", null);
        int catPost = share(tokens.get(person("tom", "pet_type", "2")), "meow", null);
        signIn("me");

        MainActivity main = mainOn(R.id.ic_public);
        // The test waits for all 8 tabs as well as the fragment, so reading the first tab's label
        // does not race the list's loading.
        waitUntil("the categories", () -> shown(main, SearchFragment.class) != null
                && tabs(main).getAdapter().getItemCount() == 8);
        SearchFragment search = shown(main, SearchFragment.class);
        RecyclerView tabs = tabs(main);
        assertEquals("Dog", ((TextView) tabs.getChildAt(0).findViewById(R.id.username)).getText().toString());
        RecyclerView dogs = wall(search, 1);
        waitUntil("the dog wall", () -> dogs.getAdapter().getItemCount() == 1);

        // Tab 1 selects pager page 1, which holds category 2: tabs and pages count from 0 and
        // categories from 1.
        tabs.getChildAt(1).performClick();
        ViewPager pager = search.getView().findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView cats = wall(search, 2);
        // The test also waits for a bound cell, because it clicks child 0 next.
        waitUntil("the cat wall", () -> cats.getAdapter().getItemCount() == 1 && cats.getChildCount() == 1);
        cats.getChildAt(0).performClick();
        waitUntil("the post", () -> shown(main, SinglePostFragment.class) != null);
        assertEquals(catPost, shown(main, SinglePostFragment.class).getArguments().getInt("postId"));
    }

    @Test
    public void aWallHidesPrivateOwnersPostsAndPullingRefreshesIt() throws Exception {
        int rex = person("rex", "pet_type", "1");
        share(tokens.get(rex), "woof", null);
        // kim also has pet_type 1 but a private profile. The dog wall still shows one post, so the
        // private owner's post is left out.
        share(tokens.get(person("kim", "pet_type", "1", "is_private", "1")), "private woof", null);
        signIn("me");
        MainActivity main = mainOn(R.id.ic_public);
        waitUntil("explore", () -> shown(main, SearchFragment.class) != null && tabs(main).getAdapter().getItemCount() == 8);
        SearchFragment search = shown(main, SearchFragment.class);
        RecyclerView dogs = wall(search, 1);
        waitUntil("the dog wall", () -> dogs.getAdapter().getItemCount() == 1);

        share(tokens.get(rex), "woof again", null);
        // The refresh is triggered by calling onRefresh on the category 1 page found in the child
        // fragments, rather than by a pull gesture.
        for (Fragment page : search.getChildFragmentManager().getFragments())
            if (page instanceof SearchChildFragment && page.getArguments().getInt("ID_KEY") == 1)
                ((SearchChildFragment) page).onRefresh();
        // The second count of 2 shows the refresh fetched rex's new post.
        waitUntil("the refreshed wall", () -> dogs.getAdapter().getItemCount() == 2);
    }

    static RecyclerView tabs(Activity activity) {
        return activity.findViewById(R.id.recyclerTypes);
    }

    /** The grid of the category's page (the pager keeps the pages next to the current one). */
    static RecyclerView wall(SearchFragment search, int category) {
        // Pages that have no view yet, or no longer have one, are skipped, since their grid cannot
        // be found.
        for (Fragment page : search.getChildFragmentManager().getFragments())
            if (page instanceof SearchChildFragment && page.getArguments().getInt("ID_KEY") == category && page.getView() != null)
                return page.getView().findViewById(R.id.recyclerPosts);
        // No page with a view matched the category, so the test fails here instead of returning
        // null.
        throw new AssertionError("no page for category " + category);
    }
}
