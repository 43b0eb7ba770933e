/*
 * Scans device media off the main thread and passes the folder list to the view. loadAlbums wraps
 * scanner.getAllMedia in a single-item Observable, runs it on the io scheduler and delivers it on
 * the main thread. The fragment also adds its permission subscription to the shared
 * CompositeDisposable, so one dispose call ends both.
 */
package co.brivedex.synapps.fragments.pickerGalleryFragment;

import co.brivedex.synapps.core.picker.AlbumFolder;
import co.brivedex.synapps.core.picker.AlbumScanner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;

class PickerGalleryPresenter {

    private final PickerGalleryView view;
    private CompositeDisposable disposables;
    private final AlbumScanner scanner;


    PickerGalleryPresenter(AlbumScanner scanner, PickerGalleryView view) {
        this.scanner = scanner;
        this.view = view;
        disposables = new CompositeDisposable();

    }

    /**
     * Each call starts a new scan, and each result is handed to showAlbums.
     */
    void loadAlbums() {

        // the whole scan result is emitted as a single item
        Observable.<ArrayList<AlbumFolder>>fromCallable(scanner::getAllMedia)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new Observer<ArrayList<AlbumFolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // If dispose has already run, this subscription is disposed at once and no
                        // result arrives.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<AlbumFolder> albums) {

                        view.showAlbums(albums);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    void dispose() {

        disposables.dispose();
    }

    /**
     * Exposed so the fragment can add its own subscriptions and have dispose end them too.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
