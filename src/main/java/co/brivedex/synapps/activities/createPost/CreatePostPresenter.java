/*
 * Drives the create-post screen: it saves the picked media to files, builds a multipart request
 * and posts it through ApiService, reporting progress, errors and the created post to
 * CreatePostView. Image posts run submitImage, then saveBitmapToPictures, then uploadImageFile.
 * Video posts run submitVideo, then extractThumbnailAndUpload, then cacheThumbnailAndUploadVideo,
 * then uploadVideo. Each file or network step runs on the io scheduler and continues on the main
 * thread, and every subscription joins one CompositeDisposable that dispose() cancels. Post type,
 * privacy and tagged people are set on the presenter beforehand and read only when the request is
 * built.
 */
package co.brivedex.synapps.activities.createPost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.BaseObserver;
import co.brivedex.synapps.api.ApiService;
import co.brivedex.synapps.models.TaggedPeopleModel;
import co.brivedex.synapps.models.PostDetailResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreatePostPresenter {

    private final Activity activity;
    private final ApiService api;
    private final CreatePostView view;
    /**
     * Holds every subscription made here. Once dispose() has run, RxJava disposes anything added
     * afterwards at once, so a disposed presenter starts no new work that reaches the view.
     */
    private CompositeDisposable disposables;
    /**
     * Replaced wholesale by setTaggedPeople; it must not be null, since getTaggedCount and
     * buildTaggedIds read it directly.
     */
    private List<TaggedPeopleModel> taggedPeople;

    /**
     * postType and privacy are sent as their decimal strings, so the defaults go out as "0" and
     * "1" unless the setters run before a submit.
     */
    private int postType = 0;
    private int privacy = 1;
    /**
     * Results of earlier saves and extraction: once set, later submits reuse the same file or
     * bitmap for the life of the presenter instead of writing or extracting again.
     */
    private File imageFile = null;
    private File thumbnailFile = null;
    private Bitmap videoThumbnail = null;
    /**
     * Rebuilt from taggedPeople at the start of each upload, so it reflects the list only as it
     * stood at upload time.
     */
    private String taggedIds = "";


    CreatePostPresenter(Activity activity, ApiService api, CreatePostView view) {
        this.activity = activity;
        this.api = api;
        this.view = view;
        taggedPeople = new ArrayList<>();

        disposables = new CompositeDisposable();

    }

    private File saveBitmapToPictures(Bitmap finalBitmap) {
        // The app name string serves both as the folder under the public Pictures directory and as
        // the tail of the file name.
        String root = activity.getResources().getString(R.string.app_name);
        String state = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).toString();

        File directory = new File(state + "/" + root);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // The name is the current time in milliseconds followed by the app name and ".jpg"; the
        // delete below clears any file already holding that name before writing.
        String fileName = System.currentTimeMillis() + root + ".jpg";
        File file = new File(directory, fileName);
        if (file.exists()) file.delete();

        // A write error is printed, the partial file is removed and the error is passed on to the
        // caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps full JPEG quality; the width and height sent to the server come
            // from the bitmap, not from this file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        }

        // Asks the media scanner to index the new file so it shows in the gallery; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, (path, uri) -> {
        });

        return file;
    }

    /**
     * Builds the form parts for a single image post and sends them. The response handler hides
     * progress, then shows the server's message when the response flags an error, or hands the
     * created post to the view otherwise.
     */
    private void uploadImageFile(final File imageFile, String body, int width, int height) {
        taggedIds = buildTaggedIds();

        RequestBody cPostType = createTextBody(Integer.toString(postType));
        // Tagged ids go as a bracketed list, e.g. ids 4 and 9 give "[4,9]" and no tags give "[]".
        RequestBody cTaggedIds = createTextBody("[" + taggedIds + "]");


        // Location is always sent as zero coordinates.
        RequestBody cLatitude = createTextBody("0");
        RequestBody cLongitude = createTextBody("0");

        String contentType = "image" + "/*";
        RequestBody cPostContent = RequestBody.create(MediaType.parse(contentType), imageFile);
        MultipartBody.Part postContent = MultipartBody.Part.createFormData("contents", imageFile.getName(), cPostContent);

        RequestBody cMediaType = createTextBody("image");
        RequestBody cPrivacy = createTextBody(Integer.toString(privacy));
        RequestBody cBody = createTextBody(body);
        // No post is forwarded, so the forward ids field is an empty list.
        RequestBody cForwardId = createTextBody("[]");
        RequestBody cWidth = createTextBody(Integer.toString(width));
        RequestBody cHeight = createTextBody(Integer.toString(height));

        // onSubscribe adds the request to disposables, so dispose() cancels it and its handlers no
        // longer reach the view.
        api.createPostWithMedia(cPostType, cTaggedIds, cLatitude, cLongitude, postContent, cPrivacy,
                        cBody, cForwardId, cMediaType, cWidth, cHeight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PostDetailResponse>() {
                    @Override
                    protected void onSuccess(PostDetailResponse response) {
                        view.hideProgress();
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else {
                            view.onPostCreated(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Sends the same fields as the image upload plus a "thumbnail" image part, with media type
     * "video" and the caller's width and height.
     */
    private void uploadVideo(final File videoFile, final File thumbFile, String body, int width, int height) {
        taggedIds = buildTaggedIds();
        RequestBody cPostType = createTextBody(Integer.toString(postType));
        RequestBody cTaggedIds = createTextBody("[" + taggedIds + "]");
        RequestBody cLatitude = createTextBody("0");
        RequestBody cLongitude = createTextBody("0");


        String videoContentType = "video" + "/*";
        RequestBody cPostContent = RequestBody.create(MediaType.parse(videoContentType), videoFile);
        MultipartBody.Part postContent = MultipartBody.Part.createFormData("contents", videoFile.getName(), cPostContent);


        String imageContentType = "image" + "/*";
        RequestBody cPostContentThumb = RequestBody.create(MediaType.parse(imageContentType), thumbFile);
        MultipartBody.Part postContentThumb = MultipartBody.Part.createFormData("thumbnail", thumbFile.getName(), cPostContentThumb);

        RequestBody cMediaType = createTextBody("video");
        RequestBody cPrivacy = createTextBody(Integer.toString(privacy));
        RequestBody cBody = createTextBody(body);
        RequestBody cForwardId = createTextBody("[]");
        RequestBody cWidth = createTextBody(Integer.toString(width));
        RequestBody cHeight = createTextBody(Integer.toString(height));

        api.createPostWithMultipleMedia(cPostType, cTaggedIds, cLatitude, cLongitude,
                        postContent, postContentThumb, cPrivacy, cBody, cForwardId, cMediaType, cWidth, cHeight)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .serialize()
                .subscribe(new BaseObserver<PostDetailResponse>() {
                    @Override
                    protected void onSuccess(PostDetailResponse response) {
                        view.hideProgress();
                        if (response.isError()) {
                            view.showMessage(response.getMessage());
                        } else {
                            // Only after the server accepts the post is the video file scanned
                            // into the gallery.
                            view.onPostCreated(response.getData());
                            //update gallery

                            MediaScannerConnection.scanFile(activity, new String[]{videoFile.toString()}, null, (path, uri) -> {
                            });
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Writes the thumbnail to the cache the first time, then uploads; later calls reuse
     * thumbnailFile. A save error only hides progress, with no message shown.
     */
    private void cacheThumbnailAndUploadVideo(String path, Bitmap thumbnail, String body, int width, int height) {
        if (thumbnailFile == null) {
            Observable.fromCallable(() -> saveThumbnailToCache(thumbnail))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<File>() {
                        @Override
                        protected void onSuccess(File response) {
                            thumbnailFile = response;
                            uploadVideo(new File(path), thumbnailFile, body, width, height);
                        }

                        @Override
                        protected void onFailure(Throwable e) {
                            view.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            uploadVideo(new File(path), thumbnailFile, body, width, height);
        }
    }
    /**
     * Stores the thumbnail in the app cache directory, which is kept out of the gallery scan. Like
     * the picture save, a write error is printed, the partial file is removed and the error is
     * passed on.
     */
    private File saveThumbnailToCache(Bitmap finalBitmap) {

        String root = activity.getBaseContext().getCacheDir().toString();
        File directory = new File(root);

        if (!directory.exists()) {
            directory.mkdirs();
        }

        String fileName = System.currentTimeMillis() + "thumbnail" + ".jpg";
        File file = new File(directory, fileName);
        if (file.exists()) file.delete();

        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            throw new RuntimeException(e);
        }

        return file;

    }
    /**
     * Extracts a MINI_KIND frame off the main thread. If ThumbnailUtils returns null, fromCallable
     * emits an error instead of a value, so onFailure hides progress and no upload starts.
     */
    private void extractThumbnailAndUpload(String path, String body, int width, int height) {
        if (videoThumbnail == null) {
            Observable.fromCallable(() -> ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Bitmap>() {
                        @Override
                        protected void onSuccess(Bitmap response) {
                            videoThumbnail = response;
                            cacheThumbnailAndUploadVideo(path, videoThumbnail, body, width, height);
                        }

                        @Override
                        protected void onFailure(Throwable e) {
                            view.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            cacheThumbnailAndUploadVideo(path, videoThumbnail, body, width, height);
        }
    }
    private RequestBody createTextBody(String str) {
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * The first id starts the builder and each later id is preceded by a comma, so ids 4, 9 and 12
     * give "4,9,12" and an empty list gives "".
     */
    private String buildTaggedIds() {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (TaggedPeopleModel taggedPeopleModel : taggedPeople) {
            if (first) {
                builder = new StringBuilder("" + taggedPeopleModel.getId());
                first = false;
            } else {
                builder.append(",");
                builder.append(taggedPeopleModel.getId());
            }
        }

        return builder.toString();
    }

    int getTaggedCount() {
        return taggedPeople.size();
    }

    void setPostType(int postType) {
        this.postType = postType;
    }


    /**
     * Progress is shown first, and every outcome of the save and the upload later hides it. Width
     * and height are read from croppedImage even when the cached imageFile is reused.
     */
    void submitImage(Bitmap croppedImage, String body) {
        view.showProgress();
        if (imageFile == null) {
            Observable.fromCallable(() -> saveBitmapToPictures(croppedImage))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<File>() {
                        @Override
                        protected void onSuccess(File response) {
                            imageFile = response;
                            uploadImageFile(imageFile, body, croppedImage.getWidth(), croppedImage.getHeight());
                        }

                        @Override
                        protected void onFailure(Throwable e) {
                            view.hideProgress();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }
                    });
        } else {
            uploadImageFile(imageFile, body, croppedImage.getWidth(), croppedImage.getHeight());
        }
    }

    /**
     * All video work is chained from here; width and height pass through unchanged to the upload.
     */
    void submitVideo(String path, String body, int width, int height) {
        view.showProgress();
        extractThumbnailAndUpload(path, body, width, height);
    }

    //getter and setters

    void setTaggedPeople(List<TaggedPeopleModel> taggedPeople) {
        // Stores the caller's list itself, so later changes to that list show up in the next
        // upload's tagged ids.
        this.taggedPeople = taggedPeople;
    }


    /**
     * Exposes the same container that dispose() clears, so callers can add their own subscriptions
     * to it.
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    List<TaggedPeopleModel> getTaggedPeople() {
        return taggedPeople;
    }

    /**
     * Cancels every pending save, extraction and request; their handlers then no longer run.
     */
    void dispose() {
        disposables.dispose();
    }


}
