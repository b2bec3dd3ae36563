// Stand-in for the circleDialog library's BaseCircleDialog (not served here): a DialogFragment
// laid out from the builder's title, text, body view, input and buttons.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BaseCircleDialog extends DialogFragment {

    private CircleDialog.Builder builder;

    public BaseCircleDialog() {
    }

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.builder = builder;
        dialog.setCancelable(builder.cancelable);
        return dialog;
    }

    public BaseCircleDialog show(FragmentManager manager) {
        show(manager, "circleDialog");
        return this;
    }

    public void dialogDismiss() {
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        if (builder == null) {
            // Recreated by the system without its builder: nothing to show.
            dismissAllowingStateLoss();
            return dialog;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildContent());
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private View buildContent() {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);
        root.setMinimumWidth((int) (280 * density));

        if (builder.title != null) {
            TextView title = new TextView(requireContext());
            title.setText(builder.title);
            // Sizes, colours and padding are fixed in this stub. The circleDialog library lets the
            // builder change them through its config callbacks for the title, text and buttons.
            title.setTextSize(18);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, builder.text == null ? pad : 0);
            root.addView(title);
        }
        if (builder.text != null) {
            TextView text = new TextView(requireContext());
            text.setText(builder.text);
            text.setTextSize(15);
            text.setTextColor(Color.DKGRAY);
            text.setGravity(Gravity.CENTER);
            text.setPadding(pad, pad, pad, pad);
            root.addView(text);
        }
        if (builder.bodyLayoutId != 0) {
            View body = LayoutInflater.from(requireContext()).inflate(builder.bodyLayoutId, root, false);
            root.addView(body);
            if (builder.bodyListener != null) {
                builder.bodyListener.onCreateBodyView(body);
            }
        }
        final EditText input = builder.hasInput ? addInput(root, pad) : null;

        if (builder.positiveText != null || builder.negativeText != null) {
            LinearLayout buttons = new LinearLayout(requireContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (builder.negativeText != null) {
                addButton(buttons, builder.negativeText, Color.GRAY, v -> {
                    if (builder.negativeListener != null) {
                        builder.negativeListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                });
            }
            if (builder.positiveText != null) {
                addButton(buttons, builder.positiveText, Color.rgb(0x00, 0x7A, 0xFF), v -> {
                    boolean close = true;
                    if (builder.positiveInputListener != null) {
                        close = builder.positiveInputListener.onClick(
                                input == null ? "" : input.getText().toString(), v);
                    } else if (builder.positiveListener != null) {
                        builder.positiveListener.onClick(v);
                    }
                    if (close) {
                        dismissAllowingStateLoss();
                    }
                });
            }
            root.addView(buttons);
        }
        return root;
    }

    private EditText addInput(LinearLayout root, int pad) {
        final EditText input = new EditText(requireContext());
        if (builder.inputCounter > 0) {
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputCounter)});
        }
        if (builder.inputText != null) {
            input.setText(builder.inputText);
            input.setSelection(input.getText().length());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad, pad, 0);
        root.addView(input, params);
        if (builder.inputCounter > 0) {
            final TextView counter = new TextView(requireContext());
            counter.setGravity(Gravity.END);
            counter.setPadding(pad, 0, pad, 0);
            counter.setText(input.length() + "/" + builder.inputCounter);
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    counter.setText(s.length() + "/" + builder.inputCounter);
                }
            });
            root.addView(counter);
        }
        return input;
    }

    private void addButton(LinearLayout buttons, CharSequence label, int color, View.OnClickListener listener) {
        TextView button = new TextView(requireContext());
        button.setText(label);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder != null && builder.dismissListener != null) {
            builder.dismissListener.onDismiss(dialog);
        }
    }
}
