/*
 * Binds ShowLikerActivity's views from a source view and later releases them. The constructor
 * fills recycler and progressBar and hooks the back view's click to onBackPressed; unbind undoes
 * all three.
 */
package co.brivedex.synapps.fragments.likerFragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import co.brivedex.synapps.R;

public class ShowLikerActivity_ViewBinding implements Unbinder {
    private ShowLikerActivity target;
 private View backView;
    public ShowLikerActivity_ViewBinding(ShowLikerActivity target,View source){
        this.target=target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, so the layout must contain these ids.
        target.recycler=Utils.findRequiredViewAsType(source,R.id.recycler,"field 'recycler'",RecyclerView.class);
        target.progressBar=Utils.findRequiredViewAsType(source,R.id.progressBar,"field 'progressBar'", ProgressBar.class);
View view;

view=Utils.findRequiredView(source,R.id.back,"method 'onBackPressed'");
backView=view;
// DebouncingOnClickListener ignores a second click arriving within the same frame, so a double tap
// does not go back twice.
view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
    public void doClick(View p0) {
        target.onBackPressed();
    }
});
    }


    @Override
    public void unbind() {
        ShowLikerActivity showFollowFollowingsActivity = target;
        // A second unbind throws, because the first one cleared target.
        if (showFollowFollowingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            showFollowFollowingsActivity.recycler = null;
            showFollowFollowingsActivity.progressBar=null;

        backView.setOnClickListener(null);
        backView = null;
        }
    }

}
