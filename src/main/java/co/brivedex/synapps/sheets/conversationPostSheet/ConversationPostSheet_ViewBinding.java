/*
 * ButterKnife binding that looks up five views by id in the inflated sheet layout and assigns them
 * to ConversationPostSheet's package-private fields. ButterKnife.bind in onCreateDialog creates
 * it, and the Unbinder it returns is unbound in onDestroyView, which nulls the same fields again.
 */
package co.brivedex.synapps.sheets.conversationPostSheet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConversationPostSheet_ViewBinding implements Unbinder {
    private ConversationPostSheet target;

    public ConversationPostSheet_ViewBinding(ConversationPostSheet target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", AppCompatEditText.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ConversationPostSheet target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any further unbind call fail at the check above.
        this.target = null;

        target.image = null;
        target.message = null;
        target.searchView = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
