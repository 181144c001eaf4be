/*
 * Lists recent-file folders of four kinds (image, video, APK and other), each with its own row
 * layout and holder class. getItemViewType maps an entity's class to its layout id.
 * onCreateViewHolder switches on that id to inflate the layout, check its child views and build
 * the matching binding and holder, and onBindViewHolder hands the entity to the holder's bind. The
 * three callback fields are given to each holder when it is created, so they must be assigned
 * before the list first creates rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseRecyclerAdapter;
import app.recent.ui.FolderHolder;
import app.recent.ui.RecentApkFolderHolder;
import app.recent.ui.RecentImageFolderHolder;
import app.recent.ui.RecentOtherFolderHolder;
import app.recent.ui.RecentVideoFolderHolder;
import app.ui.binding.ApkFolderBinding;
import app.ui.binding.ImageFolderBinding;
import app.ui.binding.OtherFolderBinding;
import app.ui.binding.VideoFolderBinding;
import androidx.viewbinding.ViewBindings;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.RecentApkFolder;
import com.galtavel.filemanager.cleaner.entity.RecentFolderEntity;
import com.galtavel.filemanager.cleaner.entity.RecentImageFolder;
import com.galtavel.filemanager.cleaner.entity.RecentOtherFolder;
import com.galtavel.filemanager.cleaner.entity.RecentVideoFolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FolderAdapter extends BaseRecyclerAdapter {

    /**
     * Shares the caller's list rather than a copy; the item count and every lookup by position
     * read it directly.
     */
    public final List<RecentFolderEntity> folders;

    /**
     * These three callbacks are passed by value into each holder at creation; assigning a new
     * function later reaches only holders created afterwards, not existing ones.
     */
    public Function1<? super Integer, Unit> onItemClick;
    public Function2<? super Integer, ? super Integer, Unit> onSelectChanged;
    public Function2<? super Integer, ? super Integer, Unit> onItemLongClick;

    public FolderAdapter(List<? extends RecentFolderEntity> list) {
        super();
        // The cast lets a list of any RecentFolderEntity subtype be stored; this adapter only
        // reads from it.
        this.folders = (List<RecentFolderEntity>) list;
    }

    @Override
    public int getItemCount() {
        // Every entry gets a row; unlike FileAdapter and ImageAdapter there is no cap.
        return this.folders.size();
    }

    /**
     * Relies on every holder returned by onCreateViewHolder being a FolderHolder; the holder
     * decides how the entity is shown.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FolderHolder) holder).bind(this.folders.get(position));
    }

    /**
     * viewType is one of the layout ids from getItemViewType. Each branch inflates that layout
     * and checks its six child views in a fixed order before wrapping them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Case labels are the same layout ids that getItemViewType returns, so the two methods
        // must change together when a folder kind is added.
        switch (viewType) {
            case R.layout.item_recent_apk: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_apk, parent, false);
                // missingId is advanced just before each lookup, so a failure at the third check
                // reports rv_images rather than an earlier id.
                int missingId = R.id.iv_next;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_next);
                if (iconView != null) {
                    missingId = R.id.ll_folder;
                    LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, R.id.ll_folder);
                    if (contentLayout != null) {
                        missingId = R.id.rv_images;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_images);
                        if (recyclerView != null) {
                            missingId = R.id.tv_count;
                            AppCompatTextView firstTextView = ViewBindings.findChildViewById(view, R.id.tv_count);
                            if (firstTextView != null) {
                                missingId = R.id.tv_folder_name;
                                AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                if (secondTextView != null) {
                                    missingId = R.id.tv_time;
                                    AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (thirdTextView != null) {
                                        // The root must be a LinearLayoutCompat, and the six views
                                        // found are passed in the same order they were checked.
                                        ApkFolderBinding binding = new ApkFolderBinding(
                                                (LinearLayoutCompat) view,
                                                iconView,
                                                contentLayout,
                                                recyclerView,
                                                firstTextView,
                                                secondTextView,
                                                thirdTextView
                                        );
                                        // The holder receives the current values of the three
                                        // callback fields, which are null if they are still unset
                                        // at this moment.
                                        return new RecentApkFolderHolder(
                                                binding,
                                                this.onItemClick,
                                                this.onSelectChanged,
                                                this.onItemLongClick
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                // Only reached when a lookup above returned null; getResourceName turns missingId
                // into a readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Same checks as the APK case, run against the image folder layout.
            case R.layout.item_recent_image: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_image, parent, false);
                int missingId = R.id.iv_next;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_next);
                if (iconView != null) {
                    missingId = R.id.ll_folder;
                    LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, R.id.ll_folder);
                    if (contentLayout != null) {
                        missingId = R.id.rv_images;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_images);
                        if (recyclerView != null) {
                            missingId = R.id.tv_count;
                            AppCompatTextView firstTextView = ViewBindings.findChildViewById(view, R.id.tv_count);
                            if (firstTextView != null) {
                                missingId = R.id.tv_folder_name;
                                AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                if (secondTextView != null) {
                                    missingId = R.id.tv_time;
                                    AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (thirdTextView != null) {
                                        // Built from the same six views as the APK binding, but as
                                        // an ImageFolderBinding so RecentImageFolderHolder gets
                                        // its own binding type.
                                        ImageFolderBinding binding = new ImageFolderBinding(
                                                (LinearLayoutCompat) view,
                                                iconView,
                                                contentLayout,
                                                recyclerView,
                                                firstTextView,
                                                secondTextView,
                                                thirdTextView
                                        );
                                        // Gets the callback values current at creation, the same
                                        // as the other holders.
                                        return new RecentImageFolderHolder(
                                                binding,
                                                this.onItemClick,
                                                this.onSelectChanged,
                                                this.onItemLongClick
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first child of the image layout that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // Video folder layout, checked with the same six ids.
            case R.layout.item_recent_video: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_video, parent, false);
                int missingId = R.id.iv_next;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_next);
                if (iconView != null) {
                    missingId = R.id.ll_folder;
                    LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, R.id.ll_folder);
                    if (contentLayout != null) {
                        missingId = R.id.rv_images;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_images);
                        if (recyclerView != null) {
                            missingId = R.id.tv_count;
                            AppCompatTextView firstTextView = ViewBindings.findChildViewById(view, R.id.tv_count);
                            if (firstTextView != null) {
                                missingId = R.id.tv_folder_name;
                                AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                if (secondTextView != null) {
                                    missingId = R.id.tv_time;
                                    AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (thirdTextView != null) {
                                        // Same argument order as the other bindings: the root,
                                        // then the views for iv_next, ll_folder, rv_images,
                                        // tv_count, tv_folder_name and tv_time.
                                        VideoFolderBinding binding = new VideoFolderBinding(
                                                (LinearLayoutCompat) view,
                                                iconView,
                                                contentLayout,
                                                recyclerView,
                                                firstTextView,
                                                secondTextView,
                                                thirdTextView
                                        );
                                        // Callbacks are captured now; reassigning them later
                                        // leaves this holder on the old ones.
                                        return new RecentVideoFolderHolder(
                                                binding,
                                                this.onItemClick,
                                                this.onSelectChanged,
                                                this.onItemLongClick
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the missing id for the video layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // Any other view type is shown with the layout for other folders
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_other_file, parent, false);
                // The other-folder layout must contain the same six ids as the three media
                // layouts, since the checks are identical.
                int missingId = R.id.iv_next;
                AppCompatImageView iconView = ViewBindings.findChildViewById(view, R.id.iv_next);
                if (iconView != null) {
                    missingId = R.id.ll_folder;
                    LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(view, R.id.ll_folder);
                    if (contentLayout != null) {
                        missingId = R.id.rv_images;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv_images);
                        if (recyclerView != null) {
                            missingId = R.id.tv_count;
                            AppCompatTextView firstTextView = ViewBindings.findChildViewById(view, R.id.tv_count);
                            if (firstTextView != null) {
                                missingId = R.id.tv_folder_name;
                                AppCompatTextView secondTextView = ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                if (secondTextView != null) {
                                    missingId = R.id.tv_time;
                                    AppCompatTextView thirdTextView = ViewBindings.findChildViewById(view, R.id.tv_time);
                                    if (thirdTextView != null) {
                                        // Root cast to LinearLayoutCompat as in the other
                                        // branches.
                                        OtherFolderBinding binding = new OtherFolderBinding(
                                                (LinearLayoutCompat) view,
                                                iconView,
                                                contentLayout,
                                                recyclerView,
                                                firstTextView,
                                                secondTextView,
                                                thirdTextView
                                        );
                                        // Last holder kind; each branch either returns or throws,
                                        // so no case falls through into the next.
                                        return new RecentOtherFolderHolder(
                                                binding,
                                                this.onItemClick,
                                                this.onSelectChanged,
                                                this.onItemLongClick
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown for a missing child in the other-folder layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    // The item layout ids double as view types
    @Override
    public int getItemViewType(int position) {
        // Entities are tested in the order image, video, APK, other; a class matching more than
        // one test would take the first.
        RecentFolderEntity item = this.folders.get(position);
        if (item instanceof RecentImageFolder) {
            return R.layout.item_recent_image;
        }
        if (item instanceof RecentVideoFolder) {
            return R.layout.item_recent_video;
        }
        if (item instanceof RecentApkFolder) {
            return R.layout.item_recent_apk;
        }
        if (item instanceof RecentOtherFolder) {
            return R.layout.item_recent_other_file;
        }
        // Any entity outside the four classes fails here, so adding a new folder kind needs a
        // branch here and a case in onCreateViewHolder.
        throw new NoWhenBranchMatchedException();
    }
}
