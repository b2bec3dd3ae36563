/*
 * The mall's personal center. Each time the screen resumes, it reads the user's bean total from
 * XiaoYingMallModel, caches it and shows it. Taps on three rows open, in turn, the bean details
 * route with the cached total, the address manager and a customer service dialog.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.common.StaticARouterPath;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.xiaoyingmall.AddressManageActivity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.UserPointEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

/**
 * 小营商城个人中心: the user's golden beans, with the way to their details, the delivery address
 * management and the customer service.
 */
public class XiaoYingMallPersonalCenterFragment extends Fragment implements View.OnClickListener {

    private TextView golden_bean_count_tv;
    /**
     * Zero until the first successful read, and passed on to the details screen as it stands.
     */
    private int pointTotalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiao_ying_mall_personal_center_layout, container, false);
        golden_bean_count_tv = view.findViewById(R.id.golden_bean_count_tv);
        view.findViewById(R.id.golden_bean_details_rl).setOnClickListener(this);
        view.findViewById(R.id.address_manage_rl).setOnClickListener(this);
        view.findViewById(R.id.customer_service_rl).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so beans spent or received elsewhere show on return.
        XiaoYingMallModel.getInstance().getUserPointData(new Callback() {
            @Override
            public void onSuccess(Object result) {
                // The callback hands over an untyped Object, cast here to the type this request
                // returns.
                UserPointEntity pointEntity = (UserPointEntity) result;
                pointTotalCount = pointEntity.getTotalCount();
                // The label is set in onCreateView, before onResume, and this check covers a
                // callback that comes when it is not there.
                if (golden_bean_count_tv != null) {
                    // A total of 120 is shown as "120个".
                    golden_bean_count_tv.setText(pointTotalCount + "个");
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.golden_bean_details_rl) {
            // Sends the cached total, which is still 0 if the user taps before the first read has
            // come back.
            ARouter.getInstance()
                    .build(StaticARouterPath.XIAO_YING_MALL_POINT_DETAILS)
                    .withInt("pointTotalCount", pointTotalCount)
                    .navigation();
        } else if (view.getId() == R.id.address_manage_rl) {
            startActivity(new Intent(getContext(), AddressManageActivity.class));
        } else if (view.getId() == R.id.customer_service_rl) {
            // Shown with the child fragment manager, so the dialog belongs to this fragment.
            CustomerServiceDialog.newInstance().show(getChildFragmentManager(), "customerService");
        }
    }
}
