/*
 * A dialog that tells the student a class could not be joined, with the class id put into the
 * message. It keeps that id in its arguments so it survives recreation, and it reuses the success
 * dialog's layout with other text.
 */
package com.weldarix.qianfengapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldarix.qianfengapp.R;

/**
 * Tells the student that the class could not be joined.
 */
public class JoinInClassFailedDialog extends DialogFragment {
    private static final String CLASS_ID = "classId";

    /**
     * Keeps classId in the arguments, where onCreateView reads it back.
     */
    public static JoinInClassFailedDialog newInstance(String classId) {
        JoinInClassFailedDialog dialog = new JoinInClassFailedDialog();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, classId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and view ids as JoinInClassDialog, so an edit to that layout
        // affects both dialogs. The class id fills the placeholder in app_join_class_failed, and a
        // null id is formatted as the text "null".
        View view = inflater.inflate(R.layout.dialog_join_in_class_layout, container, false);
        ((TextView) view.findViewById(R.id.join_class_message_tv))
                .setText(getString(R.string.app_join_class_failed, requireArguments().getString(CLASS_ID)));
        view.findViewById(R.id.join_class_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss closes the dialog and takes the fragment off its manager.
                dismiss();
            }
        });
        return view;
    }
}
