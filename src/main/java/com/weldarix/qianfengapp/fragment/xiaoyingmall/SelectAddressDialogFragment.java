/*
 * Shows a full-screen dialog that lists the user's consignee addresses and hands the one the user
 * taps back to whoever listens for SelectAddressEvent. onCreateView sizes the window, builds the
 * list in initView and then calls loadAddressData, which fetches the list through
 * XiaoYingMallModel, parses it with Gson and gives it to the adapter. The consigneeAddressDataList
 * field is shared by the adapter and the item-click handler, so a tapped position is always read
 * from the list the adapter was last given. The fragment is registered on EventBus from onCreate
 * to onDestroy, and either refresh event reloads the list while it is open.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.XiaoYingMallSelectAddressRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserAddressListData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.RefreshAddressListEvent;
import com.weldarix.qianfengapp.utils.RefreshNewAddressListEvent;
import com.weldarix.qianfengapp.utils.SelectAddressEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAddressDialogFragment extends DialogFragment {

    private ImageView back_iv;
    private RecyclerView select_address_rv;
    private XiaoYingMallSelectAddressRecycleViewAdapter selectAddressRecycleViewAdapter;
    private Button add_new_address_button;
    /**
     * Starts empty so the adapter has a list before the first fetch. loadAddressData replaces this
     * reference rather than filling it, and passes the new list to the adapter.
     */
    private List<UserAddressListData.ConsigneeAddressData> consigneeAddressDataList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
        //注册到事件主线
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_select_address_layout,container,false);

        //自定义dialog出现位置、大小等
        if (getDialog() != null) {

            Window window = getDialog().getWindow();
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//自定义背景颜色
            //自定义窗口显示的参数--大小和位置
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // With gravity TOP, y moves the window down by the pixel size of the dp100 resource.
            params.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);//获取xml定义的dimens属性
            window.setAttributes(params);
        }
        // initView must run first, because the success callback in loadAddressData calls
        // resetDataList on the adapter created there.
        initView(view);
        loadAddressData();
        return view;
    }

    private void initView(View view){

        back_iv = (ImageView) view.findViewById(R.id.back_iv);
        select_address_rv = (RecyclerView) view.findViewById(R.id.select_address_rv);
        add_new_address_button = (Button) view.findViewById(R.id.add_new_address_button);

        add_new_address_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddNewAddressDialogFragment fragment = new AddNewAddressDialogFragment();
                // This dialog stays open underneath. Its list is reloaded only when a
                // RefreshAddressListEvent or RefreshNewAddressListEvent arrives.
                fragment.show(getActivity().getSupportFragmentManager(), "addNewAddressDialogFragment");
            }
        });

        select_address_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the current list reference. Later loads reach it through resetDataList.
        selectAddressRecycleViewAdapter = new XiaoYingMallSelectAddressRecycleViewAdapter(getContext(), getActivity(), consigneeAddressDataList);
        selectAddressRecycleViewAdapter.setOnItemClickListener(new XiaoYingMallSelectAddressRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                backToBuyNowFragment(position);
            }
        });
        select_address_rv.setAdapter(selectAddressRecycleViewAdapter);

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });

    }

    /**
     * Removes the fragment through a transaction rather than dismiss(). commit only schedules the
     * removal.
     */
    private void closeSelf(){
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
    }

    private void backToBuyNowFragment(int position){

        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
        // Runs after commit, which is asynchronous, so the list still holds the address. For
        // example, tapping position 2 posts the third ConsigneeAddressData of the last loaded
        // list.
        EventBus.getDefault().post(new SelectAddressEvent(consigneeAddressDataList.get(position)));
    }

    private void loadAddressData(){

        // The returned instance is discarded. The request itself is a static call.
        XiaoYingMallModel.getInstance();
        XiaoYingMallModel.getConsigneeAddressList(new Callback() {
            @Override
            public void onSuccess(Object response) {

                ResponseBody responseBody = (ResponseBody) response;
                try {
                    // string() reads the whole body in one go. An IOException here is caught below
                    // and leaves the list unchanged.
                    String result = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        // If the body is not a JSON object, the method returns and the adapter
                        // keeps its previous list.
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    // Gson parses the JSONObject's text again, so the JSONObject step only checks
                    // that the body is a JSON object.
                    UserAddressListData userAddressListData = gson.fromJson(jsonObject.toString(), UserAddressListData.class);
                    //更新ui
                    consigneeAddressDataList = userAddressListData.getData();
                    selectAddressRecycleViewAdapter.resetDataList(consigneeAddressDataList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshAddressListEvent refreshAddressListEvent){
        if(refreshAddressListEvent == null)
            return;
        loadAddressData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshNewAddressListEvent refreshNewAddressListEvent){
        if(refreshNewAddressListEvent == null)
            return;
        // Both event types lead to the same full reload.
        loadAddressData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate. After this, no refresh events reach the
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
