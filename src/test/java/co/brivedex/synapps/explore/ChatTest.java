/*
 * These tests drive the chat screen through its real views. Each test first creates users and
 * messages through backend calls, then opens the conversations page and taps its only row to reach
 * SingleChat. It then acts on views and checks both the screen and what the backend holds. The
 * cases are: showing and sending a message, loading older messages on scrolling up, the send
 * button's enabled state, taps on a shared post and on the avatar, a refused send, and a failed
 * load followed by a good one.
 */
package co.brivedex.synapps.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.singleChat.SingleChat;
import co.brivedex.synapps.fragments.customerProfileFragment.CustomerProfileActivity;
import co.brivedex.synapps.fragments.directFragment.DirectFragment;
import co.brivedex.synapps.fragments.singlePostFragment.SinglePostActivity;
import io.reactivex.plugins.RxJavaPlugins;

/** The conversations page and the chat with one user. */
public class ChatTest extends ExploreBase {

    /** Opens the chat of the one conversation on the conversations page. */
    private SingleChat openChat() {
        // rows waits for exactly one conversation with at least one bound row, so each test must
        // create its message before calling this, and from one user only.
        MainActivity main = conversations();
        RecyclerView list = rows(shown(main, DirectFragment.class).getView(), R.id.recycler, 1);
        list.getChildAt(0).performClick();
        // The click starts the chat from the main screen, and follow hands back that started
        // screen as the SingleChat this method returns.
        return follow(main);
    }

    /** The text field at the bottom (the message rows hold views of the same id). */
    private static EditText field(SingleChat chat) {
        // Searching the whole window for R.id.text can land on a message row's view. Starting from
        // the send button's parent limits the search to the bar that holds the send button.
        return ((android.view.View) chat.findViewById(R.id.send).getParent()).findViewById(R.id.text);
    }

    @Test
    public void chatShowsTheMessagesAndSendsOne() throws Exception {
        int anna = person("anna");
        int me = signIn("me");
        // The message must exist before the chat opens, since openChat needs one conversation row
        // and the chat loads its messages when it opens.
        send(tokens.get(anna), me, "hello me", 0);
        SingleChat chat = openChat();
        RecyclerView messages = rows(chat.getWindow().getDecorView(), R.id.recycler, 1);
        assertEquals("hello me", text(messages, 0, R.id.text));

        EditText field = field(chat);
        field.setText("hi anna");
        chat.findViewById(R.id.send).performClick();
        // The count goes from 1 to 2 because the sent message is added after the received one. The
        // test waits rather than asserting at once because sending goes through the backend.
        waitUntil("the sent message", () -> messages.getAdapter().getItemCount() == 2);
        assertEquals("hi anna", text(messages, 1, R.id.text));
        // The field is emptied only after a successful send. The refused case below keeps the
        // text.
        assertEquals("", field.getText().toString());
        // Anna's copy of the conversation with me, read from the backend, proves the message was
        // stored and not only drawn on screen.
        JSONArray held = get(tokens.get(anna), "api/user/conversations/" + me).getJSONObject("data").getJSONArray("data");
        assertEquals(2, held.length());
        assertTrue(held.toString().contains("hi anna"));
    }

    @Test
    public void olderMessagesComeOnScrollingUp() throws Exception {
        int anna = person("anna");
        int me = signIn("me");
        for (int i = 1; i <= 25; i++) send(tokens.get(anna), me, "message " + i, 0);
        SingleChat chat = openChat();
        // The first load shows 20 of the 25 messages, with the newest last. Messages 6 to 25 sit
        // at positions 0 to 19, so message 25 is at 19.
        RecyclerView messages = rows(chat.getWindow().getDecorView(), R.id.recycler, 20);
        assertEquals("message 25", text(messages, 19, R.id.text));

        // Scrolling far up reaches the top of the list, which loads the older page. Its 5 messages
        // bring the count to 25.
        messages.scrollBy(0, -100000);
        waitUntil("the older page", () -> messages.getAdapter().getItemCount() == 25);
        messages.scrollToPosition(0);
        // text throws for a row that is not bound, so the test waits until position 0 has a view
        // holder after the jump.
        waitUntil("the top", () -> messages.findViewHolderForAdapterPosition(0) != null);
        assertEquals("message 1", text(messages, 0, R.id.text));
    }

