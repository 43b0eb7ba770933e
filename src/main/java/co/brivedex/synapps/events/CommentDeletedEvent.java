package co.brivedex.synapps.events;

/**
 * Posted once a comment is deleted on the server; carries the post and the comment ids.
 */
public class CommentDeletedEvent {
    private int postId;
    private int commentId;

    public CommentDeletedEvent(int postId, int commentId) {
        this.postId = postId;
        this.commentId = commentId;
    }

    public int getPostId() {
        return postId;
    }

    public int getCommentId() {
        return commentId;
    }
}
