/*
 * First step of the address picker, a full-width dialog offering a list of all provinces and a
 * five-column grid of hot provinces and cities. After the views are built, two independent
 * requests start. Provinces arrive as a ResponseBody parsed with Gson into the list adapter. Hot
 * entries arrive already as a HotsCitiesEntity and are flattened into one list, provinces first
 * and then cities, each flagged with isProvince. A province tapped in either place opens
 * LocationSelectCityDialogFragment, while a hot city skips that step and opens
 * LocationSelectDistrictsDialogFragment with its own province name.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.LocationSelectAddressAdapter;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.TextGridAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressLocationData;
import com.weldarix.qianfengapp.entity.xiaoyingmall.HotsCitiesEntity;
import com.weldarix.qianfengapp.entity.xiaoyingmall.HotsProvinceCitiesEntity;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationSelectDialogFragment extends DialogFragment {


    private ImageView back_iv;
    private GridView hot_cities_gv;
    private RecyclerView location_rv;
    /**
     * Replaced when provinces arrive; the list click handler indexes this field, which then holds
     * the same list given to the adapter.
     */
    private List<AddressLocationData.LocationData> locationDataList = new ArrayList<>();
    private LocationSelectAddressAdapter selectAddressAdapter;
    private TextGridAdapter textGridAdapter;
    private List<HotsCitiesEntity.CityData> cityDataList = new ArrayList<>();
    /**
     * Holds the flattened hot provinces and cities that back the grid; a grid position indexes
     * straight into it.
     */
    private List<HotsProvinceCitiesEntity> hotsProvinceCitiesEntityList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_select_province_layout, container, false);
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置弹窗宽度为屏幕宽度
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.width = -1;
            lp.height = -1;
            lp.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            dialogWindow.setAttributes(lp);
        }
        initView(view);
        // The two loads do not depend on each other and may complete in either order.
        loadLocationDataList();
        loadHotsCitiesData();
        return view;
    }

    /**
     * 加载热门城市数据
     */
    private void loadHotsCitiesData() {
        XiaoYingMallModel.getInstance().getHotsCities(new Callback() {
            @Override
            public void onSuccess(Object data) {
                // Unlike the province request, this callback receives an already parsed entity
                // rather than a ResponseBody.
                HotsCitiesEntity hotsCitiesEntity = (HotsCitiesEntity) data;
                // A null or empty provinces or cities list is skipped, so either section may be
                // missing from the grid.
                if (hotsCitiesEntity.getProvinces() != null && !hotsCitiesEntity.getProvinces().isEmpty()) {
                    for (HotsCitiesEntity.ProvinceData provinceData : hotsCitiesEntity.getProvinces()) {
                        // Province entries get no provinceName, since a tap on them passes only
                        // their own id and name onward.
                        HotsProvinceCitiesEntity hotsProvinceCitiesEntity = new HotsProvinceCitiesEntity();
                        hotsProvinceCitiesEntity.setProvince(true);
                        hotsProvinceCitiesEntity.setAbbr(provinceData.getAbbr());
                        hotsProvinceCitiesEntity.setName(provinceData.getName());
                        hotsProvinceCitiesEntity.setId(provinceData.getId());
                        hotsProvinceCitiesEntityList.add(hotsProvinceCitiesEntity);
                    }
                }
                if (hotsCitiesEntity.getCities() != null && !hotsCitiesEntity.getCities().isEmpty()) {
                    for (HotsCitiesEntity.CityData cityData : hotsCitiesEntity.getCities()) {
                        HotsProvinceCitiesEntity hotsProvinceCitiesEntity = new HotsProvinceCitiesEntity();
                        hotsProvinceCitiesEntity.setProvince(false);
                        hotsProvinceCitiesEntity.setAbbr(cityData.getAbbr());
                        hotsProvinceCitiesEntity.setName(cityData.getName());
                        hotsProvinceCitiesEntity.setId(cityData.getId());
                        // Cities carry their province's name because the districts step needs it
                        // and no city step runs before it.
                        hotsProvinceCitiesEntity.setProvinceName(cityData.getProvinceName());
                        hotsProvinceCitiesEntityList.add(hotsProvinceCitiesEntity);
                    }
                }
                // The adapter is built only after both sections are in the list. For example, 3
                // provinces and 7 cities give 10 cells in 2 rows of 5, where positions 0 to 2 are
                // provinces and 3 to 9 are cities.
                textGridAdapter = new TextGridAdapter(getContext(), hotsProvinceCitiesEntityList);
                hot_cities_gv.setAdapter(textGridAdapter);
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {

            }
        });
    }

    /**
     * 加载地址数据
     */
    private void loadLocationDataList() {
        XiaoYingMallModel.getInstance().getLocationProvinces(new Callback() {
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
                    AddressLocationData addressLocationData = new Gson().fromJson(jsonObject.toString(), AddressLocationData.class);
                    // Gson maps the parsed body; its data list replaces the field and is pushed
                    // into the adapter.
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
        hot_cities_gv = view.findViewById(R.id.hot_cities_gv);
        location_rv = view.findViewById(R.id.location_rv);
        location_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectAddressAdapter = new LocationSelectAddressAdapter(getContext(), locationDataList);
        selectAddressAdapter.setOnItemClickListener(new LocationSelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped province's id selects the cities to load, and its name becomes the
                // next dialog's header.
                LocationSelectCityDialogFragment locationSelectCityDialogFragment = new LocationSelectCityDialogFragment(locationDataList.get(position).getId(), locationDataList.get(position).getName());
                locationSelectCityDialogFragment.show(getActivity().getSupportFragmentManager(), "cityDialogFragment");
            }
        });
        location_rv.setAdapter(selectAddressAdapter);

        // Five columns; the cells come from the flattened hot list.
        hot_cities_gv.setNumColumns(5);
        hot_cities_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The isProvince flag set while flattening decides which step opens next.
                HotsProvinceCitiesEntity hotsProvinceCitiesEntity = hotsProvinceCitiesEntityList.get(position);
                if (hotsProvinceCitiesEntity.isProvince()) {
                    //如果是省,跳转到城市列表
                    LocationSelectCityDialogFragment locationSelectCityDialogFragment = new LocationSelectCityDialogFragment(hotsProvinceCitiesEntity.getId(), hotsProvinceCitiesEntity.getName());
                    // A hot province goes through the city step, the same as one picked from the
                    // full list.
                    locationSelectCityDialogFragment.show(getActivity().getSupportFragmentManager(), "cityDialogFragment");

                } else {
                    //如果是城市，跳转到地区列表
                    LocationSelectDistrictsDialogFragment locationSelectDistrictsDialogFragment = new LocationSelectDistrictsDialogFragment(hotsProvinceCitiesEntity.getId(), hotsProvinceCitiesEntity.getProvinceName(), hotsProvinceCitiesEntity.getName());
                    // A hot city jumps straight to districts, using the provinceName stored while
                    // flattening.
                    locationSelectDistrictsDialogFragment.show(getActivity().getSupportFragmentManager(), "districtsDialogFragment");
                }
            }
        });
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
        // Removes only this dialog through the activity's fragment manager.
        getActivity().getSupportFragmentManager().beginTransaction().remove(LocationSelectDialogFragment.this).commit();
    }

}
