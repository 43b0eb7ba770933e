/*
 * Sends a new privacy flag to the server and reports back through a SettingView. updatePrivacy()
 * shows progress and runs the request on the io scheduler, delivering on the main thread. It hides
 * progress in both onSuccess() and onFailure(), and on success either shows the server's message
 * or posts an EditProfileEvent. Every subscription goes into one CompositeDisposable that
 * dispose() releases.
 */
package co.brivedex.synapps.fragments.settingFragment;

import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.events.EditProfileEvent;
import co.brivedex.synapps.models.EditProfileUpdateResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class SettingPresenter {

    private final ApiService apiService;
    private final SettingView view;
    private CompositeDisposable disposables;

    SettingPresenter(ApiService apiService, SettingView view) {
        this.apiService = apiService;
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    void dispose() {
        disposables.dispose();
    }

    /**
     * For example, updatePrivacy(1) sends the text body "1" with type text/plain.
     */
    void updatePrivacy(int is_private) {
        RequestBody isPrivate = toRequestBody(Integer.toString(is_private));
        view.showProgress();

        apiService.updatePrivacy(isPrivate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<EditProfileUpdateResponse>() {
                    @Override
                    protected void onSuccess(EditProfileUpdateResponse response) {
                        view.hideProgress();
                        // A reply flagged as an error still arrives through onSuccess(); only its
                        // message is shown, and no event is posted.
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else {
                            // The updated profile is broadcast so open screens refresh their switches.
                            if (response.getData() != null)
                                EventBus.getDefault().post(new EditProfileEvent(response.getData()));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each request to the container lets dispose() cancel it; RxJava
                        // disposes at once anything added after the container itself was disposed.
                        disposables.add(d);
                    }
                });
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
