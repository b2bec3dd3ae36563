/*
 * Shows a non-cancellable dialog with a complaint button and a dismiss link. The button hands a
 * fixed address to WxApiUtils.toWXCustomer, and the link closes the dialog. While the fragment
 * exists it listens on the default EventBus and closes itself when any SaveResultEvent arrives,
 * such as the one BottomConfirmDialog posts on save.
 */
package com.weldarix.qianfengteacher.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.event.SaveResultEvent;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplaintHandlingDialog extends DialogFragment {


    public static ComplaintHandlingDialog newInstance() {

        return new ComplaintHandlingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; registering the same object twice makes EventBus
        // throw, so this belongs in a callback that runs once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);


        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View rootView = View.inflate(getActivity(), R.layout.complaint_handling_dialog_layout, null);


        Button complaintButton = rootView.findViewById(R.id.complaint_button);
        TextView notYetTv = rootView.findViewById(R.id.not_yet_tv);
        complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call; only the link or a SaveResultEvent closes
                // it.
                WxApiUtils.toWXCustomer("https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");

            }
        });

        notYetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });




        dialog.setContentView(rootView);

        return dialog;
    }

    /**
     * Delivered on the main thread, which dismiss needs because it changes the fragment's UI
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveResultEvent event) {
        if (event != null) {
            dismiss();

        }
    }


}
