/*
 * Shows a list of vouchers in a RecyclerView, with an empty-state view when there are none.
 * newInstance stores a JSON list, a page type and a user ID as arguments, and onCreate copies them
 * to fields. onCreateView injects the annotated views, then initView parses the JSON once with
 * Gson and hands the list, page type and user ID to VoucherRecycleViewAdapter. The host can later
 * replace the list through resetVoucherData, and both paths end in updateEmptyState, which keeps
 * the empty view and the list in step.
 */
package com.weldarix.qianfengapp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.personalmodule.MyVoucherActivity;
import com.weldarix.qianfengapp.adapter.VoucherRecycleViewAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.VoucherDataEntity;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherFragment extends Fragment implements IBaseView, View.OnClickListener {

    private static final String TAG = "MyVoucherFragment";

    @IdReflect("voucher_rv")
    private RecyclerView voucher_rv;

    @IdReflect("empty_container")
    private View empty_container;

    @IdReflect("empty_text")
    private TextView empty_text;

    private VoucherRecycleViewAdapter voucherRecycleViewAdapter;

    /**
     * Starts empty and is never left null: initView and resetVoucherData both replace a null list
     * with an empty one before the adapter or updateEmptyState sees it.
     */
    private List<VoucherDataEntity> voucherDataEntityList = new ArrayList<>();

    private LoadingDialog loadingDialog;

    /**
     * voucherListJson is cleared after its first parse in initView. pageTypeFlag goes to the
     * adapter and to the switch in updateEmptyState.
     */
    private String voucherListJson;
    private String userId;
    private int pageTypeFlag;

    /**
     * The values go into the fragment's arguments Bundle, so onCreate gets them back, also after
     * the system recreates the fragment. The keys here must match the keys read in onCreate.
     */
    public static MyVoucherFragment newInstance(String voucherListJson, int pageTypeFlag,String userId) {
        MyVoucherFragment fragment = new MyVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("voucherListJson", voucherListJson);
        bundle.putInt("pageTypeFlag", pageTypeFlag);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, which leaves the JSON and user ID
        // null and pageTypeFlag 0.
        if (getArguments() != null) {
            voucherListJson = getArguments().getString("voucherListJson");
            pageTypeFlag = getArguments().getInt("pageTypeFlag");
            userId = getArguments().getString("userId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_voucher_layout, container, false);
        // Must run before initView, which uses voucher_rv straight away.
        ReflectIdAndView.inject(this, inflate);
        initView(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View inflate) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        voucher_rv.setLayoutManager(linearLayoutManager);

        // A null or empty string skips parsing and keeps the current list. The JSON is parsed only
        // once, so a recreated view keeps any list set since.
        if(!TextUtils.isEmpty(voucherListJson)){
            // The TypeToken supplies the generic element type, so Gson builds VoucherDataEntity
            // items instead of maps. Malformed JSON throws JsonSyntaxException from here, out of
            // onCreateView.
            voucherDataEntityList = new Gson().fromJson(voucherListJson,new TypeToken<ArrayList<VoucherDataEntity>>(){}.getType());
            voucherListJson = null;
        }

        // Covers a JSON null literal, which Gson parses to null.
        if(voucherDataEntityList == null){
            voucherDataEntityList = new ArrayList<>();
        }

        voucherRecycleViewAdapter = new VoucherRecycleViewAdapter(getContext(), pageTypeFlag, voucherDataEntityList, userId);
        voucher_rv.setAdapter(voucherRecycleViewAdapter);

        voucherRecycleViewAdapter.setOnItemClickListener(new VoucherRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        // 设置代金券使用成功监听器
        voucherRecycleViewAdapter.setOnVoucherUsedListener(new VoucherRecycleViewAdapter.OnVoucherUsedListener() {
            // Runs each time the adapter reports a used voucher. When the fragment has no hosting
            // MyVoucherActivity, for example after it is detached, nothing happens.
            @Override
            public void onVoucherUsed() {
                // 代金券使用成功后，通知Activity刷新数据
                if (getActivity() != null && getActivity() instanceof MyVoucherActivity) {
                    ((MyVoucherActivity) getActivity()).refreshVoucherData();
                }
            }
        });


        // 更新空状态显示
        updateEmptyState();
    }

    /**
     * 更新空状态显示
     */
    private void updateEmptyState() {
        // Returns while the views are not yet injected, so a resetVoucherData call made before
        // onCreateView only stores the list.
        if (empty_container == null || empty_text == null) {
            return;
        }

        boolean isEmpty = (voucherDataEntityList == null || voucherDataEntityList.isEmpty());
        if (isEmpty) {
            // 显示空状态页面
            empty_container.setVisibility(View.VISIBLE);
            voucher_rv.setVisibility(View.GONE);
            // 各页面类型当前使用相同的文案
            String emptyText;
            // Any flag outside 0 to 2 falls through to default.
            switch (pageTypeFlag) {
                case 0:
                    emptyText = "\u7a7a\u7a7a\u5982\u4e5f";
                    break;
                case 1:
                    emptyText = "\u7a7a\u7a7a\u5982\u4e5f";
                    break;
                case 2:
                    emptyText = "\u7a7a\u7a7a\u5982\u4e5f";
                    break;
                default:
                    emptyText = "\u7a7a\u7a7a\u5982\u4e5f";
                    break;
            }
            empty_text.setText(emptyText);
        } else {
            // 隐藏空状态页面
            empty_container.setVisibility(View.GONE);
            voucher_rv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onFailed(String failedMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(String tag) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String tag) {
        loadingDialog.dismiss();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Takes one of three paths. With an adapter, it passes the list to resetRecordData. With a
     * view but no adapter, it builds the layout manager, adapter and listeners the same way
     * initView does. With no view yet, it only stores the list; in that case, if the argument JSON
     * has not been parsed yet, initView later replaces the stored list with the parsed one.
     */
    public void resetVoucherData(List<VoucherDataEntity> voucherDataEntityList) {

        // A null list becomes empty, so updateEmptyState shows the empty view and the adapter
        // never receives null.
        if (voucherDataEntityList == null) {
            voucherDataEntityList = new ArrayList<>();
        }

        this.voucherDataEntityList = voucherDataEntityList;

        if (voucherRecycleViewAdapter == null && voucher_rv != null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            voucher_rv.setLayoutManager(linearLayoutManager);
            voucherRecycleViewAdapter = new VoucherRecycleViewAdapter(getContext(), pageTypeFlag, voucherDataEntityList, userId);
            voucher_rv.setAdapter(voucherRecycleViewAdapter);

            voucherRecycleViewAdapter.setOnItemClickListener(new VoucherRecycleViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                }
            });

            // 设置代金券使用成功监听器
            voucherRecycleViewAdapter.setOnVoucherUsedListener(new VoucherRecycleViewAdapter.OnVoucherUsedListener() {
                @Override
                public void onVoucherUsed() {
                    // 代金券使用成功后，通知Activity刷新数据
                    if (getActivity() != null && getActivity() instanceof MyVoucherActivity) {
                        ((MyVoucherActivity) getActivity()).refreshVoucherData();
                    }
                }
            });
        } else if (voucherRecycleViewAdapter != null) {
            voucherRecycleViewAdapter.resetRecordData(voucherDataEntityList);
        }

        // 更新空状态显示
        updateEmptyState();
    }

    /**
     * Dismisses a loading dialog if one is set and calls the adapter's onDestroy. The adapter
     * field itself is kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (voucherRecycleViewAdapter != null) {
            voucherRecycleViewAdapter.onDestroy();
        }
    }
}
