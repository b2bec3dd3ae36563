/*
 * Builds a dialog on a transparent window from the VIP success layout, looking up its title,
 * content, gift and two button views once in the constructor. Each setter writes into one of those
 * views and returns the dialog, so calls can be chained before show().
 */
package com.weldarix.qianfengapp.ui.user_defined;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.weldarix.qianfengapp.R;

/**
 * Tells the user that a VIP card is now active, with a button to go and study and one to go to
 * the mall. The chained setters fill it before show().
 */
public class VipSuccessDialog extends Dialog {

    private final TextView titleTv;
    private final TextView contentTv;
    private final TextView giftTv;
    private final TextView studyBtn;
    private final TextView shoppingBtn;

    public VipSuccessDialog(Context context) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must be set before the findViewById calls below, or they return null and
        // every setter would throw NullPointerException.
        setContentView(R.layout.dialog_vip_success_layout);
        titleTv = findViewById(R.id.vip_success_title_tv);
        contentTv = findViewById(R.id.vip_success_content_tv);
        giftTv = findViewById(R.id.vip_success_gift_tv);
        studyBtn = findViewById(R.id.vip_success_study_btn);
        shoppingBtn = findViewById(R.id.vip_success_shopping_btn);
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * into the layout's title view, not the window title.
     */
    public VipSuccessDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public VipSuccessDialog setContent(String content, String gift) {
        contentTv.setText(content);
        giftTv.setText(gift);
        return this;
    }

    public VipSuccessDialog setOnStudyClickListener(View.OnClickListener listener) {
        studyBtn.setOnClickListener(listener);
        return this;
    }

    public VipSuccessDialog setOnShoppingClickListener(View.OnClickListener listener) {
        shoppingBtn.setOnClickListener(listener);
        return this;
    }
}
