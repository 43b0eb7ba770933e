/*
 * Drives the app's post-making flow end to end under Robolectric against the backend test server
 * from BackendTest. Before each test DeviceMedia is installed empty; a test then adds media files,
 * grants permissions, launches MainActivity and opens the picker from the bottom bar. The private
 * helpers click, wait for the gallery, pick the newest item and move a slider by touch, and they
 * read pixels back so filters can be checked by colour. Server state is checked over the API
 * through postsOf and call. Tests that replace RxJava hooks restore them in finally blocks so
 * later tests run with the defaults.
 */
package co.brivedex.synapps.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.brivedex.synapps.App;
import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.createPost.CreateImagePost;
import co.brivedex.synapps.activities.createPost.CreateVideoPost;
import co.brivedex.synapps.activities.filterImage.FilterImage;
import co.brivedex.synapps.activities.filterVideo.FilterVideo;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG;
import co.brivedex.synapps.activities.searchCity.SearchCity;
import co.brivedex.synapps.activities.tagPeople.TagPeople;
import co.brivedex.synapps.core.bottomBar.BottomNavigationViewEx;
import co.brivedex.synapps.core.galleryView.CoordinatorLinearLayout;
import co.brivedex.synapps.fragments.homeFragment.HomeFragment;
import co.brivedex.synapps.fragments.myProfileFragment.MyProfileFragment;
import co.brivedex.synapps.fragments.postsFragments.PostGridFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Making a post: pick media in the gallery or take it, filter an image or trim a video, then share it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakePostTest extends BackendTest {

    /**
     * Opaque colour with red 0x33 (51), green 0x66 (102) and blue 0xCC (204); blue stays above the
     * 180 threshold the tests check after JPEG compression.
     */
    private static final int BLUE = 0xFF3366CC;

    /**
     * Runs before each test, so every test starts with an empty media store that its add calls
     * fill.
     */
    @Before
    public void deviceMedia() {
        DeviceMedia.install();
    }

    /** The user accepts the permission dialogs. */
    private static void acceptPermissions() {
        // Grants storage, camera and audio up front; without it the picker asks for storage and
        // shows no gallery, as theGalleryAsksForStorageFirst checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** From the app's start, the bottom bar's post button opens the picker. */
    private static PickerIVG openPicker(MainActivity main) {
        main.findViewById(R.id.ic_post).performClick();
        return follow(main);
    }

    private static void click(View view) {
        // Fails with a clear assertion instead of a NullPointerException when a view id is absent
        // from the current layout.
        assertNotNull(view);
        view.performClick();
        // Runs whatever the click posted to the main looper, such as a selection change or an
        // activity start, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery grid, once it lists the device's media. */
    private static RecyclerView gallery(PickerIVG picker, int count) {
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // Waits for the exact count, so a gallery listing more or fewer items never passes; the
        // layout afterwards creates the view holders that findViewHolderForAdapterPosition needs.
        waitUntil("the gallery grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == count);
        layout(grid);
        return grid;
    }

    /** Picks the newest image in the gallery and goes on to the filters. */
    private static FilterImage pickNewestImage(PickerIVG picker) {
        // Expects exactly one item on the device, so position 0 is that item.
        RecyclerView grid = gallery(picker, 1);
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        click(picker.findViewById(R.id.next));
        FilterImage filters = next("the next screen", picker);
        // the screen shows the image a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return filters;
    }

    /**
     * Like pickNewestImage but opens the trimmer, with no wait for a preview.
     */
    private static FilterVideo pickNewestVideo(PickerIVG picker) {
        click(gallery(picker, 1).findViewHolderForAdapterPosition(0).itemView);
        click(picker.findViewById(R.id.next));
        return next("the next screen", picker);
    }

    /** A finger put down and lifted on the slider where the value lies. */
    private static void slide(SeekBar bar, int progress) {
        // Maps progress onto the track between the paddings, multiplying before dividing so
        // integer math keeps precision; e.g. width 1000, paddings 20 and 20, max 255, progress 160
        // gives 20 + 960 * 160 / 255 = 20 + 602 = 622. The bar must already be laid out, or width
        // 0 puts the touch at the left padding.
        int x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / bar.getMax();
        long t = SystemClock.uptimeMillis();
        // Down and up at the same x and the bar's vertical middle, 50 ms apart, is a tap on that
        // spot of the track.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        // Only works while the view's drawable is a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int brightness(int pixel) {
        // Mean of the three channels; BLUE gives (51 + 102 + 204) / 3 = 119.
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
    }

    private static boolean gray(int pixel) {
        // Gray means each neighbouring channel pair differs by less than 4, allowing for rounding;
        // e.g. (120, 122, 125) passes and (120, 130, 125) does not.
        return Math.abs(Color.red(pixel) - Color.green(pixel)) < 4 && Math.abs(Color.green(pixel) - Color.blue(pixel)) < 4;
    }

    private static View rowWithText(RecyclerView list, int id, String text) {
        // Looks only at rows currently attached to the RecyclerView, so the caller must scroll and
        // lay out first; returns null if no attached row has that label.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The user's posts as the server holds them, newest first. */
    private JSONArray postsOf(int userId) throws Exception {
        // Reads the first page of the user's posts from the server as the signed-in user and
        // unwraps the nested data.data array.
        return get(mine(), "api/user/posts/limit/" + userId + "?page=1").getJSONObject("data").getJSONArray("data");
    }

    // ---- job 1: pick media ----

    @Test
    public void galleryListsTheDeviceMediaAndCropsTheChosenImage() throws Exception {
        signIn("rex");
        // Added-dates 1000, 2000 and 3000 seconds put the wide image first, the video second and
        // the old image last in a newest-first grid.
        DeviceMedia.addImage("old.jpg", 800, 800, 0xFFCC3333, 1000);
        File walk = DeviceMedia.addVideo("walk.mp4", 12000, 2000);
        DeviceMedia.addImage("wide.jpg", 1200, 900, BLUE, 3000);
        acceptPermissions();

        PickerIVG picker = openPicker((MainActivity) launch());
        RecyclerView grid = gallery(picker, 3);
        // newest first: the wide image (shown in the preview), the video with its length, the old image
        assertEquals(View.VISIBLE, picker.findViewById(R.id.app_bar_image).getVisibility());
        // The 12000 ms duration shown as minutes and seconds is "0:12".
        assertEquals("0:12", ((TextView) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.time)).getText().toString());

        // Selecting the video swaps the preview from the image view to the video view.
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.video).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.app_bar_image).getVisibility());
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.app_bar_image).getVisibility());
        click(picker.findViewById(R.id.next));
        FilterImage filters = next("the next screen", picker);
        // The picker hands the cropped image to the next screen through the App singleton, not
        // through the intent.
        Bitmap chosen = App.getInstance().getBitmap();
        // the square preview crops the 1200x900 image to its middle 900x900
        assertEquals(900, chosen.getWidth());
        assertEquals(900, chosen.getHeight());
        // The centre of the cropped 900x900 bitmap; the crop keeps x 150 to 1050 of the 1200-wide
        // source, which is all BLUE.
        assertTrue(Color.blue(chosen.getPixel(450, 450)) > 180);
        assertFalse(filters.isFinishing());

        // a video goes to the trimmer with its own path
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        click(picker.findViewById(R.id.next));
        FilterVideo trimmer = next("the next screen", picker);
        // The trimmer receives the file path that DeviceMedia recorded in the _data column.
        assertEquals(walk.getPath(), trimmer.getIntent().getStringExtra("EXTRA_VIDEO_PATH"));
    }

    @Test
    public void photoTabTakesAPictureAndVideoTabRecordsOne() throws Exception {
        signIn("rex");
        acceptPermissions();
        // Makes sure the shared Movies folder exists on the emulated storage before the video tab
        // records.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).mkdirs();
        PickerIVG picker = openPicker((MainActivity) launch());
        TabLayout tabs = picker.findViewById(R.id.tabLayout);
        ViewGroup pages = picker.findViewById(R.id.viewPager);

        // Tab 1 is the photo camera, where the gallery's Next button is hidden.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, picker.findViewById(R.id.next).getVisibility());
        // Takes the pager's child at the tab's index, which assumes the pager keeps its pages in
        // tab order.
        View photoPage = pages.getChildAt(1);
        click(photoPage.findViewById(R.id.pick));
        FilterImage filters = next("the next screen", picker);
        // A taken picture reaches the filter screen the same way a picked one does, through the
        // App bitmap.
        assertNotNull(App.getInstance().getBitmap());
        assertTrue(App.getInstance().getBitmap().getWidth() > 0);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View videoPage = pages.getChildAt(2);
        click(videoPage.findViewById(R.id.pick));
        // the recording stops by itself after 62 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        FilterVideo trimmer = next("the next screen", picker);
        // The recording goes on with its own file path, which must not be empty.
        File recorded = new File(trimmer.getIntent().getStringExtra("EXTRA_VIDEO_PATH"));
        assertTrue(recorded.length() > 0);
    }

    // ---- job 2: filter an image ----

    @Test
    public void filtersAndSlidersChangeTheImageThatGoesOnToThePost() throws Exception {
        signIn("rex");
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        acceptPermissions();
        FilterImage filters = pickNewestImage(openPicker((MainActivity) launch()));
        ImageView preview = filters.findViewById(R.id.image_preview);

        RecyclerView thumbs = filters.findViewById(R.id.recycler_view);
        // The filter strip is ready once its adapter lists 9 filters.
        waitUntil("the filter thumbnails", () -> thumbs.getAdapter() != null && thumbs.getAdapter().getItemCount() == 9);
        // Brings the Mono row into the attached range, since rowWithText sees only attached rows.
        thumbs.scrollToPosition(4);
        layout(thumbs);
        View mono = rowWithText(thumbs, R.id.filter_name, "Mono");
        // The thumbnail itself must already show the filter, checked at pixel (10, 10).
        assertTrue(gray(shown((ImageView) mono.findViewById(R.id.thumbnail)).getPixel(10, 10)));
        click(mono.findViewById(R.id.thumbnail));
        // Centre of the 600x600 preview after Mono is applied.
        int monoPixel = shown(preview).getPixel(300, 300);
        assertTrue(gray(monoPixel));

        ((TabLayout) filters.findViewById(R.id.tabs)).getTabAt(1).select();
        // Lays out the newly shown tab so the brightness bar has a real width for slide to aim at.
        layout(filters.getWindow().getDecorView());
        slide(filters.findViewById(R.id.seekbar_brightness), 160);
        // Raising the brightness to 160 must make the grey centre at least 31 levels brighter on
        // the channel average.
        assertTrue(brightness(shown(preview).getPixel(300, 300)) > brightness(monoPixel) + 30);

        click(filters.findViewById(R.id.next));
        CreateImagePost share = next("the next screen", filters);
        // The bitmap passed on keeps both edits: still grey from Mono and brighter from the
        // slider.
        int sent = App.getInstance().getBitmap().getPixel(300, 300);
        assertTrue(gray(sent));
        assertTrue(brightness(sent) > brightness(monoPixel) + 30);
        assertFalse(share.isFinishing());
    }

    private static Button buttonWithText(View root, String text) {
        // Depth-first search that returns the first Button, in child order, whose text equals the
        // given text, or null.
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = buttonWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- jobs 3 and 4: trim a video, share the post ----

    @Test
    public void sharedImagePostReachesTheServerTheFeedAndTheProfile() throws Exception {
        int me = signIn("rex");
        // A second user, so the caption's @bella and the tag search have someone to find.
        int bella = server.createUser("bella", PASSWORD, null, "bella@mail.test");
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        acceptPermissions();
        MainActivity main = (MainActivity) launch();
        PickerIVG picker = openPicker(main);
        FilterImage filters = pickNewestImage(picker);
        click(filters.findViewById(R.id.next));
        CreateImagePost share = next("the next screen", filters);

        ((TextView) share.findViewById(R.id.description)).setText("Walk in the #park with @bella");
        // Toggles the comment switch, which the server later records as is_comment_enable 0.
        click(share.findViewById(R.id.switchComment));

        click(share.findViewById(R.id.location));
        SearchCity cities = follow(share);
        ((SearchView) cities.findViewById(R.id.searchView)).setQuery("Mash", false);
        RecyclerView cityList = cities.findViewById(R.id.recycler);
        waitUntil("the city list", () -> cityList.getAdapter().getItemCount() == 1);
        layout(cityList);
        click(cityList.getChildAt(0));
        // Choosing a city closes the search and writes its name back into the share screen.
        assertTrue(cities.isFinishing());
        assertEquals("Mashhad", ((TextView) share.findViewById(R.id.locationName)).getText().toString());

        click(share.findViewById(R.id.tagPeople));
        TagPeople people = follow(share);
        ((SearchView) people.findViewById(R.id.searchView)).setQuery("bel", false);
        RecyclerView found = people.findViewById(R.id.recyclerSearch);
        waitUntil("the user search", () -> found.getAdapter().getItemCount() == 1);
        layout(found);
        click(found.getChildAt(0));
        click(people.findViewById(R.id.Done));
        assertTrue(people.isFinishing());
        // The share screen's tag count must mention the one person tagged.
        assertTrue(((TextView) share.findViewById(R.id.countPeople)).getText().toString().contains("1"));

        click(share.findViewById(R.id.share));
        // A successful share closes the share screen and, with it, the filter screen and picker
        // below it.
        waitUntil("the post is shared", share::isFinishing);
        assertTrue(filters.isFinishing());
        assertTrue(picker.isFinishing());

        JSONArray posts = postsOf(me);
        assertEquals(1, posts.length());
        JSONObject post = posts.getJSONObject(0);
        assertEquals("Walk in the #park with @bella", post.getString("caption"));
        assertEquals("image", post.getString("post_type"));
        // The server returns width as a string; 600 is the picked square image's width.
        assertEquals("600", post.getString("width"));
        assertEquals(2, post.getInt("county_id"));
        assertEquals(0, post.getInt("is_comment_enable"));
        assertEquals(bella, post.getJSONArray("peoples").getJSONObject(0).getInt("id"));
        // The post is found again through the hashtag search.
        JSONObject byTag = call(mine(), "POST", "api/user/posts/search", Map.of("search_params", "#park"));
        assertEquals(post.getInt("id"), byTag.getJSONObject("data").getJSONArray("data").getJSONObject(0).getInt("id"));

        ((BottomNavigationViewEx) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.ic_home);
        waitUntil("the feed shows the post", () -> {
            HomeFragment home = shown(main, HomeFragment.class);
            return home != null && home.getView() != null && hasText(home.getView(), "Walk in the #park with @bella");
        });
        ((BottomNavigationViewEx) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.ic_profile);
        // The profile's post count reads exactly "1" once loaded.
        waitUntil("the profile counts the post", () -> {
            MyProfileFragment profile = shown(main, MyProfileFragment.class);
            return profile != null && profile.getView() != null
                    && "1".contentEquals(((TextView) profile.getView().findViewById(R.id.postsCount)).getText());
        });
        RecyclerView grid = shown(main, PostGridFragment.class).getView().findViewById(R.id.recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void sharedVideoPostSendsTheVideoWithItsThumbnail() throws Exception {
        int me = signIn("rex");
        DeviceMedia.addVideo("clip.mp4", 8000, 1000);
        acceptPermissions();
        PickerIVG picker = openPicker((MainActivity) launch());
        FilterVideo trimmer = pickNewestVideo(picker);
        View trimmerView = trimmer.findViewById(R.id.videoTrimmer);
        // The trimmer's Save button has no id here, so it is found by its text.
        click(buttonWithText(trimmer.getWindow().getDecorView(), "Save"));
        CreateVideoPost share = next("the next screen", trimmer);
        // the trimmed file as the device's media framework reads it: its size, length and middle frame
        String path = Parcels.unwrap(share.getIntent().getParcelableExtra("path"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "480");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        Bitmap frame = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(BLUE);
        // Frame times are in microseconds: 4000000 is 4000 ms, the middle of the 8000 ms duration
        // registered above.
        ShadowMediaMetadataRetriever.addFrame(path, 4000000, frame);

        ((TextView) share.findViewById(R.id.description)).setText("Zoomies #beach");
        click(share.findViewById(R.id.share));
        waitUntil("the video is shared", share::isFinishing);
        assertTrue(trimmer.isFinishing());
        assertTrue(picker.isFinishing());

        JSONObject post = postsOf(me).getJSONObject(0);
        assertEquals("video", post.getString("post_type"));
        assertEquals("Zoomies #beach", post.getString("caption"));
        // the size that the trimmer passes on with the file: its own
        assertEquals(String.valueOf(trimmerView.getWidth()), post.getString("width"));
        assertEquals(String.valueOf(trimmerView.getHeight()), post.getString("height"));
        assertEquals(1, post.getInt("is_comment_enable"));
        // The uploaded video has the same byte length as the trimmed file on the device.
        assertEquals(new File(path).length(), download(post.getString("contents")).length);
        byte[] thumbnailFile = download(post.getString("thumbnail"));
        Bitmap thumbnail = BitmapFactory.decodeByteArray(thumbnailFile, 0, thumbnailFile.length);
        // The thumbnail's centre must be the BLUE frame registered at 4 s.
        assertTrue(Color.blue(thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2)) > 180);
    }

    private byte[] download(String media) throws Exception {
        // Absolute URLs are used as given; any other value is taken as a path on the test server.
        String url = media.startsWith("http") ? media : server.url() + media;
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The URL is the assertion message, so a failed download names what it tried.
            assertEquals(url, 200, answer.code());
            return answer.body().bytes();
        }
    }

    // ---- rules and errors ----

    @Test
    public void aFailedShareKeepsTheScreenAndSharingAgainWorks() throws Exception {
        int me = signIn("rex");
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        acceptPermissions();
        FilterImage filters = pickNewestImage(openPicker((MainActivity) launch()));
        click(filters.findViewById(R.id.next));
        CreateImagePost share = next("the next screen", filters);
        ((TextView) share.findViewById(R.id.description)).setText("Nap time");

        // Makes the server fail requests to the post upload endpoint for the first attempt.
        server.fail("api/user/posts");
        click(share.findViewById(R.id.share));
        // Waits for both the share button to return and a toast, so the assertions see the
        // finished error handling.
        waitUntil("the error", () -> share.findViewById(R.id.share).getVisibility() == View.VISIBLE
                && lastToast() != null);
        assertEquals(share.getString(R.string.onError), lastToast());
        assertFalse(share.isFinishing());
        assertFalse(filters.isFinishing());
        assertEquals("Nap time", ((TextView) share.findViewById(R.id.description)).getText().toString());
        // After the failure the caption is kept and the field can still be edited.
        assertTrue(share.findViewById(R.id.description).isEnabled());

        // With the failure lifted, the same screen and caption must share once, leaving exactly
        // one post.
        server.fail(null);
        click(share.findViewById(R.id.share));
        waitUntil("the post is shared", share::isFinishing);
        assertEquals(1, postsOf(me).length());
    }

    @Test
    public void aVideoWhoseFrameCantBeReadLeavesTheShareScreenUsable() throws Exception {
        int me = signIn("rex");
        DeviceMedia.addVideo("clip.mp4", 8000, 1000);
        acceptPermissions();
        PickerIVG picker = openPicker((MainActivity) launch());
        FilterVideo trimmer = pickNewestVideo(picker);
        click(buttonWithText(trimmer.getWindow().getDecorView(), "Save"));
        CreateVideoPost share = next("the next screen", trimmer);
        // the device's media framework reads no frame of the trimmed file, so there is no thumbnail
        List<Throwable> errors = new ArrayList<>();
        // No metadata or frame is registered for the trimmed file, so the thumbnail step has
        // nothing to read.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            click(share.findViewById(R.id.share));
            // Stops on the first error as well, so a failure shows up in the next assertion rather
            // than as a timeout.
            waitUntil("the share button back", () -> share.findViewById(R.id.share).getVisibility() == View.VISIBLE
                    || !errors.isEmpty());
            assertEquals(List.of(), errors);
            assertEquals(View.GONE, share.findViewById(R.id.progressBar).getVisibility());
            assertFalse(share.isFinishing());
            // Nothing reaches the server when the thumbnail cannot be made.
            assertEquals(0, postsOf(me).length());
        } finally {
            // Restores the default RxJava hooks so the collecting handler does not carry over into
            // other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aTagCancelledTwiceBeforeTheListRedrawsIsRemovedOnce() throws Exception {
        signIn("rex");
        server.createUser("bella", PASSWORD, null, "bella@mail.test");
        server.createUser("kit", PASSWORD, null, "kit@mail.test");
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        acceptPermissions();
        FilterImage filters = pickNewestImage(openPicker((MainActivity) launch()));
        click(filters.findViewById(R.id.next));
        CreateImagePost share = next("the next screen", filters);
        click(share.findViewById(R.id.tagPeople));
        TagPeople people = follow(share);
        RecyclerView found = people.findViewById(R.id.recyclerSearch);
        // Tags both users one after another; each search must narrow to a single row.
        for (String name : new String[]{"bella", "kit"}) {
            ((SearchView) people.findViewById(R.id.searchView)).setQuery(name, false);
            waitUntil(name + " in the search", () -> found.getAdapter().getItemCount() == 1);
            layout(found);
            click(found.getChildAt(0));
        }
        RecyclerView tagged = people.findViewById(R.id.recyclerTagged);
        layout(tagged);
        // Row 0 of the tagged list is bella, the first user tagged; the same cancel view is tapped
        // twice below.
        View cancel = tagged.getChildAt(0).findViewById(R.id.cancel);
        // a quick second tap lands before the list lays its rows out again
        cancel.performClick();
        // performClick rather than click, so the main looper does not run between the taps and the
        // list has not redrawn.
        cancel.performClick();
        layout(tagged);
        // Only one tag, kit, is removed, and bella remains.
        assertEquals(1, tagged.getAdapter().getItemCount());
        assertEquals("bella", ((TextView) tagged.getChildAt(0).findViewById(R.id.title)).getText().toString());
        click(people.findViewById(R.id.Done));
        assertTrue(((TextView) share.findViewById(R.id.countPeople)).getText().toString().contains("1"));
    }

    @Test
    public void theGalleryAsksForStorageFirst() throws Exception {
        signIn("rex");
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        PickerIVG picker = openPicker((MainActivity) launch());
        // Storage is not granted yet, so opening the picker must request permissions and leave the
        // grid without an adapter.
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        assertNotNull(asked);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        assertEquals(null, grid.getAdapter());
        acceptPermissions();
        // Answers the request as granted for two permissions and hands the result to the picker
        // directly, after which the gallery must load its one image.
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        gallery(picker, 1);
    }

    @Test
    public void aPictureTappedAfterTheGridScrolledUpShowsTheBarWithNextAgain() throws Exception {
        signIn("rex");
        acceptPermissions();
        DeviceMedia.addImage("blue.jpg", 600, 600, BLUE, 1000);
        PickerIVG picker = openPicker((MainActivity) launch());
        RecyclerView grid = gallery(picker, 1);
        // what scrolling the grid up does: the preview folds away, and the bar with it
        ((CoordinatorLinearLayout) picker.findViewById(R.id.parent)).collapse();
        assertEquals(View.GONE, picker.findViewById(R.id.appBarLayout).getVisibility());
        click(grid.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a picture brings the bar, with Next, back into view.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.appBarLayout).getVisibility());
    }

    @Test
    public void thePickerLeftBeforeStorageIsGrantedCloses() throws Exception {
        signIn("rex");
        MainActivity main = (MainActivity) launch();
        main.findViewById(R.id.ic_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the picker from the intent main started so its lifecycle can be driven by hand.
        ActivityController<PickerIVG> picker = Robolectric.buildActivity(PickerIVG.class, shadowOf(main).getNextStartedActivity()).setup();
        assertNotNull(shadowOf(picker.get()).getLastRequestedPermission());
        // Leaves the picker before answering the permission request; the test passes as long as
        // pause, stop and destroy run without throwing.
        picker.pause().stop().destroy();
    }

    @Test
    public void anEmptyDeviceShowsAnEmptyGalleryThatStaysOpen() throws Exception {
        signIn("rex");
        acceptPermissions();
        MainActivity main = (MainActivity) launch();
        // Collects any error RxJava cannot deliver, so an empty scan that fails is seen here.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // the scan runs at once, so that its answer has reached the screen once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        try {
            PickerIVG picker = openPicker(main);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), errors);
            // With no media, no adapter is set on the grid, yet the picker stays open.
            assertEquals(null, ((RecyclerView) picker.findViewById(R.id.recycler)).getAdapter());
            assertFalse(picker.isFinishing());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    private static boolean hasText(View root, String wanted) {
        // Depth-first search that is true once any TextView in the tree shows exactly the wanted
        // text.
        if (root instanceof TextView && wanted.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (hasText(((ViewGroup) root).getChildAt(i), wanted)) return true;
            }
        }
        return false;
    }
}
