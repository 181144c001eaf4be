/*
 * Forwards a tap on a directory row to the owning DirectoryAdapter's clickCallback, passing the
 * holder's adapter position. Nothing happens when no callback is set.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileItemClickListener implements View.OnClickListener {
    public final DirectoryAdapter adapter;
    public final DirectoryAdapter.DirectoryViewHolder viewHolder;

    public FileItemClickListener(DirectoryAdapter directoryAdapter, DirectoryAdapter.DirectoryViewHolder directoryViewHolder) {
        this.adapter = directoryAdapter;
        this.viewHolder = directoryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        DirectoryAdapter directoryAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.viewHolder;
        // The callback is read when the tap happens, not when the row is bound, so one assigned
        // after binding is still used.
        Function1<? super Integer, Unit> callback = directoryAdapter.clickCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(holder.getAdapterPosition()));
        }
    }
}
