/*
 * Callbacks for like, update, removal, share and added-comment events on a post, each given the
 * row index and the post id.
 */
package co.brivedex.synapps.adapters.postAdapterHandlers;

public interface PostActionListener {
    void onItemLiked(int index, int postId);

    void onItemUpdated(int index, int postId);

    void onItemRemoved(int index, int postId);

    void onItemShared(int index, int postId);

    void onCommentAdded(int index, int postId);
}
