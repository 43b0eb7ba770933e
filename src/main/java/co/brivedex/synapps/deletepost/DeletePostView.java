/*
 * Callbacks through which DeletePostPresenter reports a refusal, a completed delete or a failure.
 */
package co.brivedex.synapps.deletepost;

public interface DeletePostView {


    void onSuccess(String error);

    void onPostDeleted(int postId);

    void onError(String error);


}
