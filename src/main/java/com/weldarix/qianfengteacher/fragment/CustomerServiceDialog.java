/*
 * Shows a customer-service dialog with a QR code image. The user cannot cancel it with the back
 * key or by touching outside it. A long press on the image opens a BottomConfirmDialog. The dialog
 * closes from its close icon or when a SaveResultEvent arrives on the main thread. It registers
 * with the default EventBus in onCreate and unregisters in onDestroy.
 */
package com.weldarix.qianfengteacher.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.event.SaveResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerServiceDialog extends DialogFragment {

	public static CustomerServiceDialog newInstance() {
		return new CustomerServiceDialog();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog customerServiceDialog = new Dialog(getActivity(), R.style.DialogStyle);
		// Both the fragment and its Dialog are made non-cancelable, so only the close icon or a
		// SaveResultEvent dismisses it.
		setCancelable(false);
		customerServiceDialog.setCancelable(false);
		customerServiceDialog.setCanceledOnTouchOutside(false);
		View customerServiceDialogView = View.inflate(getActivity(), R.layout.customer_service_dialog_layout, null);
		ImageView qrCodeIV = customerServiceDialogView.findViewById(R.id.qr_code_iv);
		ImageView closeCustomerServiceDialogIV = customerServiceDialogView.findViewById(R.id.close_iv);
		qrCodeIV.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				BottomConfirmDialog.newInstance().show(getActivity().getSupportFragmentManager(), "");
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		closeCustomerServiceDialogIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomerServiceDialog.this.dismiss();
			}
		});
		customerServiceDialog.setContentView(customerServiceDialogView);
		return customerServiceDialog;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(SaveResultEvent event) {
		if (null != event) {
			CustomerServiceDialog.this.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
