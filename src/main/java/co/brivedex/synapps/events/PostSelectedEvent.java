/*
 * Holds the PostModel reference passed in and returns that same object from getPost.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.PostModel;

public class PostSelectedEvent {
    private PostModel post;

    public PostSelectedEvent(PostModel post) {
        this.post = post;
    }

    public PostModel getPost() {
        return post;
    }
}
