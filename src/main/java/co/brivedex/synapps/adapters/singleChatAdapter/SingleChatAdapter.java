/*
 * Renders a conversation as a list in which each Message becomes one of six row kinds. The kind
 * depends on who sent the message, whether it shares a post and whether that post is an image.
 * getItemViewType picks the kind and onCreateViewHolder inflates the layout for it.
 * onBindViewHolder routes the message to the matching holder by holder class, because image and
 * video post rows share a holder and differ only in layout. Messages are kept oldest first:
 * addMessage appends at the bottom, addMessages puts an older page on top, and setMessages
 * replaces everything. Taps on hashtags, avatars and shared posts open other screens through
 * ActivityLauncher using the activity given to the constructor.
 */
package co.brivedex.synapps.adapters.singleChatAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.ActivityLauncher;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.roundCircleImageView;
import co.brivedex.synapps.core.utils.TextFormatter;
import co.brivedex.synapps.models.messages.Message;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SingleChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RequestManager glide;
    /**
     * Options for profile photos: all disk caching, no animation, and the empty-profile drawable
     * as placeholder and error image.
     */
    private final RequestOptions imageOptions;
    /**
     * Options for shared post content: center crop with all disk caching.
     */
    private final RequestOptions contentOptions;
    private final Activity activity;
    private List<Message> messages = new ArrayList<>();

    @SuppressLint("CheckResult")
    public SingleChatAdapter(Activity activity, RequestManager requestManager) {
        this.activity = activity;
        glide = requestManager;

        imageOptions = new RequestOptions();
        imageOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageOptions.dontAnimate();
        imageOptions.placeholder(R.drawable.ic_empty_profile);
        imageOptions.error(R.drawable.ic_empty_profile);

        contentOptions = new RequestOptions();
        contentOptions.centerCrop();
        contentOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
    }


    /**
     * Opens the profile screen for a user id and username; used when the sender's avatar is tapped
     * on other-side rows.
     */
    private void openMedia(int id, String name) {
        ActivityLauncher.launchCustomerProfile(activity, id, name);
    }

    private void openHashtag(String tag) {
        ActivityLauncher.launchHashTag(activity, tag);
    }

    private void openPost(int post_id) {
        ActivityLauncher.launchSinglePost(activity, post_id);
    }

    /**
     * Only meaningful after hasPost is true, since it reads getPost() without a null check; any
     * post_type other than "image" is treated as a video post.
     */
    private boolean isImagePost(int position) {
        return this.messages.get(position).getPost().getPost_type().equals("image");
    }

    /**
     * Only a getMeSender() value of exactly 1 marks the message as the user's own; every other
     * value puts it on the other side.
     */
    private boolean isMine(int position) {
        return this.messages.get(position).getMeSender() == 1;
    }

    private boolean hasPost(int position) {
        return this.messages.get(position).getPost() != null;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    /**
     * Appends at the bottom, the newest end, and redraws the whole list.
     */
    public void addMessage(Message message) {
        this.messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * The given messages, an older page, go above the existing ones (the list reads oldest first).
     */
    public void addMessages(List<Message> messages) {
        // addAll at index 0 keeps the page's own order. With 10 messages held and a page of 5, the
        // page fills positions 0 to 4 and the old ones move to 5 to 14. notifyItemRangeInserted(0,
        // 5) then tells the list that only those five rows are new.
        this.messages.addAll(0, messages);
        notifyItemRangeInserted(0, messages.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The case numbers must stay in step with the values getItemViewType returns.
        switch (type) {
            case 0: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_myself_chat, viewGroup, false);
                return new MessageMySelfViewHolder(myViewHolder);
            }
            case 1: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_myself_post_image, viewGroup, false);
                return new PostMySelfViewHolder(myViewHolder);
            }
            // Video posts get their own layout but reuse PostMySelfViewHolder, so that layout must
            // provide the same view ids as the image one.
            case 2: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_myself_post_video, viewGroup, false);
                return new PostMySelfViewHolder(myViewHolder);
            }
            case 3: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_other_chat, viewGroup, false);
                return new MessageOtherViewHolder(myViewHolder);
            }
            case 4: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_other_post_image, viewGroup, false);
                return new PostOtherViewHolder(myViewHolder);
            }
            case 5: {
                View myViewHolder = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.row_conversation_other_post_video, viewGroup, false);
                return new PostOtherViewHolder(myViewHolder);
            }
            // getItemViewType returns only 0 to 5, so this branch is not reached for the types
            // this adapter produces.
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Message model = this.messages.get(i);
        // Dispatch goes by holder class rather than view type, because types 1 and 2 share one
        // holder class and types 4 and 5 share another.
        if (holder instanceof MessageMySelfViewHolder) {
            ((MessageMySelfViewHolder) holder).bind(model);
        } else if (holder instanceof MessageOtherViewHolder) {
            ((MessageOtherViewHolder) holder).bind(model);
        } else if (holder instanceof PostMySelfViewHolder) {
            ((PostMySelfViewHolder) holder).bind(model);
        } else if (holder instanceof PostOtherViewHolder) {
            ((PostOtherViewHolder) holder).bind(model);
        }
    }

    /**
     * After the old list is emptied, the caller's list becomes the adapter's list, so later
     * additions through addMessage and addMessages also change the caller's list.
     */
    public void setMessages(List<Message> messages) {
        this.messages.clear();
        this.messages = messages;
        notifyDataSetChanged();
    }

    // 0-2: own text, image post, video post; 3-5: the same from the other side
    @Override
    public int getItemViewType(int position) {
        // Sender is checked first, then whether there is a post, then the post type. An own
        // message sharing an image post gives 1, an other-side message with no post gives 3, and
        // an other-side message sharing a post whose type is "video" gives 5.
        if (this.isMine(position)) {
            if (this.hasPost(position)) {
                if (this.isImagePost(position)) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 0;
            }
        } else {
            if (this.hasPost(position)) {
                if (this.isImagePost(position)) {
                    return 4;
                } else {
                    return 5;
                }
            } else {
                return 3;
            }
        }
    }

    class MessageMySelfViewHolder extends RecyclerView.ViewHolder {

        SocialTextView text;

        MessageMySelfViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Message model) {
            this.text.setText(model.getText());
            // The hashtag click listener is set again on every bind and passes the tapped tag's
            // text to openHashtag.
            this.text.setOnHashtagClickListener((textView, hashtag) -> openHashtag(hashtag.toString()));
        }
    }

    class PostMySelfViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userPostImage;
        AppCompatTextView username;
        AppCompatImageView imagePost;
        AppCompatTextView text;
        ConstraintLayout post;

        PostMySelfViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Message model) {
            // The post author can be null; in that case the author photo, username and caption are
            // not set in this bind.
            if (model.getPost().getUser() != null) {
                glide.load(UrlHelper.toPublicUrl(model.getPost().getUser().getProfile_photo()))
                        .apply(imageOptions).into(userPostImage);
                username.setText(model.getPost().getUser().getUsername());
                // The caption is formatted with the author's username and a trailing space as its
                // lead-in.
                text.setText(TextFormatter.formatCaption
                        (model.getPost().getUser().getUsername() + " ", model.getPost().getCaption()));
            }
            // The post contents are loaded this way for video posts too, cross-faded in and
            // center-cropped.
            glide.load(UrlHelper.toPublicUrl(model.getPost().getContents()))
                    .transition(DrawableTransitionOptions.withCrossFade()).apply(contentOptions)
                    .into(imagePost);
            // Tapping anywhere on the post container opens that post by its id.
            this.post.setOnClickListener(v -> openPost(model.getPost().getId()));
        }
    }

    class MessageOtherViewHolder extends RecyclerView.ViewHolder {
        roundCircleImageView image;
        SocialTextView text;

        MessageOtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        void bind(Message model) {
            // The avatar is loaded and made tappable only when the message carries a sender user.
            if (model.getUser() != null) {
                glide.load(UrlHelper.toPublicUrl(model.getUser().getProfilePhoto()))
                        .apply(imageOptions)
                        .into(image);
                this.image.setOnClickListener(v -> openMedia(model.getUser().getId(), model.getUser().getUsername()));
            }
            this.text.setText(model.getText());
            this.text.setOnHashtagClickListener((textView, hashtag) -> openHashtag(hashtag.toString()));
        }
    }

    class PostOtherViewHolder extends RecyclerView.ViewHolder {

        roundCircleImageView image;
        CircleImageView userPostImage;
        AppCompatTextView username;
        AppCompatImageView imagePost;
        AppCompatTextView text;
        ConstraintLayout post;

        PostOtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Combines the sender avatar handling of MessageOtherViewHolder with the post rendering of
         * PostMySelfViewHolder.
         */
        void bind(Message model) {
            if (model.getUser() != null) {
                glide.load(UrlHelper.toPublicUrl(model.getUser().getProfilePhoto()))
                        .apply(imageOptions)
                        .into(image);
                this.image.setOnClickListener(v -> openMedia(model.getUser().getId(), model.getUser().getUsername()));
            }
            // As on own post rows, the author photo, username and caption are set only when the
            // post has a user.
            if (model.getPost().getUser() != null) {
                glide.load(UrlHelper.toPublicUrl(model.getPost().getUser().getProfile_photo()))
                        .apply(imageOptions).into(userPostImage);
                username.setText(model.getPost().getUser().getUsername());
                text.setText(TextFormatter.formatCaption
                        (model.getPost().getUser().getUsername() + " ", model.getPost().getCaption()));
            }
            glide.load(UrlHelper.toPublicUrl(model.getPost().getContents()))
                    .transition(DrawableTransitionOptions.withCrossFade()).apply(contentOptions)
                    .into(imagePost);
            this.post.setOnClickListener(v -> openPost(model.getPost().getId()));
        }
    }
}
