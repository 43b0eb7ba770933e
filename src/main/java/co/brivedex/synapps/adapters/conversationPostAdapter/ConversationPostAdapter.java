/*
 * Shows a list of UsernameModel rows in a RecyclerView, each as one of two row layouts chosen by
 * the model's isSend flag. setItems replaces the data. markSent flips that flag for every entry
 * with a given id and refreshes the row, which moves it to the other layout. Both holder kinds
 * load the profile photo through the shared Glide manager and options. Only the send-row holder
 * gets a click listener, and only the one set before the holders are created.
 */
package co.brivedex.synapps.adapters.conversationPostAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.UsernameModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ConversationPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<UsernameModel> models = new ArrayList<>();
    private final RequestManager glide;
    private final RequestOptions requestOptions;
    /**
     * Holds the subscriptions started by markSent. It is disposed when the adapter leaves its
     * RecyclerView, and after that RxJava disposes any newly added work at once.
     */
    private CompositeDisposable disposables;
    /**
     * Read only in onCreateViewHolder, so holders created before setOnSendClickListener keep the
     * old value, possibly null.
     */
    private OnSendClickListener sendListener;

    @SuppressLint("CheckResult")
    public ConversationPostAdapter(RequestManager glide, RequestOptions requestOptions) {
        this.glide = glide;
        this.requestOptions = requestOptions;
        disposables = new CompositeDisposable();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.sendListener = listener;
    }

    public void setItems(List<UsernameModel> models) {
        // Empties the previously held list object in place before swapping in the caller's list.
        // The adapter then reads the new list directly without copying it.
        this.models.clear();
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        //viewType = 0 Send
        //ViewType = 1 CantSend
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_conversation_post_send, parent, false);
                return new SendViewHolder(v, sendListener);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_conversation_post_cant_send, parent, false);
                return new CantSendViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UsernameModel model = models.get(position);
        if (holder instanceof SendViewHolder)
            ((SendViewHolder) holder).bind(model);
        else if (holder instanceof CantSendViewHolder)
            ((CantSendViewHolder) holder).bind(model);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    @Override
    public int getItemViewType(int position) {
        // A model whose isSend is true gets view type 1, the row without a button. A false flag
        // gives type 0, the row with the send button.
        if (models.get(position).isSend())
            return 1;
        return 0;
    }

    // Marks the entry with the given id as sent and refreshes its row.
    public void markSent(int id) {
        // Filters a snapshot copy of the list on the io scheduler and delivers matches on the main
        // thread. Every entry with a matching id is marked, so duplicate ids all change. Example:
        // marking id 7 sets isSend on that model, and notifyItemChanged rebinds the row.
        // getItemViewType then returns 1, so the row is redrawn without a button.
        disposables.add(Observable.fromIterable(new ArrayList<>(models))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(usernameModel -> usernameModel.getId() == id)
                .subscribe(usernameModel -> {
                    try {
                        usernameModel.setSend(true);
                        // indexOf looks the model up in the current list, which setItems may have
                        // replaced since the snapshot. Any exception from the mutation or the
                        // notify call is swallowed.
                        notifyItemChanged(models.indexOf(usernameModel));
                    } catch (Exception ignored) {
                    }
                }));
    }

    public interface OnSendClickListener {
        void onSendClick(int id, ProgressBar progressBar, AppCompatButton button);
    }

    class SendViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;
        AppCompatButton stateButton;
        ProgressBar progressBar;
        private final OnSendClickListener listener;

        /**
         * The listener is captured once per holder, so later calls to setOnSendClickListener do
         * not reach recycled holders.
         */
        SendViewHolder(View view, OnSendClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        void bind(UsernameModel model) {
            glide.load(UrlHelper.toPublicUrl(model.getProfile_photo()))
                    .apply(requestOptions)
                    .into(image);
            username.setText(model.getUsername());
            name.setText(model.getName());
            // The click sends the id of the model bound last, together with this row's own
            // progress bar and button, so the listener can show progress in place.
            stateButton.setOnClickListener(v -> listener.onSendClick(model.getId(), progressBar, stateButton));
        }
    }

    class CantSendViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        AppCompatTextView username;
        AppCompatTextView name;

        CantSendViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(UsernameModel model) {
            glide.load(UrlHelper.toPublicUrl(model.getProfile_photo()))
                    .apply(requestOptions)
                    .into(image);
            username.setText(model.getUsername());
            name.setText(model.getName());
        }
    }
}
