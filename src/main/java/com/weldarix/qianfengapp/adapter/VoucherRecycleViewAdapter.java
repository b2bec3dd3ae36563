/*
 * Shows a list of voucher records and turns each one into a themed card whose look depends on the
 * voucher's state. onBindViewHolder works out the state from the expiry time and the used flag,
 * then setupUITheme paints the card. For a voucher still waiting to be used, the card's button
 * opens a confirmation dialog. Confirming runs toUseVoucher, which calls PersonalModel with the
 * user id behind a loading dialog. On success it opens RenewActivity and notifies
 * OnVoucherUsedListener. The host should call onDestroy to dispose the subscriptions and dismiss
 * the loading dialog.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.entity.personalcentermodule.VoucherDataEntity;
import com.weldarix.qianfengapp.model.PersonalModel;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.callback.base.Callback;

import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description : 兑换券记录适配器，按兑换券状态切换UI主题
 */
public class VoucherRecycleViewAdapter extends RecyclerView.Adapter<VoucherRecycleViewAdapter.ViewHolder> {

    //等待使用
    public static final int WAIT_FOR_USE = 101;
    //已使用
    public static final int ALREADY_USED = 102;
    //过期
    public static final int ALREADY_EXPIRED = 103;

    /**
     * Used for inflating rows, resolving colours, building dialogs and starting RenewActivity; the
     * exchange dialog can only be shown when this is a FragmentActivity.
     */
    private Context mContext;
    private List<VoucherDataEntity> dataList;
    /**
     * Read only while a row is being bound, so a listener set after binding takes effect only on
     * rows bound later.
     */
    public OnItemClickListener onItemClickListener;
    private int voucherPageType;//类型
    public OnVoucherUsedListener onVoucherUsedListener;//使用成功回调
    //最上层订阅器
    private CompositeDisposable compositeDisposable=new CompositeDisposable();
    //遮罩
    private LoadingDialog loadingDialog;
    //用户id
    private String userId;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public void setOnVoucherUsedListener(OnVoucherUsedListener onVoucherUsedListener){
        this.onVoucherUsedListener=onVoucherUsedListener;
    }

    /**
     * This constructor leaves userId null, so toUseVoucher refuses with a toast until setUserId
     * supplies an id.
     */
    public VoucherRecycleViewAdapter(Context mContext, int voucherPageType, List<VoucherDataEntity> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.voucherPageType = voucherPageType;
    }

