/*
 * Shows each StateInfo as a two-line row, with the name on the title line and the value on the
 * subtitle line, with no row cap and no click handling. onCreateViewHolder inflates
 * two_line_list_item, requires its text_name and value_text children, and stores them in a
 * DualTextCardBinding held by the nested TextViewHolder. onBindViewHolder writes one entry's name
 * and value into that binding.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;
import com.galtavel.filemanager.cleaner.entity.StateInfo;

import app.ui.binding.DualTextCardBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class StateTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<StateInfo> states;

    public StateTextAdapter(ArrayList<StateInfo> states) {
        super();
        this.states = states;
    }

    @Override
    public int getItemCount() {
        // Every entry gets a row, so an empty list gives an empty view.
        return states.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StateInfo data = states.get(position);
        // The cast holds because onCreateViewHolder only ever returns a TextViewHolder.
        final DualTextCardBinding binding = ((TextViewHolder) holder).binding;
        binding.titleText.setText(data.getName());
        binding.subtitleText.setText(data.getValue());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.two_line_list_item, parent, false);
        // The layout root must be a LinearLayoutCompat. Any other root fails here before the
        // children are checked.
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) view;
        // id tracks the current lookup, text_name and then value_text, so the exception names the
        // first missing child.
        int id = R.id.text_name;
        AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.text_name);
        if (nameText != null) {
            id = R.id.value_text;
            AppCompatTextView valueText = ViewBindings.findChildViewById(view, R.id.value_text);
            if (valueText != null) {
                // The root view is passed as both the binding root and its named layout field.
                DualTextCardBinding binding = new DualTextCardBinding(layoutCompat, layoutCompat, nameText, valueText);
                return new TextViewHolder(binding);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {

        public final DualTextCardBinding binding;

        public TextViewHolder(@NonNull DualTextCardBinding binding) {
            // RecyclerView recycles the binding's root, so the stored binding always refers to
            // this holder's own views.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
