/*
 * Lets the user look up a teacher's classes by a 32-character class ID and then join one of them.
 * A search click checks the input or extracts the ID from it, then runs a PersonalCenterPresenter
 * with the ADD_CLASS_BY_ID command. The HashMap branch of onSuccess parses the JSON reply into the
 * teacher header and the classDtos list shown by the adapter. Tapping a listed class stores its
 * ids and names in fields and runs an ADD_MEMBER request. The BaseResult branch of onSuccess then
 * records the class in the "choose_class_file" preferences and shows the join dialog, or shows the
 * failure dialog; a 401 failure sends the user back through login.
 */
package com.weldarix.qianfengapp.activity.personalmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.base.BaseActivity;
import com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity;
import com.weldarix.qianfengapp.adapter.SearchClassListAdapter;
import com.weldarix.qianfengapp.entity.base.BaseResult;
import com.weldarix.qianfengapp.entity.personalcentermodule.AddClassReturnClassInfo;
import com.weldarix.qianfengapp.entity.personalcentermodule.AddClassReturnTeacher;
import com.weldarix.qianfengapp.fragment.JoinInClassDialog;
import com.weldarix.qianfengapp.fragment.JoinInClassFailedDialog;
import com.weldarix.qianfengapp.presenter.loginmodule.PersonalCenterPresenter;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.utils.ActivityUtil;
import com.weldarix.qianfengapp.utils.StudentJoinClassEvent;
import com.weldarix.qianfengapp.wxapi.WxApiUtils;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchTeacherForAddClass extends BaseActivity implements IBaseView {

    /**
     * Tag for the LoggerHelper output written in onSuccess.
     */
    private static final String TAG = "SearchTeacherForAddClass";

    private SearchClassListAdapter searchClassListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds the ID of the latest search click, after any extraction by trimSearchStr.
     */
    private String class_id_str = "";
    /**
     * Reused across searches; each parsed reply overwrites its tid, name, createdTime and t.
     */
    private AddClassReturnTeacher teachers = new AddClassReturnTeacher();
    /**
     * Passed to the adapter in initViews, then cleared and refilled in place by onSuccess rather
     * than replaced. Item clicks index into it by position.
     */
    private ArrayList<AddClassReturnClassInfo> classDtos = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.class_num)
    TextView class_num;
    @BindView(R.id.no_message_view)
    TextView no_message_view;
    @BindView(R.id.info_show_linearLayout)
    LinearLayout info_show_linearLayout;
    @BindView(R.id.teacher_info_layout)
    RelativeLayout teacher_info_layout;
    @BindView(R.id.class_list_view)
    LRecyclerView class_list_view;
    @BindView(R.id.edit_view_class_id)
    EditText edit_view_class_id;

    /**
     * Editor for the "choose_class_file" preferences; created in initData and written by onSuccess
     * after a successful join.
     */
    private SharedPreferences.Editor editor;

    /**
     * These five fields are copied from the tapped class in itemClick and read by onSuccess when
     * the join reply arrives, so they always describe the most recent tap.
     */
    private String courseId;
    private String classId;
    private String courseNativeName;
    private String hCourseId;
    private String hCourseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this, "查找班级", false, null);
        // Wraps the list adapter in the LRecyclerView adapter; the footer is removed right after
        // that adapter is attached.
        searchClassListAdapter = new SearchClassListAdapter(this, classDtos);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(searchClassListAdapter);

        class_list_view.setLayoutManager(new LinearLayoutManager(this));
        class_list_view.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.removeFooterView();
        class_list_view.setRefreshProgressStyle(19);
        // Loading more and pull-to-refresh are off because only a search reply fills the list.
        class_list_view.setLoadMoreEnabled(false);
        class_list_view.setPullRefreshEnabled(false);
        // no_message_view is shown while the list is empty, for example after a search that
        // returns zero classes.
        class_list_view.setEmptyView(no_message_view);
        // The teacher and class-count area stays hidden until a search reply is fully parsed,
        // which makes it VISIBLE.
        info_show_linearLayout.setVisibility(View.GONE);
        edit_view_class_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled whenever the field holds at least one character,
                // including after the setText in onClick.
                if(s.length() >= 1) {
                    btn_search.setClickable(true);
                    btn_search.setBackgroundResource(R.drawable.green_button_click_able);
                }else {
                    btn_search.setClickable(false);
                    btn_search.setBackgroundResource(R.drawable.not_click_button_half_green);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Captures the activity because inside the anonymous listener "this" is the listener,
        // while attachView needs the activity.
        SearchTeacherForAddClass that = this;
        searchClassListAdapter.setOnClickMyTextView(new SearchClassListAdapter.OnListItemClick() {
            @Override
            public void itemClick(int position) {
                // Copies the tapped class's ids and names into fields so onSuccess can use them
                // when the join reply comes back.
                classId = classDtos.get(position).getCid();
                courseId = classDtos.get(position).getCourseId();
                courseNativeName = classDtos.get(position).getCourseNativeName();
                hCourseId = classDtos.get(position).gethCourseId();
                hCourseName = classDtos.get(position).gethCourseName();

                // Each tap builds a new presenter with the ADD_MEMBER command and the class id,
                // and attaches this activity as the view it reports to.
                PersonalCenterPresenter presenter = new PersonalCenterPresenter(getDisposables(), new String[]{"ADD_MEMBER", classId});
                presenter.attachView(that);
                presenter.transferData();
            }
        });
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initData() {
        // Must run before any join reply arrives, because onSuccess writes through editor.
        sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("choose_class_file");
        editor = sharedPreferences.edit();
    }

    @Override
    public void initOnClickListener() {
        // Only the search button is registered here; onClick picks its branch by view id.
        btn_search.setOnClickListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_teacher_for_add_class;
    }


    // Picks the first 32-character segment out of input separated by "€"
    private String trimSearchStr(String classStr){
        // Null or empty input yields "", which onClick treats as no ID found.
        if(classStr == null || classStr.equals(""))
            return "";

        String[] splitStr = classStr.split("€");
        if(splitStr.length == 0)
            return "";
        // Example: "xx€" + a 32-character ID + "€yy" splits into three parts and returns the
        // middle one. Input with no "€" and more than 32 characters forms a single longer segment,
        // so it returns "".
        for(int i = 0; i < splitStr.length; ++i)
            if(splitStr[i].length() == 32)
                return splitStr[i];
        return "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                // Input is handled in three cases by length: under 32 characters is rejected,
                // exactly 32 is sent as is, and longer text is searched for a "€"-separated
                // 32-character segment.
                class_id_str = edit_view_class_id.getText().toString();
                if(class_id_str.length() < 32){
                    Toast.makeText(this, "您输入的ID过短\n请检查您的输入！", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(class_id_str.length() == 32){
                    class_id_str = class_id_str;
                    edit_view_class_id.setText(class_id_str);
                    // The HashMap branch of onSuccess parses the reply stored under the key
                    // addClassById.
                    PersonalCenterPresenter presenter = new PersonalCenterPresenter(getDisposables(), new String[]{"ADD_CLASS_BY_ID", class_id_str});
                    presenter.attachView(this);
                    presenter.transferData();
                }
                else{
                    class_id_str = trimSearchStr(class_id_str);
                    // trimSearchStr returns the literal "" on failure, and string literals are
                    // interned, so this reference comparison matches that case.
                    if(class_id_str == ""){
                        Toast.makeText(this, "您输入的信息不含ID\n请检查您的输入！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The field is replaced with the extracted segment, so pasted text shrinks to
                    // the bare 32-character ID.
                    edit_view_class_id.setText(class_id_str);
                    PersonalCenterPresenter presenter = new PersonalCenterPresenter(getDisposables(), new String[]{"ADD_CLASS_BY_ID", class_id_str});
                    presenter.attachView(this);
                    presenter.transferData();
                }

                break;

            case R.id.message_home_back:
                ActivitySetUtil.getInstance().finishCurrentActivity();
                break;

            default:
                break;
        }
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccess(Object o) {
        // Two reply shapes are handled: a BaseResult from a join request and a HashMap carrying
        // the raw search JSON. Any other object is ignored.
        if(o instanceof BaseResult) {
            BaseResult joinClassResult = (BaseResult)o;
            // On errcode 0 the class id and the isChooseClass flag are committed synchronously
            // before the dialog opens. A StudentJoinClassEvent is then posted on the default
            // EventBus for any subscriber.
            if(joinClassResult.getErrcode() == 0) {
                editor.putString("classId", classId);
                editor.putBoolean("isChooseClass", true);
                editor.commit();
                JoinInClassDialog.newInstance(classId, courseId, courseNativeName,
                        hCourseId, hCourseName).show(getSupportFragmentManager(), "");

                EventBus.getDefault().post(new StudentJoinClassEvent());
            }
            else {

                // Any nonzero errcode shows the failure dialog for the class id of the last tap.
                JoinInClassFailedDialog.newInstance(classId).show(getSupportFragmentManager(), "");
            }
        }
        else  if (o instanceof HashMap) {
            HashMap hashMap = (HashMap)o;
            if(hashMap.containsKey("addClassById")) {
                String addClassById = (String) hashMap.get("addClassById");
                try {
                    JSONObject jsonObject = new JSONObject(addClassById);
                    // errcode is read as a string and compared with "0". A missing key throws
                    // JSONException into the catch. Any other value shows a toast and returns
                    // before the raw reply is logged.
                    if(!jsonObject.getString("errcode").equals("0")) {
                        Toast.makeText(this, "您输入的班级信息不正确，请检查！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The expected shape is data.teacher with tid, name, createdTime and t, and
                    // data.classes as an array. Each array entry holds a class object, a
                    // studentNum, and optional course and hCourse objects.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONArray classesArray = data.getJSONArray("classes");
                    JSONObject teacherObject = data.getJSONObject("teacher");
                    if(teacherObject != null) {
                        teachers.setTid(teacherObject.getString("tid"));
                        teachers.setName(teacherObject.getString("name"));
                        teachers.setCreatedTime(teacherObject.getString("createdTime"));
                        teachers.setT(teacherObject.getString("t"));
                    }

                    LoggerHelper.i(TAG, classesArray.length() + "");
                    // Earlier results are dropped before the new array is copied in, so a
                    // successful parse leaves only the latest search's classes.
                    classDtos.clear();
                    for (int i = 0; i < classesArray.length(); ++i) {


                        JSONObject classObject = classesArray.getJSONObject(i);
                        JSONObject classInData = classObject.getJSONObject("class");
                        String studentNum = classObject.getString("studentNum");
                        AddClassReturnClassInfo classDtoManager = new AddClassReturnClassInfo();
                        classDtoManager.setStudentNum(studentNum);
                        classDtoManager.setCid(classInData.getString("cid"));
                        classDtoManager.setName(classInData.getString("name"));
                        classDtoManager.setActive(classInData.getString("active"));
                        classDtoManager.setT(classInData.getString("t"));
                        // course and hCourse are optional per entry; when one is absent, its
                        // fields are not set here, and itemClick copies whatever the entry holds.
                        if(classObject.has("course")) {
                            JSONObject courseData = classObject.getJSONObject("course");
                            classDtoManager.setCourseNativeName(courseData.getString("nativename"));
                            classDtoManager.setCourseId(courseData.getString("id"));
                        }
                        if(classObject.has("hCourse")) {
                            JSONObject hCourseData = classObject.getJSONObject("hCourse");
                            classDtoManager.sethCourseId(hCourseData.getString("id"));
                            classDtoManager.sethCourseName(hCourseData.getString("name"));
                        }
                        classDtos.add(classDtoManager);
                    }
                    // These lines run only after the whole array has parsed. If a key is missing,
                    // the JSONException skips them and the views keep their previous state, while
                    // classDtos may hold the entries added before the failure.
                    teacher_info_layout.setVisibility(View.VISIBLE);
                    info_show_linearLayout.setVisibility(View.VISIBLE);
                    // For example, three parsed classes give "班级: 3个".
                    class_num.setText("班级: " + classDtos.size() + "个");
                    teacher_name.setText("教师名: " + teachers.getName());
                    searchClassListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Logs the raw reply whether or not parsing succeeded, except when errcode is not
                // "0", because that path returns early.
                LoggerHelper.i(TAG, addClassById);
            }
        }
    }

    @Override
    public void onFailed(String error) {
        // Closes the loading dialog if it is still showing.
        if (getLoadingDialog().isShowing())
            getLoadingDialog().hide();
        // "401" is matched as a substring of the error text; every other error only gets a toast.
        if (error.contains("401")) {
            Toast.makeText(this, "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // WeChat logins go through WeChat authorization again. For other grant types all
            // activities are closed, the login flags in "user_info_login_module" are cleared, and
            // the welcome screen opens with viewPagerNum 3.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT)
                WxApiUtils.sendOauthCodeRequest(this);
            else {
                ActivitySetUtil.getInstance().finishAllActivity();
                SharedPreferencesUtils setPreferenceUtils = SharedPreferencesUtils.getInstance();
                // This local editor shadows the field, so it writes to "user_info_login_module"
                // rather than "choose_class_file".
                SharedPreferences.Editor editor = setPreferenceUtils.initPreferences("user_info_login_module").edit();
                editor.putBoolean("isLogin", false);
                editor.putBoolean("student", false);
                editor.putBoolean("teacher", false);
                editor.commit();
                Intent intent = new Intent(this, WelcomePageActivity.class);
                intent.putExtra("viewPagerNum", 3);
                startActivity(intent);
            }
        } else
            Toast.makeText(this, "网络连接异常或出现401以外错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
