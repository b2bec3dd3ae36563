/*
 * Second step of the address picker: it lists the cities of one province and, on a tap, opens
 * LocationSelectDistrictsDialogFragment with the city's id, the province name and the city name.
 * The views are built first with an adapter over an empty list. The cities are then requested from
 * XiaoYingMallModel by provinceId, and resetData swaps the result in. The back button removes only
 * this dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.LocationSelectAddressAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressLocationData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSelectCityDialogFragment extends DialogFragment {


    private String provinceId;
    private ImageView back_iv;
    private RecyclerView location_rv;
    /**
     * Replaced when the cities arrive. The click handler reads this field, so a position indexes
     * the same list handed to the adapter through resetData.
     */
    private List<AddressLocationData.LocationData> locationDataList = new ArrayList<>();
    private LocationSelectAddressAdapter selectAddressAdapter;
    private String provinceName;
    private TextView selected_location_tv;


    /**
     * Needed so the framework can re-create the dialog; the ids then come back from the saved
     * arguments.
     */
    public LocationSelectCityDialogFragment() {
    }

    /**
     * provinceId selects which cities are requested. provinceName is only shown in the header and
     * forwarded to the district step. Both are kept in the arguments, so a re-created picker has
     * them too.
     */
    public LocationSelectCityDialogFragment(String provinceId, String provinceName) {
        Bundle args = new Bundle();
        args.putString("provinceId", provinceId);
        args.putString("provinceName", provinceName);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by the two-argument constructor.
        provinceId = getArguments().getString("provinceId");
        provinceName = getArguments().getString("provinceName");
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_select_city_layout, container, false);
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置弹窗宽度为屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // -1 is MATCH_PARENT for both sizes; TOP gravity with a dp100 y offset places the
            // full-width dialog that far below the top.
            lp.gravity = Gravity.TOP;
            lp.width = -1;
            lp.height = -1;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            dialogWindow.setAttributes(lp);
        }
        // Must precede the load, because the success callback calls resetData on the adapter that
        // initView creates.
        initView(view);
        loadLocationDataList();
        return view;
    }

    /**
     * 加载地址数据
     */
    private void loadLocationDataList() {
        XiaoYingMallModel.getInstance().getLocationCities(provinceId, new Callback() {
            @Override
            public void onSuccess(Object data) {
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
                    // Gson maps the parsed body; its data list becomes both the field and the
                    // adapter's contents.
                    AddressLocationData addressLocationData = new Gson().fromJson(jsonObject.toString(), AddressLocationData.class);
                    locationDataList = addressLocationData.getData();
                    selectAddressAdapter.resetData(locationDataList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {

            }
        });
    }

    private void initView(View view) {
        back_iv = view.findViewById(R.id.back_iv);
        selected_location_tv = view.findViewById(R.id.selected_location_tv);
        location_rv = view.findViewById(R.id.location_rv);
        // The header shows the province chosen in the previous step.
        selected_location_tv.setText(provinceName);
        location_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectAddressAdapter = new LocationSelectAddressAdapter(getContext(), locationDataList);
        selectAddressAdapter.setOnItemClickListener(new LocationSelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The province name passes through unchanged, while the city id and name come from
                // the tapped row. For example, tapping row 2 sends the id and name of
                // locationDataList entry 2.
                LocationSelectDistrictsDialogFragment locationSelectDistrictsDialogFragment = new LocationSelectDistrictsDialogFragment(locationDataList.get(position).getId(),provinceName,locationDataList.get(position).getName());
                locationSelectDistrictsDialogFragment.show(getActivity().getSupportFragmentManager(), "districtsDialogFragment");
            }
        });
        location_rv.setAdapter(selectAddressAdapter);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });
    }

    /**
     * 关闭自己
     */
    private void closeSelf() {
        // Removes only this dialog, so any other picker dialog shown through the same manager
        // stays open.
        getActivity().getSupportFragmentManager().beginTransaction().remove(LocationSelectCityDialogFragment.this).commit();
    }
}
