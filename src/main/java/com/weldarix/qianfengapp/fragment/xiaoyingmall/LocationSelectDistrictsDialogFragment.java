/*
 * Shows a full-screen list of one city's districts, loaded from the server, and reports the user's
 * choice over EventBus. The constructor stores the city id and names as arguments, and onCreate
 * reads them back. onCreateView then sets up the window, builds the list and starts the request,
 * whose response replaces the adapter's data. Tapping a district posts a
 * SelectLocationDistrictsEvent carrying the province, city and district names. It then removes
 * this picker and the province and city pickers, each found by its tag, in one transaction. The
 * back icon removes only this picker.
 */
package com.weldarix.qianfengapp.fragment.xiaoyingmall;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.adapter.xiaoyingmall.LocationSelectAddressAdapter;
import com.weldarix.qianfengapp.entity.xiaoyingmall.AddressLocationData;
import com.weldarix.qianfengapp.model.XiaoYingMallModel;
import com.weldarix.qianfengapp.utils.SelectLocationDistrictsEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationSelectDistrictsDialogFragment extends DialogFragment {
    private ImageView back_iv;
    private TextView selected_location_tv;
    private RecyclerView location_rv;
    private LocationSelectAddressAdapter selectAddressAdapter;
    /**
     * Starts empty so that the adapter built in initView has a list before the response arrives.
     * onSuccess replaces this reference and resets the adapter with the same list, so the click
     * handler's positions index the rows as they are shown.
     */
    private List<AddressLocationData.LocationData> locationDataList = new ArrayList<>();
    private String cityId;
    private String provinceName, cityName;

    /**
     * The framework re-creates fragments through this no-argument constructor and restores the
     * saved arguments, so onCreate still finds the city id and names.
     */
    public LocationSelectDistrictsDialogFragment() {
    }

    /**
     * cityId chooses which districts are requested. The two names are only shown in the header and
     * passed on in the event. All three are kept in the arguments, so a re-created picker has them
     * too.
     */
    public LocationSelectDistrictsDialogFragment(String cityId, String provinceName, String cityName) {
        Bundle args = new Bundle();
        args.putString("cityId", cityId);
        args.putString("provinceName", provinceName);
        args.putString("cityName", cityName);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by the three-argument constructor. They are read here, before
        // onCreateView, because both the header text and the district request use them.
        cityId = getArguments().getString("cityId");
        provinceName = getArguments().getString("provinceName");
        cityName = getArguments().getString("cityName");
        //设置全屏样式
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoying_mall_select_city_layout, container, false);
        // getDialog() is null when the fragment is not shown as a dialog; the window setup is then
        // skipped.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            // A window feature has to be requested before the dialog's content is set, and this
            // runs before the DialogFragment attaches the returned view.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A ColorDrawable with colour 0 is fully transparent, so only the layout's own
            // background is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.TOP;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            // With gravity TOP, y shifts the window down from the top of the screen by the dp100
            // dimension, so the strip above it stays uncovered.
            attributes.y = getContext().getResources().getDimensionPixelOffset(R.dimen.dp100);
            window.setAttributes(attributes);
        }
        initView(view);
        loadLocationDataList();
        return view;
    }

    /**
     * Asks the model for the districts of cityId. On success, the body is read as a string and
     * first parsed into a JSONObject. Gson then maps it to AddressLocationData, and its data list
     * replaces both the field and the adapter's rows. A body that is not a JSON object, or a read
     * error, only prints a stack trace and leaves the list unchanged. The failure callback does
     * nothing, so the list then stays empty.
     */
    private void loadLocationDataList() {
        XiaoYingMallModel xiaoYingMallModel = XiaoYingMallModel.getInstance();
        xiaoYingMallModel.getLocationDistricts(cityId, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    // string() reads and closes the whole body, so it can be consumed only once.
                    String string = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Parsing failed, so there is nothing to map and the current rows are kept.
                    if (jsonObject == null) {
                        return;
                    }

                    Gson gson = new Gson();
                    AddressLocationData addressLocationData = gson.fromJson(jsonObject.toString(), AddressLocationData.class);
                    locationDataList = addressLocationData.getData();
                    selectAddressAdapter.resetData(locationDataList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable, String errorInfo) {

            }
        });
    }

    private void initView(View view) {
        back_iv = view.findViewById(R.id.back_iv);
        selected_location_tv = view.findViewById(R.id.selected_location_tv);
        location_rv = view.findViewById(R.id.location_rv);

        selected_location_tv.setText(provinceName + " " + cityName);
        //设置布局管理器
        location_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectAddressAdapter = new LocationSelectAddressAdapter(getContext(), locationDataList);
        // The position indexes locationDataList, the list the adapter was last reset with. The
        // event carries the province and city names received as arguments along with the tapped
        // district's name.
        selectAddressAdapter.setOnItemClickListener(new LocationSelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //发送事件总线，返回给fragment
                EventBus.getDefault().post(new SelectLocationDistrictsEvent(provinceName, cityName, locationDataList.get(position).getName()));
                // Runs after the post, so subscribers receive the choice before the pickers are
                // removed.
                closeLocationFragment();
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
     * Removes the province, city and district pickers in one transaction, looking each up by the
     * tag it was shown with. A tag with no fragment is skipped, so the method works however many
     * pickers are open.
     */
    private void closeLocationFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        LocationSelectDialogFragment locationSelectDialogFragment = (LocationSelectDialogFragment) fragmentManager.findFragmentByTag("locationSelectDialogFragment");
        if (locationSelectDialogFragment != null) {
            transaction.remove(locationSelectDialogFragment);
        }
        LocationSelectCityDialogFragment cityDialogFragment = (LocationSelectCityDialogFragment) fragmentManager.findFragmentByTag("cityDialogFragment");
        if (cityDialogFragment != null) {
            transaction.remove(cityDialogFragment);
        }

        LocationSelectDistrictsDialogFragment districtsDialogFragment = (LocationSelectDistrictsDialogFragment) fragmentManager.findFragmentByTag("districtsDialogFragment");
        if (districtsDialogFragment != null) {
            transaction.remove(districtsDialogFragment);
        }

        // commit() is applied asynchronously, and it throws IllegalStateException if called after
        // the activity has saved its state.
        transaction.commit();
    }

    /**
     * Removes only this picker and leaves any other fragments in the manager untouched.
     */
    private void closeSelf() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(LocationSelectDistrictsDialogFragment.this);
        transaction.commit();
    }
}
