package co.brivedex.synapps.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import co.brivedex.synapps.App;
import co.brivedex.synapps.BackendTest;
import co.brivedex.synapps.R;
import co.brivedex.synapps.activities.filterImage.FilterImage;
import co.brivedex.synapps.activities.main.MainActivity;
import co.brivedex.synapps.activities.pickerIVG.PickerIVG;

/** Making a post: pick media, filter or trim it, and share it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakePostTest extends BackendTest {

    @Before
    public void deviceMedia() {
        DeviceMedia.install();
    }

    /** The user accepts the permission dialogs. */
    private static void acceptPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** From the main screen, the bottom bar's post button opens the picker. */
    private static PickerIVG openPicker() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        main.findViewById(R.id.ic_post).performClick();
        return follow(main);
    }

    private static <T extends Activity> T next(Activity from) {
        waitUntil("a new screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    @Test
    public void galleryListsTheDeviceMediaAndCropsTheChosenImage() throws Exception {
        signIn("rex");
        DeviceMedia.addImage("old.jpg", 800, 800, 0xFFCC3333, 1000);
        DeviceMedia.addVideo("walk.mp4", 12000, 2000);
        DeviceMedia.addImage("wide.jpg", 1200, 900, 0xFF3366CC, 3000);
        acceptPermissions();

        PickerIVG picker = openPicker();
        RecyclerView grid = picker.findViewById(R.id.recycler);
        waitUntil("the gallery grid", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // newest first: the wide image is the first cell and the first preview, then the video, then the old image
        assertEquals(0, grid.getAdapter().getItemViewType(0));
        assertEquals(1, grid.getAdapter().getItemViewType(1));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.app_bar_image).getVisibility());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.next).performClick();
        FilterImage filter = next(picker);
        Bitmap chosen = App.getInstance().getBitmap();
        assertNotNull(chosen);
        // the square preview crops the 1200x900 image to its middle 900x900
        assertEquals(900, chosen.getWidth());
        assertEquals(900, chosen.getHeight());
        assertEquals(0xFF3366CC, chosen.getPixel(450, 450) | 0xFF000000, 0);
    }
}