    @Test
    public void sendWaitsForTextAndASharedPostOrTheAvatarOpenTheirScreens() throws Exception {
        int anna = person("anna");
        int me = signIn("me");
        int post = share(tokens.get(anna), "look", null);
        // An empty text with a post id gives a message that carries only the shared post.
        send(tokens.get(anna), me, "", post);
        SingleChat chat = openChat();
        TextView send = chat.findViewById(R.id.send);
        // The button follows the field's text: it is off while the field is empty and on as soon
        // as the field holds something.
        assertFalse(send.isEnabled());
        field(chat).setText("x");
        assertTrue(send.isEnabled());
        field(chat).setText("");
        assertFalse(send.isEnabled());

        RecyclerView messages = rows(chat.getWindow().getDecorView(), R.id.recycler, 1);
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.post).performClick();
        SinglePostActivity single = follow(chat);
        assertEquals(post, single.getIntent().getIntExtra("postId", 0));

        // R.id.image on the chat screen is the other user's picture. Tapping it opens that user's
        // profile with the id in "userId".
        chat.findViewById(R.id.image).performClick();
        CustomerProfileActivity profile = follow(chat);
        assertEquals(anna, profile.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void aRefusedMessageShowsWhyAndKeepsTheText() throws Exception {
        int anna = person("anna");
        int me = signIn("me");
        send(tokens.get(anna), me, "bye", 0);
        SingleChat chat = openChat();
        rows(chat.getWindow().getDecorView(), R.id.recycler, 1);
        // The block happens after the chat has loaded, so the screen does not know about it until
        // the send is answered.
        call(tokens.get(anna), "POST", "api/user/block", Map.of("user_id", String.valueOf(me)));

        EditText field = field(chat);
        field.setText("are you there?");
        chat.findViewById(R.id.send).performClick();
        // The test waits for both a toast and the field being enabled again, so the checks run
        // only after the send has been answered.
        waitUntil("the answer", () -> lastToast() != null && field.isEnabled());
        assertEquals("You can't send messages to this user.", lastToast());
        assertEquals("are you there?", field.getText().toString());
        // The refused message is not added, so the list still holds only "bye".
        assertEquals(1, rows(chat.getWindow().getDecorView(), R.id.recycler, 1).getAdapter().getItemCount());
    }

    @Test
    public void aChatThatFailsToLoadShowsTheErrorAndLoadsWhenOpenedAgain() throws Exception {
        int anna = person("anna");
        int me = signIn("me");
        send(tokens.get(anna), me, "hello me", 0);
        // The backend is made to fail the load of this conversation, and fail(null) lifts that
        // later.
        server.fail("api/user/conversations/" + anna);
        List<Throwable> errors = new ArrayList<>();
        // The global RxJava handler collects errors that reach no subscriber. The empty list
        // asserted below shows the failure went to the screen's own error handling.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            SingleChat chat = openChat();
            // The wait also ends on a collected error, so that case fails on the assertion instead
            // of timing out.
            waitUntil("the failed load", () -> lastToast() != null || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertEquals(chat.getString(R.string.onError), lastToast());
            assertEquals(View.INVISIBLE, chat.findViewById(R.id.progressBar).getVisibility());
        } finally {
            // Resetting in finally restores the default handler even when an assertion fails.
            RxJavaPlugins.reset();
        }

        server.fail(null);
        // Opening the chat again after the failure is lifted shows the message, so the failed load
        // left nothing that blocks the next one.
        SingleChat again = openChat();
        assertEquals("hello me", text(rows(again.getWindow().getDecorView(), R.id.recycler, 1), 0, R.id.text));
    }
}
