package co.brivedex.synapps.activities.chats;

import co.brivedex.synapps.models.chat.Conversation;

import java.util.List;

/**
 * View contract of the chats list screen.
 */
public interface ChatsView {

    void hideLoading();
    void showMessage(String message);
    /**
     * Receives one page of conversations. The implementation decides whether to replace or append.
     */
    void showChats(List<Conversation> chats);
    void showLoading();
}
