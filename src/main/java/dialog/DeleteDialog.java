/*
 * A DialogFragment that inflates dialog_delete and hands its two buttons to listener objects built
 * with this dialog and the number 1; the caller supplies the confirm action through onConfirm.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.listener.ClassifyFragmentBackListener;
import app.ui.listener.ClassifyFragmentClearListener;

import com.galtavel.filemanager.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks before deleting. Its ok button dismisses it and then runs onConfirm; cancel only dismisses.
 */
public final class DeleteDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * A plain field rather than a fragment argument, so a dialog the system recreates starts with
     * it null.
     */
    public Function0<Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_delete, container, false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new ClassifyFragmentBackListener(this, 1));
        view.findViewById(R.id.btn_ok).setOnClickListener(new ClassifyFragmentClearListener(this, 1));
        return view;
    }
}
