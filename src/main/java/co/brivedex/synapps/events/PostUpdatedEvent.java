/*
 * Holds the given PostModel reference; getPost returns that same object.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.PostModel;

public class PostUpdatedEvent {
    private PostModel post;

    public PostUpdatedEvent(PostModel post) {
        this.post = post;
    }

    public PostModel getPost() {
        return post;
    }
}
