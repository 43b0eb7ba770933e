/*
 * Connects the chat layout to the activity. The constructor looks up each required view by id,
 * assigns it to the matching field and wires events: clicks on the avatar, name, send and back
 * views call image, username, Send and onBackPressed, and text edits call textChanged. It keeps
 * each listened-to view and the text watcher so unbind can detach them, and clearing target marks
 * the binding as undone.
 */
package co.brivedex.synapps.activities.singleChat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.synapps.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SingleChat_ViewBinding implements Unbinder {
  private SingleChat target;

  private View imageView;

  private View usernameView;

  private View textView;

  private TextWatcher textWatcher;

  private View sendView;

  private View backView;

  public SingleChat_ViewBinding(final SingleChat target, View source) {
    this.target = target;

    View view;
    // The same view fills the image field and takes clicks, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'image'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", CircleImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.image();
      }
    });
    view = Utils.findRequiredView(source, R.id.username, "field 'username' and method 'username'");
    target.username = Utils.castView(view, R.id.username, "field 'username'", AppCompatTextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.username();
      }
    });
    // Only afterTextChanged forwards to textChanged, so the send state reflects the full text
    // after each edit; the other two callbacks do nothing.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'textChanged'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", AppCompatEditText.class);
    textView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        // castParam passes the Editable on as a CharSequence, the type textChanged declares.
        target.textChanged(Utils.castParam(p0, "afterTextChanged", 0, "textChanged", 0, CharSequence.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'Send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", AppCompatTextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Send();
      }
    });
    // These views get fields but no listeners, so unbind only nulls them.
    target.sendProgress = Utils.findRequiredViewAsType(source, R.id.sendProgress, "field 'sendProgress'", ProgressBar.class);
    // The layout id recycler fills the field named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // back has no field; only its view is kept, for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SingleChat target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.username = null;
    target.text = null;
    target.send = null;
    target.sendProgress = null;
    target.recyclerView = null;
    target.progressBar = null;

    imageView.setOnClickListener(null);
    imageView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    ((TextView) textView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    textView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
