/*
 * Holds the edit-post state (tagged people, page, privacy) and sends it with the new text to
 * ApiService.updatePost, reporting progress and outcome to an EditPostView. loadTaggedPeople or
 * setTaggedPeople fill the tag list. submitEdit reads the list together with page and privacy at
 * the moment it is called. Both network and list subscriptions go into one CompositeDisposable,
 * which dispose() ends.
 */
package co.brivedex.synapps.fragments.editPostFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.models.PeoplesModel;
import co.brivedex.synapps.models.PostDetailResponse;
import co.brivedex.synapps.models.TaggedPeopleModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class TaggedPeoplePresenter {

    private final ApiService api;
    private final EditPostView view;
    /**
     * Collects every subscription made here so dispose() can cancel in-flight requests when the
     * screen goes away.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Sent as the page part of the update request; it stays 1 unless setPage changes it.
     */
    private int page = 1;
    /**
     * Sent as the privacy part, formatted with Integer.toString; it stays 0 unless setPrivacy
     * changes it.
     */
    private int privacy = 0;
    /**
     * Replaced as a whole by loadTaggedPeople and setTaggedPeople rather than edited in place;
     * getTaggedPeople hands out this same list.
     */
    private List<TaggedPeopleModel> taggedPeople;

    TaggedPeoplePresenter(ApiService api, EditPostView view) {
        this.api = api;
        this.view = view;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.taggedPeople = new ArrayList<>();
    }

    /**
     * Every multipart field of the update request is sent as a text/plain body built from its
     * string form.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Keeps only id and username from each PeoplesModel, in the same order; an empty input gives
     * an empty list.
     */
    private List<TaggedPeopleModel> toTaggedPeople(List<PeoplesModel> modelList) {
        List<TaggedPeopleModel> taggedPeopleList = new ArrayList<>();
        for (PeoplesModel model :
                modelList) {
            taggedPeopleList.add(new TaggedPeopleModel(model.getId(), model.getUsername()));
        }
        return taggedPeopleList;
    }

    /**
     * Builds the comma-separated id list: ids 5, 9, 12 give "5,9,12", a single id 7 gives "7", and
     * an empty list gives "". The first element is written by starting a new builder, and each
     * later one is prefixed with a comma.
     */
    private String joinTaggedIds() {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (TaggedPeopleModel people :
                taggedPeople) {
            if (!first) {
                sb.append(",");
                sb.append(people.getId());
                continue;
            }
            sb = new StringBuilder(people.getId() + "");
            first = false;
        }
        return sb.toString();

    }

    int getTaggedCount() {
        return taggedPeople.size();
    }

    void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    /**
     * Shows loading first; hideLoading is called on both success and failure paths, so each submit
     * is balanced.
     */
    void submitEdit(int postId, String text) {
        view.showLoading();
        // The ids are wrapped in brackets, so tags 5 and 9 give "[5,9]" and no tags give "[]".
        String mentions = "[" + joinTaggedIds() + "]";
        RequestBody mentionsBody = toRequestBody(mentions);
        RequestBody pageBody = toRequestBody(Integer.toString(page));
        RequestBody textBody = toRequestBody(text);
        // The location part is always sent as the literal "[]"; nothing in this presenter sets a
        // location.
        RequestBody nullLocation = toRequestBody("[]");
        RequestBody privacyBody = toRequestBody(Integer.toString(privacy));
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread, so the view callbacks below run on the UI thread.
        api.updatePost(postId, mentionsBody, pageBody, textBody, nullLocation, privacyBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).serialize().subscribe(new BaseObserver<PostDetailResponse>() {
            @Override
            protected void onSuccess(PostDetailResponse data) {
                view.hideLoading();
                // A response flagged as an error shows the server message; a non-error response
                // with null data only hides loading and calls nothing else on the view.
                if (data.isError()) {
                    view.showMessage(data.getMessage());
                } else if (data.getData() != null) {
                    view.onPostEdited(data.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }
        });
    }

    void loadTaggedPeople(List<PeoplesModel> taggedPeople) {
        // Observable.just evaluates toTaggedPeople immediately on the calling thread; only
        // delivery moves to the main thread, where the list is swapped and the view is told to
        // redraw tags.
        Observable.just(toTaggedPeople(taggedPeople)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<TaggedPeopleModel>>() {
            @Override
            protected void onSuccess(List<TaggedPeopleModel> data) {
                TaggedPeoplePresenter.this.taggedPeople = data;
                view.refreshTags();
            }

            @Override
            protected void onFailure(Throwable e) {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                disposables.add(d);
            }
        });
    }

    /**
     * Returns the held list itself, so callers that modify it change what submitEdit sends.
     */
    List<TaggedPeopleModel> getTaggedPeople() {
        return this.taggedPeople;
    }

    void setPage(int page) {
        this.page = page;
    }

    void setTaggedPeople(List<TaggedPeopleModel> taggedPeople) {
        this.taggedPeople = taggedPeople;
    }

    /**
     * After this, the CompositeDisposable disposes any subscription added to it at once, so later
     * submitEdit or loadTaggedPeople calls fire their request but never deliver to the view.
     */
    void dispose() {
        disposables.dispose();
    }
}
