/*
 * Connects SuggestionsFragment to its inflated layout and later disconnects it. The constructor
 * looks up recycler, progressBar and title by id. It wires clicks on the back and toolbar views to
 * Back() and onToolbarClick(), and reads titleText from resources. unbind() reverses all of this
 * and clears the target reference, so it works only once.
 */
package co.brivedex.synapps.fragments.suggestionsFragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

public class SuggestionsFragment_ViewBinding implements Unbinder {
    private SuggestionsFragment target;

    private View backView;
    private View toolbarView;

    public SuggestionsFragment_ViewBinding(final SuggestionsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type. The quoted text names the field in that error.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'Back'");
        // backView and toolbarView are kept only so unbind() can remove their listeners.
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap calls Back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onToolbarClick();
            }
        });

        Context context = source.getContext();
        // The title string is read here, at bind time, so that initViews() can set it.
        target.titleText = context.getResources().getString(R.string.suggestions);
    }

    @Override
    public void unbind() {
        SuggestionsFragment target = this.target;
        // A second unbind throws, so onDestroyView() must call it only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.progressBar = null;
        target.title = null;

        backView.setOnClickListener(null);
        backView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
    }
}
