/*
 * create inflates item_common_date into a holder without attaching it to the parent, and bind
 * writes a millisecond time as a day into its tv_date text.
 */
package app.recent.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavel.filemanager.cleaner.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A date header row of the classify lists.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;

    private DateViewHolder(ViewGroup root) {
        super(root);
        this.dateText = root.findViewById(R.id.tv_date);
    }

    public static DateViewHolder create(ViewGroup parent) {
        // The cast requires a ViewGroup at the layout's root.
        return new DateViewHolder((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_date, parent, false));
    }

    /** Shows date (milliseconds) as dd/MM/yyyy, the form the rows use. */
    public void bind(long date) {
        // The default time zone decides the day: 0 shows "01/01/1970" at UTC but "31/12/1969" west
        // of it, in line with the local midnights that JunkViewModel groups by.
        dateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date(date)));
    }
}
