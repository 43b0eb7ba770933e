package co.brivedex.synapps.profile;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;



import co.brivedex.synapps.R;

/** What the profile tests share: the views of a screen and its lists' rows. */
final class Steps {
    private Steps() {
    }

    static <V extends View> V view(Fragment f, int id) {
        V v = f.getView().findViewById(id);
        assertNotNull("view " + f.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Taps the view; the main looper runs first, as between two real taps (ButterKnife drops a tap in the same frame). */
    static void click(Fragment f, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        view(f, id).performClick();
    }

    static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    static int rows(Fragment f, int recyclerId) {
        RecyclerView list = view(f, recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at this position of the list (laid out first). */
    static View row(Fragment f, int recyclerId, int position) {
        RecyclerView list = view(f, recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The row of the list whose username reads this text (rows laid out first). */
    static View rowOf(Fragment f, int recyclerId, String username) {
        for (int i = 0; i < rows(f, recyclerId); i++) {
            View row = row(f, recyclerId, i);
            TextView name = row.findViewById(R.id.username);
            if (name != null && username.equals(name.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + username);
    }
}
