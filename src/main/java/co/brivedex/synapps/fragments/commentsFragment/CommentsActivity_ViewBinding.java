/*
 * Connects CommentsActivity's view fields, click handlers and text handler to the views under a
 * given root, so that ButterKnife.bind can populate the activity. The constructor finds each view
 * by id, assigns it to its field, and attaches debouncing click listeners and a text watcher that
 * forward to the activity's methods; it also sets titleText from resources. The views that carry
 * listeners are kept here, so unbind can detach exactly those listeners and null the activity's
 * fields. unbind may be called only once.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import com.google.android.material.appbar.AppBarLayout;
import com.hendraanggrian.appcompat.widget.SocialEditText;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which makes a second unbind throw.
     */
    private CommentsActivity target;

    /**
     * These view fields are kept only so unbind can remove the listeners later.
     */
    private View viewImageComment;

    private View viewSubmit;

    private TextWatcher commentTextWatcher;

    private View viewCommentText;

    private View viewToolbar;

    private View viewBack;

    public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // missing under source.
        view = Utils.findRequiredView(source, R.id.imageComment, "field 'imageComment' and method 'imageComment'");
        target.imageComment = Utils.castView(view, R.id.imageComment, "field 'imageComment'", CircleImageView.class);
        viewImageComment = view;
        // DebouncingOnClickListener drops a second click that comes before it re-enables itself,
        // so a rapid double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imageComment();
            }
        });

        target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", AppCompatTextView.class);

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SocialTextView.class);

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);

        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatTextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });

        view = Utils.findRequiredView(source, R.id.commentText, "field 'commentText' and method 'nameChanged'");
        target.commentText = Utils.castView(view, R.id.commentText, "field 'commentText'", SocialEditText.class);
        viewCommentText = view;
        // Only afterTextChanged forwards; the other two callbacks are empty. castParam passes the
        // Editable on as a CharSequence.
        commentTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.nameChanged(
                        Utils.castParam(p0, "afterTextChanged", 0, "nameChanged", 0, CharSequence.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(commentTextWatcher);

        target.submitProgress = Utils.findRequiredViewAsType(source, R.id.submitProgress, "field 'submitProgress'", ProgressBar.class);

        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);

        // The toolbar and back views have no field in the activity, only click handlers.
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
        viewToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToolbarClick();
            }
        });

        // Routes to the activity's onBackPressed override.
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });

        // Read from the source view's resources during binding, so titleText is ready before
        // setupViews sets the title.
        target.titleText =
                source.getContext().getResources().getString(R.string.comments);
    }

    @Override
    public void unbind() {
        final CommentsActivity target = this.target;
        // Guards against a double unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so any later call hits the guard above.
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.imageComment = null;
        target.titleName = null;
        target.text = null;
        target.image = null;
        target.submit = null;
        target.commentText = null;
        target.submitProgress = null;
        target.swipeRefresh = null;
        target.recycler = null;
        target.progressBar = null;
        target.appBarLayout = null;
        target.title = null;

        // Each listener is removed from the view it was added to, using the views saved in the
        // constructor.
        viewImageComment.setOnClickListener(null);
        viewImageComment = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        ((TextView) viewCommentText).removeTextChangedListener(commentTextWatcher);
        // The watcher is dropped only after removal, which needs the same instance that was added.
        commentTextWatcher = null;
        viewCommentText = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
