/*
 * Shows a result string in a dialog. newInstance stores the text in the arguments Bundle, onCreate
 * reads it back into resultText, and onCreateDialog inflates the layout and writes the text into
 * its result TextView. Keeping the text in the arguments rather than passing it to a constructor
 * lets it survive the fragment being recreated. Without arguments, resultText stays null.
 */
package com.weldarix.qianfengteacher.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldarix.qianfengteacher.R;

public class ResultPromptDialog extends DialogFragment {
    public static final String INTENT_KEY_RESULT = "intent_key_result";
    private String resultText;

    public static ResultPromptDialog newInstance(String result) {
        Bundle args = new Bundle();
        args.putString(INTENT_KEY_RESULT, result);
        ResultPromptDialog fragment = new ResultPromptDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }
        resultText = bundle.getString(INTENT_KEY_RESULT);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = View.inflate(getActivity(), R.layout.result_prompt_dialog_layout, null);

        TextView textView = dialogView.findViewById(R.id.result_tv);
        // A null or empty result leaves the layout's own text in place.
        if (!TextUtils.isEmpty(resultText)) {
            textView.setText(resultText);
        }
        dialog.setContentView(dialogView);
        return dialog;
    }
}
