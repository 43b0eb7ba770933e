/*
 * Requests storage read and write access, then sets up a video trimmer on the path passed in the
 * intent. When trimming finishes, it opens the video post screen with the trimmed file and the
 * trimmer's size. A refused request closes the screen, as do cancel and a SearchClearedEvent. The
 * permission subscription lives in a composite that onDestroy disposes, together with
 * unregistering from the event bus.
 */
package co.brivedex.synapps.activities.filterVideo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.events.SearchClearedEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;


import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 *  فعالیت خبری است که کاربر ویدیو خود را ریش و برش میزند
 *  - اکشن ها
 *              1- دسترسی به حافظه
 *              2- ویدیو ترمیم شونده
 *              3- مسیر های مورد نیاز
 */
public class FilterVideo extends AppCompatActivity implements OnTrimVideoListener, OnK4LVideoListener {

    /**
     * Holds the permission request so onDestroy can drop it if the screen closes before the user
     * answers.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Stays null until a trim starts; getResult checks for that before dismissing.
     */
    private co.brivedex.synapps.core.utils.LoadingDialogManager videoHelper;

    K4LVideoTrimmer videoTrimmer;

    private RxPermissions permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        setContentView(R.layout.activity_filter_video);
        ButterKnife.bind(this);

        // Both objects must exist before requestStoragePermission, which uses the first and adds
        // to the second. ButterKnife.bind above must also have run, so videoTrimmer is set by the
        // time initTrimmer is reached.
        permissions = new RxPermissions(this);
        disposables = new io.reactivex.disposables.CompositeDisposable();

        requestStoragePermission();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

    }

    /**
     * وقتی استوری گذاشته میشود این عمل را انجام میدهد و به صفحه قبل میرود
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onPostCreated(SearchClearedEvent event) {
        finish();
    }

    /**
     * در صورت دسترسی مقدار دهی اولیه
     */
    private void initTrimmer() {
        // Stays empty if there is no incoming intent; otherwise it takes the EXTRA_VIDEO_PATH
        // extra.
        String path = "";
        Intent incomingIntent = getIntent();
        if (incomingIntent != null)
            path = incomingIntent.getStringExtra("EXTRA_VIDEO_PATH");

        videoTrimmer.setMaxDuration(60);
        videoTrimmer.setOnTrimVideoListener(this);
        videoTrimmer.setOnK4LVideoListener(this);

        // Trimmed output is written under the public Movies directory, which needs the storage
        // access requested before this runs.
        String destinationPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        videoTrimmer.setDestinationPath(destinationPath);
        videoTrimmer.setVideoURI(Uri.parse(path));
        videoTrimmer.setVideoInformationVisibility(true);

    }

    /**
     * برای در خواست دسترسی خواندن از حافظه
     */
    private void requestStoragePermission() {
        disposables.add(
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(
                                granted -> {
                                    // With several permissions, RxPermissions emits one boolean,
                                    // true only when all of them are granted.
                                    if (granted) {
                                        initTrimmer();
                                    } else {
                                        // A refusal closes this screen. initTrimmer runs only
                                        // after a grant.
                                        finish();
                                    }
                                }
                        )
        );
    }

    /**
     * Empty: neither readiness nor a trimmer error changes this screen.
     */
    @Override
    public void onVideoPrepared() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onTrimStarted() {
        // Shows the shared loading dialog while the trim runs; getResult dismisses it.
        videoHelper = co.brivedex.synapps.core.utils.LoadingDialogManager.getInstance();
        videoHelper.show(this, false);
    }

    @Override
    public void cancelAction() {
        finish();
    }

    @Override
    public void getResult(Uri contentUri) {
        if (videoHelper != null) {
            videoHelper.dismiss();
        }
        // runOnUiThread makes the launch happen on the main thread, whichever thread delivers the
        // result. The post screen gets the file path and the trimmer view's width and height.
        runOnUiThread(() -> ActivityLauncher.launchCreateVideoPost(FilterVideo.this, contentUri.getPath(), videoTrimmer.getWidth(), videoTrimmer.getHeight()));
    }


}
