/*
 * Holds the views of one comment row and fills them from a CommentModel: avatar and username,
 * hashtag-aware text, like state and a formatted like count. Subclasses set actionListener and
 * adapter in their constructors and call bindComment from bind. Avatar and hashtag taps are routed
 * back to the adapter for navigation, and like taps update the model in place, notify the action
 * listener, then ask the adapter to redraw the row with a like payload.
 */
package co.brivedex.synapps.adapters.commentAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.CountFormatter;
import co.brivedex.synapps.models.CommentModel;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.hendraanggrian.appcompat.widget.SocialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseCommentViewHolder extends RecyclerView.ViewHolder {
    CommentActionListener actionListener;
    CommentAdapter adapter;

    public AppCompatImageView likeButton;
    CircleImageView image;
    AppCompatTextView titleName;
    SocialTextView text;
    AppCompatTextView likesCount;


    BaseCommentViewHolder(View itemView) {
        super(itemView);


        ButterKnife.bind(this, itemView);


    }

    /**
     * Empty here; each holder subclass in CommentAdapter overrides it, and onBindViewHolder calls
     * it.
     */
    public void bind(CommentModel model) {
    }

    void bindComment(CommentModel comment, RequestManager glideRequests, RequestOptions requestOptions) {


        if (comment.getUser() != null) {
            glideRequests
                    .load(UrlHelper.toPublicUrl(comment.getUser().getProfilePhoto())).apply(requestOptions).into(image);
            titleName.setText(comment.getUser().getUsername());
            image.setOnClickListener(v -> {

                adapter.onError(comment.getUserId(), comment.getUser().getUsername());

            });
        } else {
            glideRequests.clear(image);
            titleName.setText(null);
            image.setOnClickListener(null);
        }


        text.setText(comment.getComment());
        text.setOnHashtagClickListener((view, content) -> adapter.showMessage(content.toString()));

        likeButton.setSelected(comment.isLiked());
        likeButton.setOnClickListener(view -> {
            // The model is changed before the listener is told, so the redrawn count is already
            // adjusted: a liked comment with 5 likes becomes unliked with 4. The string payload
            // lets CommentItemAnimator play the like animation instead of a plain change.
            if (comment.isLiked()) {

                comment.setIsLiked(false);
                comment.setLikesCount(comment.getLikesCount() - 1);
                actionListener.onUnlikeClick(comment.getId());


            } else {
                comment.setIsLiked(true);
                comment.setLikesCount(comment.getLikesCount() + 1);
                actionListener.onLikeClick(comment.getId());


            }
            adapter.notifyItemChanged(getAdapterPosition(), "action_like_button_clicked");
        });
        likesCount.setText(itemView.getContext().getResources().getString(R.string.liked,
                CountFormatter.format(comment.getLikesCount())));
    }
}
