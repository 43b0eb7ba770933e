package co.brivedex.synapps.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import java.util.HashMap;
import java.util.Map;

import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;

/** Shared steps of the explore, search, map and chat tests. */
abstract class ExploreBase extends BackendTest {
    final Map<Integer, String> tokens = new HashMap<>();

    /** Another user with these profile fields (pet_type, breeds, lat, long...); returns the id. */
    int person(String username, String... fields) throws Exception {
        int id = server.createUser(username, PASSWORD, null, username + "@mail.test");
        tokens.put(id, token(username, PASSWORD));
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) form.put(fields[i], fields[i + 1]);
        if (fields.length > 0) call(tokens.get(id), "POST", "api/user", form);
        return id;
    }

    /** Sends a chat message as the token's owner (postId 0: text only). */
    void send(String token, int to, String message, int postId) {
        call(token, "POST", "api/user/conversations/send/" + to, Map.of("message", message, "post_id", String.valueOf(postId)));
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
