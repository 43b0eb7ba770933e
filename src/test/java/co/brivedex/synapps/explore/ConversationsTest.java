/*
 * This test checks the conversations list through its paging and refresh. It creates 22 senders,
 * then checks the first page and the order, scrolls to load the rest, and adds a newer sender. It
 * then refreshes, which returns to one page with that sender on top, and taps the top row to open
 * the chat with that user.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.fragments.directFragment.DirectFragment;

/** The conversations page: newest first, paged on scrolling down, refreshed on pulling, a row opens the chat. */
public class ConversationsTest extends ExploreBase {

    @Test
    public void conversationsPageRefreshAndOpenAChat() throws Exception {
        int me = signIn("me");
        for (int i = 1; i <= 22; i++) send(tokens.get(person("friend" + i)), me, "hi from " + i, 0);
        MainActivity main = conversations();
        DirectFragment page = shown(main, DirectFragment.class);
        RecyclerView list = rows(page.getView(), R.id.recycler, 20);
        // Newest first: friend22 wrote last, so that row is at position 0, with its last message
        // as the description.
        assertEquals("friend22", text(list, 0, R.id.title));
        assertEquals("hi from 22", text(list, 0, R.id.desc));

        // Scrolling far down reaches the end of the first 20 rows, which loads the remaining 2.
        list.scrollBy(0, 100000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 22);

        int zoe = person("zoe");
        send(tokens.get(zoe), me, "new here", 0);
        page.onRefresh();
        // A refresh reloads from the first page, so the count drops from 22 back to 20.
        waitUntil("the refreshed list", () -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(0);
        waitUntil("the top", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("zoe", text(list, 0, R.id.title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SingleChat chat = follow(main);
        // The chat receives the other user's id under "_userId".
        assertEquals(zoe, chat.getIntent().getIntExtra("_userId", 0));
    }
}
