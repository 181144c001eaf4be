/*
 * Pre-fills an editable field from the arguments and returns its text through a callback when ok
 * is tapped.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.ui.listener.ClassifyFragmentToggleListener;

import com.galtavel.filemanager.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the current name (argument "name") for editing. Ok dismisses it and hands the new name to
 * onConfirm; cancel only dismisses.
 */
public final class RenameDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    public Function1<? super String, Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rename, container, false);
        EditText name = view.findViewById(R.id.tv_rename);
        // requireArguments throws IllegalStateException when the dialog was created without
        // arguments; a missing "name" key leaves the field empty.
        name.setText(requireArguments().getString("name"));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ClassifyFragmentToggleListener(this, 1));
        // The captured EditText can still be read after dismiss(); the text goes out as typed,
        // even when empty, and a null onConfirm, never set or lost on recreation, makes ok only
        // dismiss.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.invoke(name.getText().toString());
            }
        });
        return view;
    }
}
