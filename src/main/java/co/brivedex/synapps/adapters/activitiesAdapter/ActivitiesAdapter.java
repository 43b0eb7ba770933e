/*
 * Shows notifications as a list of rows, each with the creator's profile photo, a styled
 * username-plus-message line, a post thumbnail, and the creation date and time. Images load
 * through the supplied Glide RequestManager using two option sets built once in the constructor,
 * and one shared Calendar formats every timestamp. Tapping a row opens the creator's profile and
 * tapping the thumbnail opens the post; both hand a fragment from FragmentFactory to the attach
 * listener.
 */
package co.brivedex.synapps.adapters.activitiesAdapter;

import android.annotation.SuppressLint;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.base.BaseFragment;
import co.brivedex.synapps.base.FragmentFactory;
import co.brivedex.synapps.base.UrlHelper;
import co.brivedex.synapps.core.utils.TextFormatter;
import co.brivedex.synapps.models.profile.Notification;
import co.brivedex.synapps.models.profile.NotificationData;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ActivitiesViewHolder> {

    private List<Notification> items = new ArrayList<>();

    private final RequestManager imageLoader;

    private final BaseFragment.OnAttachListener listener;

    private RequestOptions profileOptions;
    private RequestOptions imageOptions;

    private Calendar calendar;

    @SuppressLint("CheckResult")
    public ActivitiesAdapter(RequestManager imageLoader, BaseFragment.OnAttachListener listener) {
        this.imageLoader = imageLoader;
        this.listener = listener;

        // Built once and reused for every row; the profile photo shows the empty-profile drawable
        // both while loading and when loading fails.
        profileOptions = new RequestOptions();
        profileOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        profileOptions.dontAnimate();
        profileOptions.placeholder(R.drawable.ic_empty_profile);
        profileOptions.error(R.drawable.ic_empty_profile);

        imageOptions = new RequestOptions();
        imageOptions.centerCrop();
        imageOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        // One Calendar is reused for every format call, and each call overwrites its time before
        // reading it.
        calendar = Calendar.getInstance(Locale.ENGLISH);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ActivitiesViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public ActivitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_activities, parent, false);
        return new ActivitiesViewHolder(view);
    }

    public void setItems(List<Notification> items) {
        this.items.clear();
        // Keeps the caller's list itself rather than a copy, and notifyDataSetChanged makes every
        // visible row rebind.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Converts seconds to milliseconds first, so 90 becomes 90000; the pattern gives the year, the
     * full month name and a two-digit day.
     */
    private String formatDate(long time) {
        // time is in seconds
        calendar.setTimeInMillis(time * 1000);
        return DateFormat.format("yyyy MMMM dd", calendar).toString();
    }

    /**
     * Same seconds-to-milliseconds step as formatDate, formatted on a 24-hour clock with seconds.
     */
    private String formatTime(long time) {
        calendar.setTimeInMillis(time * 1000);
        return DateFormat.format("HH:mm:ss", calendar).toString();
    }

    /**
     * Hands a profile fragment for the notification's creator to the listener.
     */
    private void notifyAction(int id, String username) {
        listener.onFragmentAttached(FragmentFactory.customerProfile(id, username));
    }

    private void notifyImageClick(int postId) {
        listener.onFragmentAttached(FragmentFactory.singlePost(postId));
    }

    class ActivitiesViewHolder extends RecyclerView.ViewHolder {

        CircleImageView profileImage;

        AppCompatTextView text;

        AppCompatImageView image;

        AppCompatTextView date;

        AppCompatTextView time;

        ActivitiesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so both branches set every view and listener; otherwise a row
         * would keep the previous notification's images, text or click targets.
         */
        void bind(Notification notification) {
            NotificationData data = notification.getData();
            // Notifications with no data have their views cleared.
            if (data != null) {
                imageLoader
                        .load(UrlHelper.toPublicUrl(data.getCreatorProfilePhoto()))
                        .apply(profileOptions)
                        .into(profileImage);

                // The username plus a trailing space is the first part and the message is the
                // second; TextFormatter decides how they are styled.
                text.setText(TextFormatter.styledText(data.getCreatorUsername() + " ", data.getMessage()));

                imageLoader
                        .load(UrlHelper.toPublicUrl(data.getPostThumbnail()))
                        .apply(imageOptions)
                        .into(image);

                String dateText = formatDate(notification.getCreatedAt());
                String timeText = formatTime(notification.getCreatedAt());

                date.setText(dateText);
                time.setText(timeText);

                // The listeners capture this row's data, so a later rebind replaces them with the
                // new notification's targets.
                itemView.setOnClickListener(v -> notifyAction(data.getCreatorUid(), data.getCreatorUsername()));
                image.setOnClickListener(v -> notifyImageClick(data.getPostId()));
            } else {
                // Clearing the Glide targets cancels any load still running for the previous item
                // and removes its image.
                imageLoader.clear(profileImage);
                imageLoader.clear(image);
                text.setText(null);
                date.setText(null);
                time.setText(null);
                itemView.setOnClickListener(null);
                image.setOnClickListener(null);
            }
        }
    }
}