    public VoucherRecycleViewAdapter(Context mContext, int voucherPageType, List<VoucherDataEntity> dataList, String userId) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.voucherPageType = voucherPageType;
        this.userId=userId;
    }
    /**
     * Takes effect on the next toUseVoucher call; rows that are already bound do not need
     * refreshing because the id is read only when the call is made.
     */
    public void setUserId(String userId){
        this.userId=userId;
    }
 
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.voucher_record_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getItemCount already returns 0 for a null list, so this guard only protects against a
        // list that becomes empty while a bind is pending.
        if (null != dataList && !dataList.isEmpty()) {
            final VoucherDataEntity voucherDataEntity = dataList.get(position);

            //优先判断过期
            boolean isExpired=isExpired(voucherDataEntity.getExpiredTime());
            // Expiry is checked before the used flag, so an expired voucher shows ALREADY_EXPIRED
            // (103) even when it was used; only a voucher that is neither expired nor used gets
            // WAIT_FOR_USE (101).
            int status = (isExpired) ? ALREADY_EXPIRED : (voucherDataEntity.isIsUsed()) ? ALREADY_USED : WAIT_FOR_USE;
            setupUITheme(holder, status,voucherDataEntity);

            // The lambda captures the bound position, so the click reports the index from the
            // moment the row was bound.
            if(onItemClickListener!=null){
                holder.itemView.setOnClickListener((view)->{
                    onItemClickListener.onItemClick(view,position);
                });
            }
        }
    }

    /**
     * 更新UI主题
     *
     * @param holder
     * @param status
     * @param data
     */
    private void setupUITheme(@NonNull ViewHolder holder, int status,final VoucherDataEntity data) {
        //默认都隐藏
        holder.voucher_status_btn.setVisibility(View.GONE);
        // Both status views start hidden because holders are recycled; each case below then shows
        // only the one it needs, so a row cannot keep a previous row's button or label.
        holder.voucher_status_tv.setVisibility(View.GONE);

        //bindViewHolder的时候都需要设置标题
        switch (status) {
            //等待兑换==》渐变的绿色背景、使用兑换券
            case WAIT_FOR_USE:
                holder.voucher_type_container.setBackgroundResource(R.mipmap.voucher_green_bg_left);
                holder.voucher_right_container.setBackgroundResource(R.mipmap.voucher_green_bg_right);
                holder.voucher_title_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_245742));
                // The date text is the creation-to-expiry range; if either time is missing or
                // fails to parse, the text is just the prefix.
                holder.voucher_date_tv.setText("有效期 "+formatDateRange(data.getCreateTime(),data.getExpiredTime()));
                holder.voucher_date_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_245742));
                holder.voucher_status_btn.setVisibility(View.VISIBLE);
                holder.voucher_status_btn.setTag(data.getId());
                holder.voucher_status_btn.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        //显示兑换对话框
                                String voucherId=data.getId();
                                // The voucher is not used directly; the confirmation dialog
                                // decides whether toUseVoucher runs.
                                showExchangeDialog(voucherId);
                    }
                });
                break;
            //已兑换==》item背景指定图片为灰色背景，状态为已兑换
            case ALREADY_USED:
                //灰色背景
                holder.voucher_type_container.setBackgroundResource(R.mipmap.voucher_grey_bg_left);
                holder.voucher_right_container.setBackgroundResource(R.mipmap.voucher_grey_bg_right);
                holder.voucher_title_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                // A used voucher shows its usage date in place of the validity range, in the same
                // yyyy.MM.dd form.
                holder.voucher_date_tv.setText("兑换日期 "+formatDate(data.getUsedTime()));
                holder.voucher_date_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.voucher_status_tv.setVisibility(View.VISIBLE);
                holder.voucher_status_tv.setText("已使用");
                holder.voucher_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_B1B1B1));
                break;
            //已过期
            case ALREADY_EXPIRED:
                //灰色背景
                holder.voucher_type_container.setBackgroundResource(R.mipmap.voucher_grey_bg_left);
                holder.voucher_right_container.setBackgroundResource(R.mipmap.voucher_grey_bg_right);
                holder.voucher_title_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                // An expired voucher keeps the validity range, in grey, so the user can see when
                // it ran out.
                holder.voucher_date_tv.setText("有效期 "+formatDateRange(data.getCreateTime(),data.getExpiredTime()));
                holder.voucher_date_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
                holder.voucher_status_tv.setVisibility(View.VISIBLE);
                holder.voucher_status_tv.setText("已过期");
                holder.voucher_status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.color_B1B1B1));
                break;
        }
        // Set after the switch so every status gets the same title.
        holder.voucher_title_tv.setText("平台月会员兑换券");
    }

    /**
     * 调用使用兑换券接口
     */
    private void toUseVoucher(String voucherId) {
        // Both ids are checked before any dialog or network work, so an invalid call shows one
        // toast and leaves no loading dialog on screen.
        if (TextUtils.isEmpty(voucherId)) {
            ToastUtils.show("卡券ID无效");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("用户ID无效");
            return;
        }
        //显示加载遮罩
        if (loadingDialog == null) {
            // Created once and reused on later calls; onDestroy dismisses it and sets it to null
            // so that a fresh one is built afterwards.
            loadingDialog = new LoadingDialog(mContext, R.style.MyDialogStyle, "使用中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        loadingDialog.show();
        // The result arrives through Callback, and each branch hides the loading dialog before
        // giving feedback.
        PersonalModel.getInstance().useVoucher(userId, voucherId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // On success: hide the mask, open the renewal page, show the toast, then let the
                // host refresh its list through the listener.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // hide() keeps the dialog object so the next use can call show() again; only
                    // onDestroy dismisses it.
                    loadingDialog.hide();
                }
                //跳转到续费页面
                showExchangeSuccessDialog();
                ToastUtils.show("兑换券使用成功");

                if(onVoucherUsedListener!=null){
                    onVoucherUsedListener.onVoucherUsed();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorMsg) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                // A null server message falls back to the generic failure text.
                ToastUtils.show((null == errorMsg) ? "使用兑换券失败" : errorMsg);
            }
        });
    }

    /**
     * 兑换成功后跳转到续费页面
     */
    private void showExchangeSuccessDialog() {
        // Passes the same userId used for the voucher call as the "studentId" extra.
        Intent intent = new Intent(mContext, RenewActivity.class);
        intent.putExtra("studentId", userId);
        mContext.startActivity(intent);
    }

    /**
     * 显示兑换课程的对话框
     * @param voucherId
     */
    private void showExchangeDialog(final String voucherId) {
        //显示兑换对话框
        CircleDialog.Builder builder=new CircleDialog.Builder();
        // A one-element array lets the click listeners, which are created inside the builder call,
        // reach the dialog that exists only after create() returns.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];

        noticeDialog[0] = builder.setBodyView(R.layout.notice_dialog_vip_exchange_layout, new OnCreateBodyViewListener() {
            @Override
            public void onCreateBodyView(View view) {
                TextView tv_cancel=(TextView)view.findViewById(R.id.tv_cancel);
                TextView tv_confirm_logout=(TextView)view.findViewById(R.id.tv_confirm_exchange);
                tv_cancel.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        noticeDialog[0].dismiss();
                    }
                });
                tv_confirm_logout.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View view) {
                        // The voucher call starts first and the dialog closes right after; the
                        // call's own loading dialog then takes over.
                        toUseVoucher(voucherId);
                        noticeDialog[0].dismiss();
                    }
                });
            }
        }).setCancelable(true).setCanceledOnTouchOutside(true).create();
        //显示对话框
        if(mContext instanceof FragmentActivity){
            // show() needs a support FragmentManager, so any other Context gets a toast and no
            // dialog.
            FragmentActivity fragmentActivity=(FragmentActivity)mContext;
            noticeDialog[0].show(fragmentActivity.getSupportFragmentManager());
        }
        else{
            ToastUtils.show("当前页面不支持弹出对话框");
        }
    }

    /**
     * 判断是否过期
     * @param expiredTime
     * @return
     */
    private boolean isExpired(String expiredTime) {
        // Times use the "yyyy-MM-dd HH:mm:ss" pattern; an empty value or one that fails to parse
        // counts as not expired, so such a voucher falls through to the used or waiting state.
        if(TextUtils.isEmpty(expiredTime))
            return false;
        SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try{
            Date expired=simpleDateFormat1.parse(expiredTime);
            // Compared with the current device time at bind, so a row only changes state when it
            // is bound again.
            return expired!=null&&expired.before(new Date());
        }catch (ParseException e){
            e.printStackTrace();
        }
        return false;
    }

    //格式化日期范围
    private String formatDateRange(String createdTime, String expiredTime) {
        // Returns "" when either end is missing, null or unparseable, so the caller's prefix
        // stands alone.
        if(TextUtils.isEmpty(createdTime)||TextUtils.isEmpty(expiredTime))
            return "";
        try{
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Date created=simpleDateFormat1.parse(createdTime);
            Date expired=simpleDateFormat1.parse(expiredTime);
            if(created==null||expired==null)
                return "";
            // Both ends are reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd" and joined with
            // "-", dropping the time of day.
            return simpleDateFormat2.format(created)+"-"+simpleDateFormat2.format(expired);
        }catch (ParseException e){
            e.printStackTrace();
            return "";
        }
    }
    //格式化日期
    private String formatDate(String selectTimeStr) {
        // Same parsing and output format as formatDateRange, but for a single time; it returns ""
        // on empty or unparseable input.
        if(TextUtils.isEmpty(selectTimeStr))
            return "";
        try{
            SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Date selectTime=simpleDateFormat1.parse(selectTimeStr);
            if(selectTime==null)
                return "";
            return simpleDateFormat2.format(selectTime);
        }catch (ParseException e){
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty so RecyclerView never reads it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 接受回调处理数据改变
     * @param dataList
     */
    public void resetRecordData(List<VoucherDataEntity> dataList) {
        // Swaps the list reference rather than copying it and redraws every row, so each status is
        // recomputed against the current time.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Looks up every row view once at creation so that setupUITheme can restyle recycled rows
     * without searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout voucher_type_container;
        RelativeLayout voucher_right_container;
        TextView  voucher_type_tv;
        TextView voucher_title_tv;
        TextView voucher_date_tv;
        Button voucher_status_btn;
        TextView voucher_status_tv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            voucher_type_container=(RelativeLayout)itemView.findViewById(R.id.voucher_type_container);
            voucher_right_container=(RelativeLayout)itemView.findViewById(R.id.voucher_right_container);
            voucher_type_tv=(TextView)itemView.findViewById(R.id.voucher_type_tv);
            voucher_title_tv=(TextView)itemView.findViewById(R.id.voucher_title_tv);
            voucher_date_tv=(TextView)itemView.findViewById(R.id.voucher_date_tv);
            voucher_status_btn=(Button)itemView.findViewById(R.id.voucher_status_btn);
            voucher_status_tv=(TextView)itemView.findViewById(R.id.voucher_status_tv);
        }
    }
    public void onDestroy(){
        // Disposes the shared subscription container, unless it is already disposed, so pending
        // work ends with the host screen.
        if (compositeDisposable!=null&&!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
        //隐藏遮罩
        if(loadingDialog!=null){
            // dismiss() also removes a hidden dialog's window from the host.
            loadingDialog.dismiss();
            // Cleared so a later toUseVoucher builds a new dialog instead of reusing the dismissed
            // one.
            loadingDialog=null;
        }
    }

    /**
     * 条目点击回调
     */
    public  interface OnItemClickListener {
         /**
          * Receives the clicked row view and the position it was bound at.
          */
         void onItemClick(View view,int position);
    }

    /**
     * 使用兑换券回调
     */
    public interface OnVoucherUsedListener{
         /**
          * Fired only after a successful use call, after the renewal page has been started.
          */
         void onVoucherUsed();
    }
}
