/*
 * Shows a list of AppEntity rows in one row layout, each with an icon, a label, a size-and-date
 * line and a checkbox. onCreateViewHolder inflates a CheckedItemBinding per row, and
 * onBindViewHolder fills it from the entity at that position. Row clicks go through
 * PositionClickListener to clickCallback and checkbox clicks go through SelectClickListener to
 * itemCallback; both read the holder's adapter position at click time.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerAdapter;
import app.ui.binding.CheckedItemBinding;

import com.galtavel.filemanager.cleaner.entity.AppEntity;

import coil.ImageLoader;
import coil.request.ImageRequest;

import util.FileSizeFormatter;
import util.GlideHelper;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AppListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and not copied, so changes the caller makes show once the adapter is
     * notified.
     */
    public final List<AppEntity> apps;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final CheckedItemBinding binding;

        public AppViewHolder(CheckedItemBinding checkedItemBinding) {
            super(checkedItemBinding.root);
            this.binding = checkedItemBinding;
        }
    }

    public AppListAdapter(List<AppEntity> list) {
        Intrinsics.checkNotNullParameter(list, "datas");
        this.apps = list;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppEntity appEntity = this.apps.get(position);
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder.
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        Intrinsics.checkNotNullParameter(appEntity, "entity");
        CheckedItemBinding checkedItemBinding = appViewHolder.binding;
        AppCompatImageView iconView = checkedItemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(iconView, "ivIcon");
        Drawable icon = appEntity.getIcon();
        ImageLoader imageLoader = GlideHelper.with(iconView.getContext());
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(iconView.getContext());
        requestBuilder.data(icon);
        // The entity's Drawable is handed to the image loader as request data rather than set on
        // the view directly.
        GlideHelper.load(requestBuilder, iconView, imageLoader);
        checkedItemBinding.subtitleText.setText(appEntity.getLabel());
        TextView titleText = checkedItemBinding.titleText;
        String formatSize = String.valueOf(FileSizeFormatter.format(appEntity.getFileSize()));
        long lastModify = appEntity.getLastModify();
        // Formats as two-digit day, two-digit month and four-digit year in the default time zone;
        // the title then reads as the size text, a comma and a space, then this date.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(lastModify));
        Intrinsics.checkNotNullExpressionValue(date, "lformatter.format(Date(second))");
        titleText.setText(formatSize + ", " + date);
        // Listeners are replaced on every bind, so a recycled row never keeps the previous item's
        // handlers; they look up the position when clicked, not now.
        checkedItemBinding.root.setOnClickListener(new PositionClickListener(this, appViewHolder));
        // The checkbox only mirrors isSelect here; the listener set next does not toggle it
        // itself.
        checkedItemBinding.checkbox.setChecked(appEntity.isSelect());
        checkedItemBinding.checkbox.setOnClickListener(new SelectClickListener(this, checkedItemBinding, appViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AppViewHolder(CheckedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
