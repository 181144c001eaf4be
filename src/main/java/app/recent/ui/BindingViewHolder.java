/*
 * binding is typed only as ViewBinding, so reaching its views takes a cast to the generated
 * binding class.
 */
package app.recent.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row held through its view binding; the row's view is the binding's root.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ViewBinding getBinding() {
        return binding;
    }
}
