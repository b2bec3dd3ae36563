/*
 * Shows the user's saved delivery addresses in a RecyclerView and lets each row be deleted, edited
 * or made the default. Each bound row builds its address and contact text from one
 * ConsigneeAddressData in dataList. It also wires three actions. The checkbox sends the whole
 * address with the new default flag through XiaoYingMallModel. The delete icon opens a
 * confirmation dialog before the delete request. The edit icon starts EditAddressActivity with the
 * address as an extra. Successful server replies change dataList in place and then trigger a full
 * refresh, so each row is redrawn from the list.
 */
package com.weldarix.qianfengapp.adapter.xiaoyingmall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.xiaoyingmall.EditAddressActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData.ConsigneeAddressData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalCenterAddressManageAdapter extends RecyclerView.Adapter<PersonalCenterAddressManageAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference as passed in until resetDataList swaps it; removals and default-flag
     * changes below are made on this list in place.
     */
    private List<UserAddressListData.ConsigneeAddressData> dataList;
    /**
     * Supplies the fragment manager that the delete confirmation dialog is shown with.
     */
    private FragmentActivity activity;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PersonalCenterAddressManageAdapter(Context mContext, FragmentActivity activity, List<UserAddressListData.ConsigneeAddressData> dataList) {
        this.mContext = mContext;
        this.activity = activity;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.personal_center_address_manager_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(rootView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A null or empty list draws nothing, and the holder keeps whatever it last showed.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        final ConsigneeAddressData data = dataList.get(position);
        // Example: province A, city B, district C and street D give the single line "A B C D"; a
        // null part appears as the text "null".
        StringBuilder addressInfo = new StringBuilder();
        addressInfo.append(data.getProviceName());
        addressInfo.append(" ");
        addressInfo.append(data.getCityName());
        addressInfo.append(" ");
        addressInfo.append(data.getDistrictName());
        addressInfo.append(" ");
        addressInfo.append(data.getDeliveryAddress());
        holder.address_info_tv.setText(addressInfo.toString());

        StringBuilder nameAndPhone = new StringBuilder();
        nameAndPhone.append(data.getConsignee());
        nameAndPhone.append(" ");
        nameAndPhone.append(data.getConsigneeTel());
        holder.name_and_phone_tv.setText(nameAndPhone.toString());

        // The old listener is removed before setChecked, so that moving a recycled checkbox to
        // this row's state does not fire the previous row's listener and send an update request.
        holder.set_default_checkbox.setOnCheckedChangeListener(null);
        if (data.isDefault()) {
            holder.default_address_flag_ll.setVisibility(View.VISIBLE);
            holder.set_default_checkbox.setChecked(true);
            holder.set_default_checkbox.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
        } else {
            holder.default_address_flag_ll.setVisibility(View.GONE);
            holder.set_default_checkbox.setChecked(false);
            holder.set_default_checkbox.setTextColor(mContext.getResources().getColor(R.color.color_838383));
        }

        // setCompoundDrawables draws using the drawable's own bounds, so the 60x60 bounds must be
        // set first or the icon would not show at that size.
        Drawable drawable = mContext.getDrawable(R.drawable.circle_check_box_selector);
        drawable.setBounds(0, 0, 60, 60);
        holder.set_default_checkbox.setCompoundDrawablePadding(30);
        holder.set_default_checkbox.setCompoundDrawables(drawable, null, null, null);
        // Attached after setChecked above, so it fires only on user taps. It recolours the label
        // at once and then asks the server, so the colour changes before any reply arrives.
        holder.set_default_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.set_default_checkbox.setTextColor(mContext.getResources().getColor(R.color.color_0FB371));
                } else {
                    holder.set_default_checkbox.setTextColor(mContext.getResources().getColor(R.color.color_838383));
                }
                setDefaultAddress(data, isChecked, position);
            }
        });

        holder.delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and position are those captured when this row was bound.
                deleteDialog(position, data.getId());
            }
        });

        holder.edit_address_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                // Passing the address as an extra needs ConsigneeAddressData to be Serializable or
                // Parcelable, the object types putExtra accepts.
                intent.putExtra("addressData", data);
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Sends {"id": id} to the delete request. On success it removes the row at the bind-time
     * position from dataList and rebinds every row. On failure the list stays unchanged.
     */
    private void deleteAddress(int position, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel.getInstance().deleteAddress(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                dataList.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, String string) {

            }
        });
    }

    private void deleteDialog(int position, String id) {
        // A one-element array lets the anonymous click listeners refer to the dialog, which is
        // only assigned once create() has returned.
        final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
        noticeDialog[0] = new CircleDialog.Builder()
                .setBodyView(R.layout.delete_address_dialog_layout, new OnCreateBodyViewListener() {
                    @Override
                    public void onCreateBodyView(View view) {
                        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog[0].dismiss();
                            }
                        });
                        view.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent and the dialog closed at once; the row
                                // disappears later, when the success callback removes it.
                                deleteAddress(position, id);
                                noticeDialog[0].dismiss();
                            }
                        });
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)

                .create();
        // The dialog is shown through the host activity's support fragment manager.
        noticeDialog[0].show(activity.getSupportFragmentManager());
    }

    /**
     * Posts the complete address back with isDefault set to the checkbox state. The local list
     * changes only after the server answers with errcode 0.
     */
    private void setDefaultAddress(ConsigneeAddressData data, boolean isChecked, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", data.getId());
            jsonObject.put("proviceName", data.getProviceName());
            jsonObject.put("cityName", data.getCityName());
            jsonObject.put("districtName", data.getDistrictName());
            jsonObject.put("deliveryAddress", data.getDeliveryAddress());
            jsonObject.put("consignee", data.getConsignee());
            jsonObject.put("consigneeTel", data.getConsigneeTel());
            jsonObject.put("addressTxt", "测试");
            jsonObject.put("isDefault", isChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel.getInstance().updateConsigneeAddress(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object o) {
                // The success value is read as an OkHttp ResponseBody; body.string() consumes it,
                // so it can only be read once.
                ResponseBody body = (ResponseBody) o;
                try {
                    String dataStr = body.string();
                    try {
                        JSONObject jsonObject = new JSONObject(dataStr);
                        // A reply without errcode, or with a non-zero one, changes nothing
                        // locally.
                        if (jsonObject.has("errcode")) {
                            int errcode = jsonObject.getInt("errcode");
                            if (errcode == 0) {
                                //需要将之前的默认收货地址重置
                                dealDefaultAddress(position, isChecked);
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e, String string) {
                // dataList still holds the old flag here, so rebinding puts the checkbox and its
                // colour back to the stored state.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Example: with three rows where row 0 is default, checking row 2 sets row 2 true and rows 0
     * and 1 false. Unchecking row 2 only sets row 2 false and leaves the others as they are, so
     * the list can end up with no default.
     */
    private void dealDefaultAddress(int position, boolean isDefault) {
        dataList.get(position).setDefault(isDefault);
        if (isDefault) {
            for (int i = 0; i < dataList.size(); i++) {
                if (i != position) {
                    dataList.get(i).setDefault(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires dataList to be non-null whenever the RecyclerView asks for the count.
        return dataList.size();
    }

    /**
     * Looks up the row's views once per inflated item so that binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView delete_iv;
        ImageView edit_address_iv;
        TextView address_info_tv;
        TextView name_and_phone_tv;
        LinearLayout default_address_flag_ll;
        CheckBox set_default_checkbox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            delete_iv = itemView.findViewById(R.id.delete_iv);
            edit_address_iv = itemView.findViewById(R.id.edit_address_iv);
            address_info_tv = itemView.findViewById(R.id.address_info_tv);
            name_and_phone_tv = itemView.findViewById(R.id.name_and_phone_tv);
            default_address_flag_ll = itemView.findViewById(R.id.default_address_flag_ll);
            set_default_checkbox = itemView.findViewById(R.id.set_default_checkbox);
        }

    }

    /**
     * Takes the new list by reference and rebinds every row.
     */
    public void resetDataList(List<UserAddressListData.ConsigneeAddressData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
