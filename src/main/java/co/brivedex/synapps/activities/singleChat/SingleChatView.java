/*
 * Callbacks the chat presenter drives: list-load progress, send progress with the input locked,
 * loaded message pages, and three ways to report a message or error.
 */
package co.brivedex.synapps.activities.singleChat;

import co.brivedex.synapps.models.messages.Message;

import java.util.List;

public interface SingleChatView {
    void showSendingProgress();

    void hideSendingProgress();

    void hideProgress();

    void showMessage(String message);

    void showMessages(List<Message> messages);

    void showProgress();

    void showError(String message);

    void showGenericError(String message);


}
