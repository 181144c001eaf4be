/*
 * Shows each StateInfo as a row with an icon, a "name: " label, a value text and a progress bar.
 * The adapter owns no selection or click handling. onCreateViewHolder inflates state_progress_item
 * and checks that its four children exist, then keeps them in a StateProgressItemBinding inside
 * the nested ProgressViewHolder. onBindViewHolder copies one entry's fields into that binding.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.StateInfo;

import app.ui.binding.StateProgressItemBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class StateProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<StateInfo> states;

    public StateProgressAdapter(@NonNull ArrayList<StateInfo> states) {
        super();
        this.states = states;
    }

    @Override
    public int getItemCount() {
        // Every entry in the list gets a row, with no cap.
        return states.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StateInfo data = states.get(position);
        // The cast is valid because onCreateViewHolder only ever returns a ProgressViewHolder.
        StateProgressItemBinding binding = ((ProgressViewHolder) holder).binding;
        binding.icon.setImageResource(data.getIcon());
        // A colon and a space are appended, so the value text reads as following the name, for
        // example "Name: " next to the value.
        binding.nameText.setText(data.getName() + ": ");
        binding.valueText.setText(data.getValue());
        // ProgressBar clamps the value into its own min–max range, so an out-of-range progress
        // shows as empty or full.
        binding.progressBar.setProgress(data.getProgress());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_progress_item, parent, false);
        // The root is cast before any lookup, so a layout with a different root type fails here
        // with a ClassCastException rather than with the message below.
        ConstraintLayout nameSizeLayout = (ConstraintLayout) view;
        // id follows the lookup order iv_icon, progress_bar, text_name, value_text, so the error
        // names the first child that is missing.
        int id = R.id.iv_icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (icon != null) {
            id = R.id.progress_bar;
            ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progress != null) {
                id = R.id.text_name;
                AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.text_name);
                if (nameText != null) {
                    id = R.id.value_text;
                    AppCompatTextView valueText = ViewBindings.findChildViewById(view, R.id.value_text);
                    if (valueText != null) {
                        // The root ConstraintLayout is passed twice, once as the binding root and
                        // once as a named layout field.
                        StateProgressItemBinding binding = new StateProgressItemBinding(nameSizeLayout, nameSizeLayout, icon, progress, nameText, valueText);
                        return new ProgressViewHolder(binding);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * The holder keeps its binding so onBindViewHolder can reach the child views without calling
     * findViewById again.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {

        public final StateProgressItemBinding binding;

        public ProgressViewHolder(@NonNull StateProgressItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
