package co.brivedex.synapps.fragments.homeFragment;

import androidx.annotation.NonNull;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.ActionDispatcher;
import co.brivedex.synapps.models.PostsPageResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns requested page numbers into getFollowingPosts calls, and reports loading, errors and posts
 * to the view.
 */
public class HomePresenter extends ActionDispatcher {

    private PublishProcessor<Integer> pageRequests = PublishProcessor.create(); //it's like subject in rx
    private final HomeView                 view;
    private CompositeDisposable disposables;

    HomePresenter( ApiService postRepository, @NonNull HomeView view) {
        this.service  = postRepository;
        this.view         = view;
        this.disposables  = new CompositeDisposable();
        // An error result shows an error. A result with no data or no posts shows nothing, though
        // hideLoading has already run. Otherwise the posts are shown.
        disposables.add(pageRequests.toSerialized().onBackpressureDrop().concatMap(page-> {
            view.showLoading();
            return fetchPage(page);

        }).subscribe( result -> {
            if (result.isError()) view.showError(result.getMessage());
            else if(result.getData() == null || result.getData().getPosts()==null) return;
            else view.showPosts(result.getData().getPosts());
        }));
    }

    private Flowable<PostsPageResponse> fetchPage(int page) {
        // The response is observed on the main thread. hideLoading runs before the result is
        // forwarded, so the view leaves the loading state for every result that arrives. The inner
        // subscription is tied to the emitter, so dispose cancels requests still in flight.
        return Flowable.create(emitter -> emitter.setDisposable(service.getFollowingPosts(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(postsPageResponse -> {
                    view.hideLoading();
                    emitter.onNext(postsPageResponse);
                    emitter.onComplete();
                }, throwable -> {
                    view.hideLoading();
                    emitter.onComplete();
                })), BackpressureStrategy.BUFFER);
    }

    /**
     * This is final: a disposed CompositeDisposable disposes anything added later, so the
     * presenter cannot be reused.
     */
    public void dispose() {
        disposables.dispose();
    }

    /**
     * Callers start pages at 1.
     */
    void requestPage(int page) {
        pageRequests.onNext(page);
    }
}
