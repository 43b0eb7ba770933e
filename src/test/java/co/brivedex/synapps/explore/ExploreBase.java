package co.brivedex.synapps.explore;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;

import java.util.HashMap;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;

/** Shared steps of the explore, search, map and chat tests. */
abstract class ExploreBase extends BackendTest {
    Accounts others;
    final Map<Integer, String> tokens = new HashMap<>();

    @Before
    public void others() {
        others = new Accounts(server.url());
    }

    /** Another user with these profile fields (pet_type, breeds, lat, long...); returns the id. */
    int person(String username, String... fields) throws Exception {
        int id = server.createUser(username, PASSWORD, null, username + "@mail.test");
        tokens.put(id, others.token(username, PASSWORD));
        if (fields.length > 0) others.update(tokens.get(id), fields);
        return id;
    }

    /** The main screen of a saved session, with its bottom bar on the given item. */
    static MainActivity mainOn(int bottomItem) {
        MainActivity main = (MainActivity) launch();
        main.findViewById(bottomItem).performClick();
        waitUntil("the tab", () -> true);
        return main;
    }

    /** The conversations page of the main screen, opened with the home feed's chat button. */
    static MainActivity conversations() {
        MainActivity main = mainOn(R.id.ic_home);
        waitUntil("the home feed", () -> main.findViewById(R.id.chat) != null);
        main.findViewById(R.id.chat).performClick();
        waitUntil("the conversations page", () -> main.findViewById(R.id.plus) != null);
        return main;
    }

    /** The fragment of this class that is on screen, searched through the nested fragment managers. */
    static <F extends Fragment> F visible(Activity activity, Class<F> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (!f.isAdded() || f.isHidden() || f.getView() == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the list shows this many rows and returns it. */
    static RecyclerView rows(View screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0);
        return list;
    }

    /** The text of a view in the list row at this adapter position. */
    static String text(RecyclerView list, int position, int viewId) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) throw new AssertionError("row " + position + " is not shown");
        return ((android.widget.TextView) row.itemView.findViewById(viewId)).getText().toString();
    }
}
