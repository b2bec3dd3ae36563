/*
 * A full-width dialog, pinned near the top of the screen, where the user enters the courier and
 * tracking number for one refund's return parcel. On creation it loads the courier list from
 * XiaoYingMallModel. Tapping the courier row opens a wheel picker built from the courier names,
 * and the chosen position comes back as a SelectLogisticsCompanyEvent over EventBus. The submit
 * button starts disabled and is enabled once both a courier number and tracking text exist,
 * whichever is entered second. Submitting posts the refund id, courier number and tracking number.
 * When the reply has any errcode the dialog closes, and errcode 0 also posts a
 * RefreshAfterSalesDetailsEvent.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.xiaoyingmall.LogisticsCompanyDataEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.RefreshAfterSalesDetailsEvent;
import com.weldarix.qianfengapp.utils.SelectLogisticsCompanyEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.widget.WheelPicker.DefinedTitleWheelPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InputLogisticsInfoDialogFragment extends DialogFragment {


    /**
     * Read from the arguments in onCreate, then sent both in the submission body and in the
     * refresh event.
     */
    private String refundId;
    @IdReflect("close_iv")
    private Button close_iv;

    @IdReflect("submit_button")
    private Button submit_button;

    /**
     * Kept parallel with logisticsCompanyList: both are filled from one response in the same
     * order, so index i of the name list shown in the picker is entry i here. That is what lets a
     * picker position be mapped back to a courier number.
     */
    private List<LogisticsCompanyDataEntity.CompanyDataDTO> companyDataDTOList = new ArrayList<>();
    private List<String> logisticsCompanyList = new ArrayList<>();
    private String logisticsCompanyName;
    /**
     * Stays null until a courier is picked. The text watcher checks it, so typing alone can never
     * enable submit.
     */
    private String logisticsCompanyNo;
    @IdReflect("logistics_company_name_tv")
    private TextView logistics_company_name_tv;
    private String logisticsNumber;
    @IdReflect("logistics_number_et")
    private EditText logistics_number_et;


    /**
     * The framework needs a public no-argument constructor to re-create the fragment; the refund
     * id then comes back from the saved arguments.
     */
    public InputLogisticsInfoDialogFragment() {
    }

    /**
     * The refund id is kept in the arguments, so a re-created dialog has it too.
     */
    public InputLogisticsInfoDialogFragment(String refundId) {
        Bundle args = new Bundle();
        args.putString("refundId", refundId);
        setArguments(args);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by the one-argument constructor.
        refundId = getArguments().getString("refundId");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
        // Registration is paired with unregister in onDestroy, so the subscriber below receives
        // picker results for the whole life of the fragment.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_logistics_info_layout, container, false);
        // Must run before initView, which dereferences the @IdReflect fields straight away.
        ReflectIdAndView.inject(this, view);
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置弹窗宽度为屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width and height of -1 are MATCH_PARENT; with TOP gravity, the y offset of dp100
            // pushes the full-width dialog that far down from the top edge.
            lp.gravity = Gravity.TOP;
            lp.width = -1;
            lp.height = -1;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            dialogWindow.setAttributes(lp);
        }
        initView();
        // The request is asynchronous, so until it returns the picker opens with an empty name
        // list.
        loadLogisticsCompanyData();
        return view;
    }


    /**
     * 加载物流公司列表数据
     */
    private void loadLogisticsCompanyData() {
        XiaoYingMallModel.getInstance().getLogisticsCompanyData(new Callback() {
            @Override
            public void onSuccess(Object data) {
                dealLogisticsData(data);
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {

            }
        });

    }

    /**
     * 处理物流数据
     */
    private void dealLogisticsData(Object data) {
        // The body is read once into a string. A body that is not JSON returns early, and a null
        // entity or a null or empty data list also returns, leaving both lists as they were.
        ResponseBody responseBody = (ResponseBody) data;
        try {
            String string = responseBody.string();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(string);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            LogisticsCompanyDataEntity logisticsCompanyDataEntity = new Gson().fromJson(jsonObject.toString(), LogisticsCompanyDataEntity.class);
            if (logisticsCompanyDataEntity == null
                    || logisticsCompanyDataEntity.getData() == null
                    || logisticsCompanyDataEntity.getData().isEmpty()) {
                //空数据
                return;
            }
            companyDataDTOList = logisticsCompanyDataEntity.getData();
            // Names are appended in response order, which keeps them aligned with
            // companyDataDTOList by index.
            for (LogisticsCompanyDataEntity.CompanyDataDTO companyDataDTO : logisticsCompanyDataEntity.getData()) {
                logisticsCompanyList.add(companyDataDTO.getCompanyName());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        // Disabled until a courier and a tracking number are both present; the two enabling paths
        // are in the text watcher and in onCompanyNameWheelPickerClickOK.
        submit_button.setEnabled(false);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInfo();
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only this dialog through the activity's fragment manager.
                getActivity().getSupportFragmentManager().beginTransaction().remove(InputLogisticsInfoDialogFragment.this).commit();
            }
        });
        select_logistics_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectLogisticsCompanyWheelPicker();
            }
        });


        logistics_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Typing "1" after a courier was
                // chosen gives count 1 and enables submit, while a deletion gives count 0 and
                // leaves the button as it is.
                if (count > 0 && !TextUtils.isEmpty(logisticsCompanyNo)) {
                    submit_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
                    submit_button.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void submitInfo() {
        // 以提交时输入框中的单号为准
        logisticsNumber = logistics_number_et.getText().toString().trim();
        // Body keys are refundId, logisticsCompanyNo and freightBill. The tracking number goes
        // under freightBill.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refundId", refundId);
            jsonObject.put("logisticsCompanyNo", logisticsCompanyNo);
            jsonObject.put("freightBill", logisticsNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        XiaoYingMallModel.getInstance().submitRefundLogisticsNumber(jsonObject, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    String string = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                        // A reply without errcode does nothing, and the dialog stays open.
                        if (jsonObject.has("errcode")) {
                            int errcode = jsonObject.getInt("errcode");
                            if (errcode == 0) {
                                //提交快递单号成功
                                ToastUtils.show("提交快递单号成功");
                                // Carries the refund id so that listeners can reload that refund's
                                // details.
                                EventBus.getDefault().post(new RefreshAfterSalesDetailsEvent(refundId));
                                getActivity().getSupportFragmentManager().beginTransaction().remove(InputLogisticsInfoDialogFragment.this).commit();
                            } else {
                                ToastUtils.show("提交快递单号失败");
                                getActivity().getSupportFragmentManager().beginTransaction().remove(InputLogisticsInfoDialogFragment.this).commit();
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
            public void onFailure(Throwable error, String errorMsg) {

            }
        });
    }


    @IdReflect("select_logistics_company")
    private LinearLayout select_logistics_company;

    private void showSelectLogisticsCompanyWheelPicker() {
        // The picker is given logisticsCompanyList and starts at position 0. The result is not
        // read back here; onMessageEvent takes a SelectLogisticsCompanyEvent position and uses it
        // as an index into the list passed in.
        DefinedTitleWheelPickerDialog definedTitleWheelPickerDialog = DefinedTitleWheelPickerDialog.newInstance(logisticsCompanyList, "取消", "快递公司", "确认");
        definedTitleWheelPickerDialog.setSelectedPosition(0);
        definedTitleWheelPickerDialog.show(getActivity().getSupportFragmentManager(), "selectLogisticsCompanyWheelPicker");
    }


    /**
     * 选择快递公司后，更新快递公司信息
     */
    private void onCompanyNameWheelPickerClickOK(int position) {
        // position indexes companyDataDTOList, which lines up with the picker's name list. The
        // tracking field is read again here so that a number typed first enables submit now. For
        // example, with "SF123" typed and a courier then picked, the text is non-empty and the
        // button turns on.
        logisticsCompanyName = companyDataDTOList.get(position).getCompanyName();
        logisticsCompanyNo = companyDataDTOList.get(position).getCompanyNo();
        logisticsNumber = logistics_number_et.getText().toString().trim();
        logistics_company_name_tv.setTextColor(Color.BLACK);
        logistics_company_name_tv.setText(logisticsCompanyName);
        if (!TextUtils.isEmpty(logisticsNumber)) {
            //输入的快递单号和快递公司都不为空
            submit_button.setBackgroundResource(R.drawable.bg_orange_round_18dp);
            submit_button.setEnabled(true);
        }
    }


    /**
     * MAIN thread mode makes the view updates in onCompanyNameWheelPickerClickOK run on the UI
     * thread; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLogisticsCompanyEvent event) {
        if (event == null) {
            return;
        }
        onCompanyNameWheelPickerClickOK(event.getPosition());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so events posted after destruction no longer reach
        // this fragment.
        EventBus.getDefault().unregister(this);
    }
}
