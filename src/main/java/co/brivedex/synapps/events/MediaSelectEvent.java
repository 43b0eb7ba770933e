/*
 * Pairs a Message with an int position; both are set in the constructor and exposed only through
 * getters.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.messages.Message;

public class MediaSelectEvent {
    private int position;
    private Message media;

    public MediaSelectEvent(int position, Message media) {
        this.position = position;
        this.media = media;
    }

    public Message getMedia() {
        return media;
    }

    public int getPosition() {
        return position;
    }
}
