/*
 * Callbacks the presenter uses to show progress, loaded conversations or an error message.
 */
package co.brivedex.synapps.fragments.directFragment;

import co.brivedex.synapps.models.chat.Conversation;

import java.util.List;

public interface DirectView {
    void hideProgress();

    void showMessage(String error);

    void showChats(List<Conversation> chats);

    void showProgress();
}
