/*
 * Binds CommentsFragment's layout views into its fields and wires clicks and text changes to its
 * methods. It also keeps each view that got a listener so unbind can detach it. The constructor
 * looks up each required view, casts it to the field's type and attaches listeners. unbind clears
 * the target's fields, removes all five listeners and can run only once.
 */
package co.brivedex.synapps.fragments.commentsFragment;

import android.content.Context;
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

public class CommentsFragment_ViewBinding implements Unbinder {
  private CommentsFragment target;

  /**
   * Views that carry a listener, kept only so unbind can remove it; back and toolbar have no field
   * on the target, so these are their only references here.
   */
  private View imageCommentView;

  private View submitView;

  /**
   * Held so that unbind removes the very same watcher instance that was added.
   */
  private TextWatcher commentTextWatcher;

  private View commentTextView;

  private View backView;

  private View toolbarView;

  public CommentsFragment_ViewBinding(final CommentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description string if the id is
    // absent from source, so a layout missing any of these ids fails here rather than later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.imageComment, "field 'imageComment' and method 'imageComment'");
    target.imageComment = Utils.castView(view, R.id.imageComment, "field 'imageComment'", CircleImageView.class);
    imageCommentView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
    // double tap calls imageComment once.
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
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.commentText, "field 'commentText' and method 'nameChanged'");
    target.commentText = Utils.castView(view, R.id.commentText, "field 'commentText'", SocialEditText.class);
    commentTextView = view;
    // Only afterTextChanged forwards anything: after every edit it hands the Editable, cast to
    // CharSequence by castParam, to nameChanged, which therefore sees the whole current text
    // rather than the changed range.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.nameChanged(Utils.castParam(s, "afterTextChanged", 0, "nameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    target.submitProgress = Utils.findRequiredViewAsType(source, R.id.submitProgress, "field 'submitProgress'", ProgressBar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // back and toolbar are looked up only to receive clicks; no target field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'Back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolbarClick'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick();
      }
    });

    // titleText is a plain string resolved from resources through the source view's context, not a
    // view.
    Context context = source.getContext();
    target.titleText = context.getResources().getString(R.string.comments);
  }

  /**
   * Clears the target reference first so a second call throws instead of touching nulled views,
   * then nulls the view fields and detaches the listeners through the locally kept views.
   */
  @Override
  public void unbind() {
    CommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    imageCommentView.setOnClickListener(null);
    imageCommentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) commentTextView).removeTextChangedListener(commentTextWatcher);
    commentTextWatcher = null;
    commentTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
