/*
 * Holds the PostModel reference given to the constructor and returns that same object from
 * getPost.
 */
package co.brivedex.synapps.events;

import co.brivedex.synapps.models.PostModel;

public class PostDeletedEvent {
    private PostModel post;

    public PostDeletedEvent(PostModel post) {
        this.post = post;
    }

    public PostModel getPost() {
        return post;
    }
}
