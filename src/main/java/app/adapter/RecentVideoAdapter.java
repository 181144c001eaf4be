/*
 * Lists recent videos as rows showing a rounded video thumbnail, the name, the size, a formatted
 * duration and a selection checkbox, capped at four rows. onCreateViewHolder inflates
 * recent_video_item and wraps its six required children in a RecentVideoItemBinding.
 * onBindViewHolder fills that binding from the entity at the position and reads the duration from
 * the file itself. Row taps go through RecentFileClickListener to clickCallback, and checkbox taps
 * go through RecentFileSelectListener to itemCallback; both listeners read those callbacks from
 * this adapter when clicked.
 */
package app.adapter;

import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.RecentFileEntity;

import app.recent.ui.BindingViewHolder;
import app.ui.binding.RecentVideoItemBinding;

import base.BaseRecyclerAdapter;

import util.ViewUtils;

import util.FileSizeFormatter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public final class RecentVideoAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Public and read directly on each count and bind, so the owner must notify the adapter after
     * changing the list.
     */
    public ArrayList<RecentFileEntity> files;

    public RecentVideoAdapter(ArrayList<RecentFileEntity> files) {
        super();
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // Caps the count at four: 7 videos give 4 rows, 2 give 2, and an empty list gives 0.
        return files.size() < 4 ? files.size() : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        final RecentFileEntity data = this.files.get(position);
        ViewBinding binding = viewHolder.binding;
        if (binding instanceof RecentVideoItemBinding) {
            RecentVideoItemBinding videoItemBinding = (RecentVideoItemBinding) binding;
            videoItemBinding.nameText.setText(data.getFile().getName());
            videoItemBinding.sizeText.setText(FileSizeFormatter.format(data.getFile().length()).toString());
            AppCompatImageView ivIcon = videoItemBinding.icon;
            String absolutePath = data.getFile().getAbsolutePath();
            // The thumbnail is loaded from the file path with a corner radius of 12.
            ViewUtils.loadRoundedVideo(ivIcon, absolutePath, 12.0f);
            TextView durationView = videoItemBinding.durationText;
            String videoPath = data.getFile().getAbsolutePath();
            // The duration stays 0 if the path cannot be opened, has no duration key, or throws.
            // Any of these leads to the "00:00" label below.
            long duration = 0L;
            // The retriever is created and released on every bind, and it reads the file
            // synchronously each time a row is bound.
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            try {
                metaRetriever.setDataSource(videoPath);
                // key 9: duration in milliseconds
                String durationValue = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (durationValue != null) {
                    duration = Long.parseLong(durationValue);
                }
            } catch (Exception exception) {
                // Any failure, including a non-numeric value given to parseLong, is only printed,
                // so a bad file still gets a row.
                exception.printStackTrace();
            } finally {
                try {
                    // Release runs in finally so the native retriever is freed on both success and
                    // failure, and a failure during release is swallowed too.
                    metaRetriever.release();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            String time = "00:00";
            // Only durations above 0 and below one day are formatted. For example, 3725000 ms
            // gives 3725 s, which is 1 h, 2 min and 5 s, shown as "1:02:05". 65000 ms gives
            // "01:05". A value of 86400000 ms or more stays "00:00".
            if (duration > 0 && duration < DateUtils.DAY_IN_MILLIS) {
                long totalSeconds = duration / 1000;
                long seconds = totalSeconds % 60;
                long minutes = (totalSeconds / 60) % 60;
                long hours = totalSeconds / 3600;
                StringBuilder mFormatBuilder = new StringBuilder();
                Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
                // Hours appear only when the video is at least an hour long. Shorter clips use the
                // zero-padded minutes:seconds form.
                if (hours > 0) {
                    time = mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
                } else {
                    time = mFormatter.format("%02d:%02d", minutes, seconds).toString();
                }
            }
            durationView.setText(time);
            videoItemBinding.root.setOnClickListener(new RecentFileClickListener(this, viewHolder));
            ViewUtils.expandTouchArea(videoItemBinding.selectBox, 30);
            // The checkbox is reset on each bind so recycled rows do not keep another file's
            // state.
            videoItemBinding.selectBox.setChecked(data.isSelect());
            videoItemBinding.selectBox.setOnClickListener(new RecentFileSelectListener(this, videoItemBinding, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_video_item, parent, false);
        // id tracks the view being checked, in the order ct_select, iv_icon, map_iv, size_text,
        // text_name, text_view, so the thrown message names the first child that is missing.
        int id = R.id.ct_select;
        CheckedTextView ctSelect = ViewBindings.findChildViewById(view, R.id.ct_select);
        if (ctSelect != null) {
            id = R.id.iv_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (icon != null) {
                id = R.id.map_iv;
                AppCompatImageView mapIcon = ViewBindings.findChildViewById(view, R.id.map_iv);
                if (mapIcon != null) {
                    id = R.id.size_text;
                    AppCompatTextView sizeText = ViewBindings.findChildViewById(view, R.id.size_text);
                    if (sizeText != null) {
                        id = R.id.text_name;
                        AppCompatTextView textName = ViewBindings.findChildViewById(view, R.id.text_name);
                        if (textName != null) {
                            id = R.id.text_view;
                            AppCompatTextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
                            if (textView != null) {
                                RecentVideoItemBinding binding = new RecentVideoItemBinding((ConstraintLayout) view, ctSelect, icon, mapIcon, sizeText, textName, textView);
                                return new BindingViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        // The exception is thrown instead of returning a partial holder, so a layout missing any
        // of the six children fails at creation time.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
