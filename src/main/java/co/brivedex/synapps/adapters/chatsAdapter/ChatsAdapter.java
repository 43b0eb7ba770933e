/*
 * Shows conversations as rows with the other user's avatar and username plus the conversation
 * message, and passes both the tapped position and the Conversation to an OnChatClickListener.
 * setChats swaps in a whole list and redraws, while addChats appends a page and signals only the
 * inserted range. The listener is copied into each holder at creation, so it should be set before
 * the RecyclerView first asks for rows.
 */
package co.brivedex.synapps.adapters.chatsAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.models.chat.ChatUser;
import co.brivedex.synapps.models.chat.Conversation;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatsAdapter extends RecyclerView.Adapter<ChatsAdapter.ViewHolder> {

    private final RequestManager glideRequests;
    private List<Conversation> chats;
    private RequestOptions requestOptions;
    private OnChatClickListener listener;

    @SuppressLint("CheckResult")
    public ChatsAdapter(RequestManager glideRequests) {
        chats = new ArrayList<>();
        this.glideRequests = glideRequests;

        requestOptions = new RequestOptions();

        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.ic_empty_profile)
                .error(R.drawable.ic_empty_profile);
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(chats.get(position));
    }

    public void setOnChatClickListener(OnChatClickListener listener) {
        this.listener = listener;
    }

    public interface OnChatClickListener {
        void onChatClick(int position, Conversation conversation);
    }

    /**
     * start is the old size, so the new rows take positions start to start plus n minus one; with
     * 10 rows held and 5 added, rows 10 to 14 are announced as inserted. The count comes from the
     * added list, not the backing list.
     */
    public void addChats(List<Conversation> chats) {

        int start = this.chats.size();
        this.chats.addAll(chats);
        notifyItemRangeInserted(start, chats.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chats, parent, false);
        return new ViewHolder(view, listener);
    }

    /**
     * Adopts the passed list itself as the backing list after clearing the old one, so a later
     * addChats appends to that same list.
     */
    public void setChats(List<Conversation> chats) {
        this.chats.clear();
        this.chats = chats;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView Image;
        AppCompatTextView Title;
        AppCompatTextView Desc;
        private OnChatClickListener listener;

        ViewHolder(View view, OnChatClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;

        }

        /**
         * When the conversation has no user, the image is reset to the empty profile and the
         * title is cleared.
         */
        void bind(Conversation conversation) {
            ChatUser user = conversation.getUser();

            if (user != null) {
                glideRequests.load(UrlHelper.toPublicUrl(user.getProfilePhoto())).apply(requestOptions).into(Image);
                Title.setText(user.getUsername());

            } else {
                // Clearing the Glide request first stops an earlier load for this recycled row
                // from landing over the empty-profile image set next.
                glideRequests.clear(Image);
                Image.setImageResource(R.drawable.ic_empty_profile);
                Title.setText(null);
            }
            Desc.setText(conversation.getMessage());

            // The position is read when tapped, while conversation is the object bound now.
            itemView.setOnClickListener(v -> listener.onChatClick(getAdapterPosition(), conversation));
        }


    }
}
