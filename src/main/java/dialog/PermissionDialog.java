/*
 * A DialogFragment that inflates dialog_permission and gives its single allow button a listener
 * built with this dialog and the number 1; the caller supplies confirmAction.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.ui.listener.ClassifyBackOrClearListener;

import com.galtavel.filemanager.cleaner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks for storage access. Its allow button dismisses it and then runs confirmAction.
 */
public final class PermissionDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Held only in memory, so a dialog the system recreates has it null.
     */
    public Function0<Unit> confirmAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        view.findViewById(R.id.btn_allow).setOnClickListener(new ClassifyBackOrClearListener(this, 1));
        return view;
    }
}
