/*
 * Callbacks through which DeleteCommentPresenter reports the three outcomes of a delete.
 */
package co.brivedex.synapps.deletecomment;

public interface DeleteCommentView {


    void onSuccess(String error);

    void onError(String error);

    void onCommentDeleted();
}
