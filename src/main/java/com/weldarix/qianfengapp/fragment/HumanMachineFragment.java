/*
 * Shows the sub-lessons of a chosen human-machine dialogue resource and gates opening them on VIP
 * days. The resource id comes from the host HomePageActivity on the first resume, or from a
 * selection event delivered over EventBus. initData shows a loading dialog; if no VIP info is
 * cached, it requests that info first, so onSuccess stores it and then asks for the list.
 * onSuccess sorts the list, gives it to the adapter and fills the title. onFailed closes loading
 * and treats a 401 as a login problem. Row 0 opens directly; later rows need more than zero VIP
 * days.
 */
package com.weldarix.qianfengapp.fragment;

import DradaTix.Service.Client.HumanMachineDialogueResourcesData;
import DradaTix.Service.Client.HumanMachineSubLessonsData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.base.activity.common.StaticARouterPath;
import com.google.gson.Gson;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.CompleteSelectHumanMacineResourcesEvent;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.HomePageActivity;
import com.weldarix.qianfengapp.activity.SelectProvinceHumanMachineResourcesActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.activity.personalmodule.RenewActivity;
import com.weldarix.qianfengapp.adapter.SetsTopicAdapter;
import com.weldarix.qianfengapp.entity.personalcentermodule.VipUserIdInfo;
import com.weldarix.qianfengapp.presenter.lexicalplanetmodule.LexicalPlanetPresenter;
import com.weldarix.qianfengapp.presenter.loginmodule.MyCoursePresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.example.base.utils.DividerItemDecorationUtils;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanMachineFragment extends Fragment implements IBaseView, View.OnClickListener {
  private static final String TAG = "HumanMachineFragment";

  private RecyclerView topic_recyclerview;
  /**
   * This list is handed to the adapter at construction. onSuccess replaces it with the fetched
   * list and passes the new one to the adapter through resetData.
   */
  private List<HumanMachineSubLessonsData> subLessonsDataList = new ArrayList<>();
  /**
   * Holds the id sent with the resource request. onResume sets it from the host activity, and
   * onMessageEvent sets it from a selection.
   */
  private String selectedResourcesId;
  private LexicalPlanetPresenter lexicalPlanetPresenter;
  private SetsTopicAdapter selectSetsTopicAdapter;
  private TextView chooseProvinceTV;
  /**
   * Holds the row last clicked. dealUserVipInfo reads it to choose the entry to open, so it must
   * be set before that call.
   */
  private int currentPosition;
  private LinearLayout notChooseLayout;
  private LinearLayout selectedResourcesLayout;
  private TextView selectedResourcesTV;
  private LinearLayout changeResourcesLayout;
  private ImageView gradeIV;
  private LoadingDialog loadingDialog;
  private int vipDays;
  /**
   * Set to true once a resource list arrives, so onResume does not fetch again when the fragment
   * returns.
   */
  private boolean isAlreadyLoad = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_human_machine, container, false);
    ButterKnife.bind(this, view);
    // Needed for onMessageEvent to receive resource selections. It is paired with unregister in
    // onDestroyView.
    EventBus.getDefault().register(this);
    ARouter.getInstance().inject(this);
    initView(view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!isAlreadyLoad) {
      // Casts the host to HomePageActivity, so this fragment only works inside that activity.
      selectedResourcesId = ((HomePageActivity) getActivity()).getHumanMachineLid();
      if (selectedResourcesId != null) {
        // 某省某市某年某学期
        if (selectedResourcesId.matches(".*-\\d+-s-q$")) {
          // 某省某市某地区某年某学期
          if (!selectedResourcesId.matches(".*-\\d+-\\d+-s-q$")) {
            // An id with only one number before -s-q gets a -1 segment. For example, a-2020-s-q
            // fails the two-number pattern and becomes a-2020-1-s-q. By contrast, a-3-2020-s-q
            // already has two numbers and stays as it is.
            selectedResourcesId = selectedResourcesId.replace("-s-q", "-1-s-q");
          }
        }
      }
      // Runs even when the host gives no id; initData does nothing for a null or empty id.
      initData();
    }
  }

  private void initView(View view) {
    topic_recyclerview = (RecyclerView) view.findViewById(R.id.topic_recyclerview);
    topic_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    topic_recyclerview.addItemDecoration(DividerItemDecorationUtils.getNormalDividerItemDecoration(getActivity(),
        R.drawable.custom_recycler_divider_gray_one_height));

    chooseProvinceTV = (TextView) view.findViewById(R.id.choose_province_tv);
    chooseProvinceTV.setOnClickListener(this);
    notChooseLayout = (LinearLayout) view.findViewById(R.id.notChooseLayout);
    selectedResourcesLayout = (LinearLayout) view.findViewById(R.id.selected_resources_layout);
    selectedResourcesTV = (TextView) view.findViewById(R.id.selected_resources_tv);
    changeResourcesLayout = (LinearLayout) view.findViewById(R.id.change_resources_layout);
    gradeIV = (ImageView) view.findViewById(R.id.grade_iv);
    changeResourcesLayout.setOnClickListener(this);

    // 添加数据
    selectSetsTopicAdapter = new SetsTopicAdapter(getActivity(), subLessonsDataList);
    selectSetsTopicAdapter.setOnItemClickListener(new SetsTopicAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Row 0 opens the topic page with no VIP check. Any later row goes to dealUserVipInfo when
        // VIP info is cached, and otherwise straight to the not-VIP dialog.
        currentPosition = position;
        if (position > 0) {
          // vip用户且vip卡没过期
          if (VipUserIdInfo.getInstance() != null) {
            dealUserVipInfo();
          } else {
            showNotVipDialog();
          }
        } else {
          ARouter.getInstance().build(StaticARouterPath.SELECT_SETS_TOPIC_ACTIVITY)
              .withString("lid", subLessonsDataList.get(currentPosition).getId())
              .withString("selectSetsTopicName", subLessonsDataList.get(currentPosition).getName())
              .navigation();
        }
      }
    });

    // 给recyclerview设置新适配器
    topic_recyclerview.setAdapter(selectSetsTopicAdapter);
  }

  /**
   * Returns true only when cached VIP info reports more than zero days; missing info or an empty
   * days string counts as zero. For example, days "30" gives true and "0" gives false. A
   * non-numeric string makes parseInt throw.
   */
  private Boolean isHasVipRight() {
    if (VipUserIdInfo.getInstance() != null) {
      String vipDaysStr = VipUserIdInfo.getInstance().getDays();
      int days;
      if (!TextUtils.isEmpty(vipDaysStr)) {
        days = Integer.parseInt(vipDaysStr);
      } else {
        days = 0;
      }

      if (days > 0) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Called only when VIP info is cached. It parses days the same way as isHasVipRight and keeps
   * the result in vipDays. Above zero, it opens the clicked row's topic page with that row's id
   * and name; otherwise it shows the not-VIP dialog.
   */
  private void dealUserVipInfo() {
    String vipDaysStr = VipUserIdInfo.getInstance().getDays();
    vipDays = TextUtils.isEmpty(vipDaysStr) ? 0 : Integer.parseInt(vipDaysStr);

    if (vipDays > 0) {
      ARouter.getInstance().build(StaticARouterPath.SELECT_SETS_TOPIC_ACTIVITY)
          .withString("lid", subLessonsDataList.get(currentPosition).getId())
          .withString("selectSetsTopicName", subLessonsDataList.get(currentPosition).getName())
          .navigation();
    } else {
      showNotVipDialog();
    }
  }

  private void getUserVipInfo() {
    MyCoursePresenter myCoursePresenter;
    HomePageActivity homePageActivity = (HomePageActivity) getActivity();
    // The command array holds the request name and the student id. The reply comes back through
    // onSuccess as a HashMap with the key getVipUserInfo.
    myCoursePresenter = new MyCoursePresenter(homePageActivity.getDisposables(),
        new String[]{"GET_VIP_INFO", homePageActivity.getStudentId()});
    myCoursePresenter.attachView(this);
    myCoursePresenter.transferData();
  }

  // 展示不是vip弹框
  private void showNotVipDialog() {
    // The dialog lives in a one-element array because the click listeners are built before
    // create() returns, and anonymous classes can only capture effectively final locals. The slot
    // is filled before show, so it is set before any click.
    final BaseCircleDialog[] noticeDialog = new BaseCircleDialog[1];
    noticeDialog[0] = new CircleDialog.Builder().
        setBodyView(R.layout.vip_expire_dialog_layout, new OnCreateBodyViewListener() {
          @Override
          public void onCreateBodyView(View view) {
            TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
            TextView nowRechargeTv = (TextView) view.findViewById(R.id.now_recharge_tv);
            cancelTv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                noticeDialog[0].dismiss();
              }
            });

            nowRechargeTv.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Passes the host's student id on to RenewActivity, then closes the dialog.
                Intent intent = new Intent(getContext(), RenewActivity.class);
                intent.putExtra("studentId",
                    ((HomePageActivity) getActivity()).getStudentId());
                startActivity(intent);
                noticeDialog[0].dismiss();
              }
            });
          }
        }).setCancelable(true).setCanceledOnTouchOutside(true).create();
    noticeDialog[0].show(getActivity().getSupportFragmentManager());
  }

  // 初始化数据
  private void initData() {
    // Without a resource id, no dialog is built and no request is made.
    if (!TextUtils.isEmpty(selectedResourcesId)) {
      loadingDialog = LoadingDialog.getInstance(getActivity(), "正在加载...");
      loadingDialog.setCancelable(false);// 不能通过返回键取消
      loadingDialog.setCanceledOnTouchOutside(true);
      // The key listener returns true for the back key, which consumes it so back presses do not
      // reach the dialog.
      loadingDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
      showLoading("正在加载列表...");

      // With VIP info cached, the list is requested at once. Otherwise the VIP request goes first,
      // and the list is requested only after onSuccess has stored that info.
      if (VipUserIdInfo.getInstance() != null) {
        loadResourceData();
      } else {
        getUserVipInfo();
      }
    }
  }

  private void loadResourceData() {
    HomePageActivity homePageActivity = (HomePageActivity) getActivity();
    // A new presenter is built for each load. Its result returns through onSuccess as
    // HumanMachineDialogueResourcesData.
    lexicalPlanetPresenter = new LexicalPlanetPresenter(
        homePageActivity.getDisposables(),
        new String[]{"GET_HUMAN_MACHINE_DIALOGUE_RESOURCES", selectedResourcesId});
    lexicalPlanetPresenter.attachView(this);
    lexicalPlanetPresenter.transferData();
  }

  @Override
  public void onClick(View v) {
    // The prompt text and the change-resource layout both open the same selection screen. The
    // choice made there comes back through onMessageEvent.
    if (v.getId() == R.id.choose_province_tv) {
      startActivity(new Intent(getActivity(), SelectProvinceHumanMachineResourcesActivity.class));
    } else if (v.getId() == R.id.change_resources_layout) {
      startActivity(new Intent(getActivity(), SelectProvinceHumanMachineResourcesActivity.class));
    }
  }

  @Override
  public void showLoading(String msg) {
    loadingDialog.show();
  }

  @Override
  public void hideLoading(String msg) {
    loadingDialog.dismiss();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with register in onCreateView, so a destroyed view gets no more selection events.
    EventBus.getDefault().unregister(this);
  }

  // 接收切换省份、地区、年级、学期的传递过来的信息
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(CompleteSelectHumanMacineResourcesEvent eventBusData) {
    // Unlike onResume, this uses the chosen id as given, with no -1 segment added. It reloads
    // whatever isAlreadyLoad says.
    if (eventBusData != null) {
      notChooseLayout.setVisibility(View.GONE);
      selectedResourcesLayout.setVisibility(View.VISIBLE);
      selectedResourcesTV.setText(eventBusData.getName());
      selectedResourcesId = eventBusData.getId(); // 重新记录此时的资源id
      initData();
    }
  }

  @Override
  public void onSuccess(Object data) {
    if (data instanceof HumanMachineDialogueResourcesData) {
      subLessonsDataList = ((HumanMachineDialogueResourcesData) data).getSubLessons();

      notChooseLayout.setVisibility(View.GONE);
      selectedResourcesLayout.setVisibility(View.VISIBLE);

      // 根据rootBookSort字段对subLessonList列表进行升序排序
      Collections.sort(subLessonsDataList, new Comparator<HumanMachineSubLessonsData>() {
        @Override
        public int compare(HumanMachineSubLessonsData lhs, HumanMachineSubLessonsData rhs) {
          return Integer.parseInt(lhs.getRootBookSort()) - Integer.parseInt(rhs.getRootBookSort());
        }
      });

      selectSetsTopicAdapter.setHasAllBookVip(isHasVipRight());
      selectSetsTopicAdapter.resetData(subLessonsDataList);
      // Setting this flag stops later onResume calls from reloading. setTitleView then replaces
      // any text that a selection event set.
      isAlreadyLoad = true;
      setTitleView();

      if (loadingDialog.isShowing()) {
        loadingDialog.hide();
      }
    } else if (data instanceof HashMap) {
      // A HashMap result is the VIP reply requested by getUserVipInfo. Its JSON text is parsed,
      // passed to Gson to build VipUserIdInfo, and stored; only after that is the resource list
      // requested. A JSON error is printed and nothing is loaded.
      HashMap<String, String> hashMap = (HashMap<String, String>) data;

      if (hashMap.containsKey("getVipUserInfo")) {
        String vipInfoJson = hashMap.get("getVipUserInfo");

        try {
          JSONObject vipInfoJsonObject = new JSONObject(vipInfoJson);
          VipUserIdInfo.setInstance(
              new Gson().fromJson(vipInfoJsonObject.toString(), VipUserIdInfo.class));
          loadResourceData();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void setTitleView() {
    // Uses the first row after sorting for the grade image and the title. Every occurrence of
    // "name" is removed from the province and city before the suffixes are appended. The city is
    // read only when the province is non-empty.
    if (!subLessonsDataList.isEmpty()) {
      HumanMachineSubLessonsData data = subLessonsDataList.get(0);
      if (!TextUtils.isEmpty(data.getGradeImage())) {
        Glide.with(this).load(data.getGradeImage()).into(gradeIV);
      }

      if (!TextUtils.isEmpty(data.getProvince())) {
        String provinceNameStr = data.getProvince().replace("name", "");
        String cityNameStr = data.getCity().replace("name", "");
        selectedResourcesTV.setText(provinceNameStr + "省 " + cityNameStr + "市 " + data.getGrade());
      }
    }
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onNetWorkError() {

  }

  @Override
  public void onFailed(String errorMsg) {
    // Needs loadingDialog to have been created by initData before any failure arrives.
    hideLoading(TAG);
    if (loadingDialog.isShowing()) {
      loadingDialog.hide();
    }

    // token验证失败
    if (errorMsg.contains("401")) {
      // BaseFrameworkApplication.errorMesage works as a shared set of seen messages. The toast and
      // the re-login therefore run only while this message is not yet in it.
      if (!BaseFrameworkApplication.errorMesage.contains("token异常，请重新登录")) {
        BaseFrameworkApplication.errorMesage.add("token异常，请重新登录");
        Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();

        // 判断授权方式：如果是微信方式登录，则自动登录
        LoginManager.GrantType currentGrantType = LoginManager.getCurrentGrantType();
        // A WeChat login requests a new OAuth code. Any other grant type finishes all activities
        // and clears the three login flags. It uses commit, which writes synchronously before the
        // welcome page opens.
        if (currentGrantType == LoginManager.GrantType.WE_CHAT) {
          WxApiUtils.sendOauthCodeRequest(getContext());
        } else {
          ActivitySetUtil.getInstance().finishAllActivity();
          SharedPreferences.Editor UserInfoSp =
              SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module").edit();
          UserInfoSp.putBoolean("isLogin", false);
          UserInfoSp.putBoolean("student", false);
          UserInfoSp.putBoolean("teacher", false);
          UserInfoSp.commit();

          Intent intent = new Intent(getContext(), WelcomePageActivity.class);
          int viewPagerNum = 3;
          intent.putExtra("viewPagerNum", viewPagerNum);// 跳转至登录界面
          startActivity(intent);
        }
      }
    } else {
      // Other failures only record their message once; nothing is shown here.
      if (!BaseFrameworkApplication.errorMesage.contains("获取书籍列表失败！")) {
        BaseFrameworkApplication.errorMesage.add("获取书籍列表失败！");
      }
    }
  }

  @Override
  public void showToast(String msg) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // loadingDialog stays null if initData never ran with an id, hence the check.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }
}
