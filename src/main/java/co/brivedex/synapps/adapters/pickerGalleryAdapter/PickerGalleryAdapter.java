/*
 * Shows AlbumFile entries as a grid-style list of image rows and video rows. A file's media type
 * selects the row, and both rows load a thumbnail from the file path through Glide. Clicks go to
 * one OnPickerItemClickListener, which receives the row's current position and its AlbumFile. The
 * listener must be set before rows are created, since each holder keeps the instance it got at
 * creation.
 */
package co.brivedex.synapps.adapters.pickerGalleryAdapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.brivedex.synapps.R;
import co.brivedex.synapps.core.picker.AlbumFile;
import co.brivedex.synapps.core.picker.TimeFormatter;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PickerGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AlbumFile> files;
    private RequestManager glide;
    private RequestOptions requestOptions;
    private OnPickerItemClickListener listener;

    @SuppressLint("CheckResult")
    public PickerGalleryAdapter(List<AlbumFile> files, RequestManager glide) {
        this.files = files;
        this.glide = glide;

        // One options object is configured here and shared by every row bound by this adapter.
        requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.centerCrop();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setOnItemClickListener(OnPickerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        //ViewType = 0 Image
        //viewType = 1 video
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_picker_gallery_image, parent, false);
                return new ImageHolder(v, listener);
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_picker_gallery_video, parent, false);
                return new VideoHolder(v, listener);
        }

        // getItemViewType returns only 0 or 1, so this null return is never reached for this
        // adapter's own types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumFile model = files.get(position);
        if (holder instanceof ImageHolder)
            ((ImageHolder) holder).bind(model, glide, requestOptions);
        else if (holder instanceof VideoHolder)
            ((VideoHolder) holder).bind(model, glide, requestOptions);
    }

    @Override
    public int getItemViewType(int position) {
        // Media type 2 maps to view type 1, the video row with a duration label. Any other value,
        // such as 1 or 3, falls back to the image row.
        return files.get(position).getMediaType() == 2 ? 1 : 0;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView Image;

        private OnPickerItemClickListener listener;

        ImageHolder(View view, OnPickerItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(AlbumFile model, RequestManager glide, RequestOptions requestOptions) {
            glide.load(model.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(Image);
            // getAdapterPosition is read when the click happens, not at bind time, so it reflects
            // moves since binding. It is -1 (NO_POSITION) if the item is no longer in the adapter.
            itemView.setOnClickListener(v -> listener.onImageClick(getAdapterPosition(), model));
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView Image;
        AppCompatTextView Time;

        private OnPickerItemClickListener listener;

        VideoHolder(View view, OnPickerItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        void bind(AlbumFile model, RequestManager glide, RequestOptions requestOptions) {
            glide.load(model.getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(Image);
            // The duration comes from the AlbumFile and is turned into display text by
            // TimeFormatter before the thumbnail load finishes.
            Time.setText(TimeFormatter.format(model.getDuration()));
            itemView.setOnClickListener(v -> listener.onVideoClick(getAdapterPosition(), model));
        }
    }

    /**
     * Each holder calls onImageClick or onVideoClick depending on its row type, never both for one
     * row.
     */
    public interface OnPickerItemClickListener {
        void onVideoClick(int position, AlbumFile model);

        void onImageClick(int position, AlbumFile model);
    }
}
