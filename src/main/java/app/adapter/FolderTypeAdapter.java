/*
 * Shows a grid of category tiles, each with an icon and a name taken from a FolderType, sized so
 * four fit across the screen. onCreateViewHolder inflates the tile layout and wraps its views in
 * an ImageTextRowBinding; onBindViewHolder sizes the tile, fills it and starts collecting its
 * clicks in the given CoroutineScope. Each click that comes out of the ThrottleBlock step runs a
 * ClickCoroutine, which sends the tile's adapter position to clickCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.BaseRecyclerAdapter;
import app.recent.ui.BindingViewHolder;
import app.ui.binding.ImageTextRowBinding;
import app.util.ThrottleBlock;
import util.ViewUtils;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.FolderType;

import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FolderTypeAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public final ArrayList<FolderType> types;
    /**
     * Scope in which the tiles' click flows are collected; collection stops when this scope is
     * cancelled.
     */
    public final CoroutineScope scope;

    public FolderTypeAdapter(ArrayList<FolderType> arrayList, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(arrayList, "datas");
        this.types = arrayList;
        this.scope = coroutineScope;
    }

    @Override
    public int getItemCount() {
        return this.types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        FolderType folderType = this.types.get(position);
        Intrinsics.checkNotNullExpressionValue(folderType, "datas[position]");
        ViewBinding viewBinding = bindingViewHolder.binding;
        // A holder that does not carry an ImageTextRowBinding is left unbound.
        if (viewBinding instanceof ImageTextRowBinding) {
            ImageTextRowBinding imageTextRowBinding = (ImageTextRowBinding) viewBinding;
            Context context = imageTextRowBinding.root.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            int screenWidth = ViewUtils.getScreenWidth(context);
            LinearLayoutCompat root = imageTextRowBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // Screen width minus 26 dp, split into four; a 1080 px screen where 26 dp converts to
            // 78 px gives (1080 - 78) / 4 = 250, with integer division dropping the fraction.
            int tileSize = (screenWidth - ViewUtils.dp2px(root, 26)) / 4;
            ViewGroup.LayoutParams layoutParams = imageTextRowBinding.root.getLayoutParams();
            // Width and height are set to the same value so each tile is square.
            layoutParams.width = tileSize;
            layoutParams.height = tileSize;
            imageTextRowBinding.root.setLayoutParams(layoutParams);
            imageTextRowBinding.icon.setImageResource(folderType.getIcon());
            imageTextRowBinding.titleText.setText(folderType.getName());
            LinearLayoutCompat tileRoot = imageTextRowBinding.root;
            Intrinsics.checkNotNullExpressionValue(tileRoot, "root");
            // Each bind starts a new collection of this tile's clicks in scope, passed through
            // ThrottleBlock with the value 2000L; every click it emits runs ClickCoroutine for
            // this holder.
            FlowKt.launchIn(FlowKt.onEach(FlowKt.flow(new ThrottleBlock(ViewUtils.clicksOf(tileRoot), 2000L, null)), new ClickCoroutine(this, bindingViewHolder, null)), this.scope);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, since every row uses the same tile layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_type, parent, false);
        // id is set to the id being looked up before each lookup, so the exception message names
        // the view that was missing.
        int id = R.id.iv_icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon != null) {
            id = R.id.tv_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
            if (nameText != null) {
                // The tile layout's root view must be a LinearLayoutCompat, or this cast throws.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                return new BindingViewHolder(new ImageTextRowBinding(root, icon, nameText));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
