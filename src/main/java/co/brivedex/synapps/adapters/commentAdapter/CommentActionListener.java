/*
 * Callbacks a comment row fires for a delete request and for like toggles, keyed by comment id.
 */
package co.brivedex.synapps.adapters.commentAdapter;

public interface CommentActionListener {

    void onDeleteRequested(int position, int commentId);

    void onUnlikeClick(int commentId);

    void onLikeClick(int commentId);
}
