/*
 * Shows a non-cancellable dialog with save and cancel rows. Save closes the dialog, posts a
 * SaveResultEvent on the default EventBus, and decodes a bundled bitmap resource. It then writes
 * that bitmap as a JPEG into the shared MediaStore image collection and reports the outcome with a
 * ResultPromptDialog or a toast. Cancel shows a toast and dismisses.
 */
package com.weldarix.qianfengteacher.fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.event.SaveResultEvent;

import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class BottomConfirmDialog extends DialogFragment {


    public static BottomConfirmDialog newInstance() {

        return new BottomConfirmDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);


        // Both the fragment and its dialog are made non-cancellable and outside taps are ignored,
        // so only the two rows can close it.
        setCancelable(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View rootView = View.inflate(getActivity(), R.layout.bottom_confirm_dialog_layout, null);


        LinearLayout saveLl = rootView.findViewById(R.id.save_ll);
        LinearLayout cancelLl = rootView.findViewById(R.id.cancel_ll);
        saveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Any ComplaintHandlingDialog registered on the bus dismisses itself on this
                // event; its handler checks only that the event is non-null, not the string
                // inside.
                EventBus.getDefault().post(new SaveResultEvent(""));

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_qiyeweixin);

                saveImage29(bitmap);
            }
        });
        cancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("取消");
                dismiss();
            }
        });


        dialog.setContentView(rootView);

        return dialog;
    }


    private void saveImage29(Bitmap bitmap) {

        ContentValues values = new ContentValues(); //描述与资源关联的数据的Map，可以被ContentResolver使用
        // No columns are set, so the inserted row carries no name or type supplied here; the
        // returned Uri is then opened for writing.
        Uri insertUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);//图片Uri地址
        try (OutputStream os = getActivity().getContentResolver().openOutputStream(insertUri, "rw")) {
            // Quality 90 is on a 0–100 scale; compress returns false when encoding fails, which
            // leads to the failure toast instead of the success dialog.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)) {//将流写入文件中
                ResultPromptDialog dialog = ResultPromptDialog.newInstance(getActivity().getResources().getString(R.string.save_success));
                dialog.show(getActivity().getSupportFragmentManager(), "");
            } else {
                ToastUtils.show(getActivity().getResources().getString(R.string.save_failed));
            }
        } catch (IOException e) {
            // Stream errors are only logged; the user sees no message in this case.
            e.printStackTrace();
        }
    }


}
