package co.brivedex.synapps.fragments.pickerGalleryFragment;

import co.brivedex.synapps.core.picker.AlbumFolder;
import co.brivedex.synapps.core.picker.AlbumScanner;

import io.reactivex.disposables.a_2;
import io.reactivex.disposables.b_2;
import io.reactivex.o;
import io.reactivex.s;

import java.util.ArrayList;

/**
 * Loads album folders from the scanner and passes them to the view. Subscriptions are kept so
 * dispose can cancel them.
 */
class PickerGalleryPresenter {

    private final PickerGalleryView view;
    private a_2 disposables;
    private final AlbumScanner scanner;


    PickerGalleryPresenter(AlbumScanner scanner, PickerGalleryView view) {
        this.scanner = scanner;
        this.view = view;
        disposables = new a_2();

    }

    void loadAlbums() {

        // the whole scan result is emitted as a single item
        o.<ArrayList<AlbumFolder>>a(scanner.a())
                .b(io.reactivex.e0.b_2.b())
                .a(io.reactivex.y.b.a_2.a())
                .b()
                .subscribe(new s<ArrayList<AlbumFolder>>() {
                    @Override
                    public void onSubscribe(b_2 d) {

                        disposables.b(d);
                    }

                    @Override
                    public void onNext(ArrayList<AlbumFolder> albums) {

                        view.showAlbums(albums);
                    }

                    // Errors are ignored, so the view receives nothing and the grid stays empty.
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
     * Exposed so the fragment can add its permission subscription to the same container.
     */
    public a_2 getDisposables() {
        return disposables;
    }
}
