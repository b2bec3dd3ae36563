/*
 * Shows a teacher's class list under a header card with name, avatar and teacher ID, and sends
 * taps to class details, class creation, QR scanning or ID copying. Data is fetched by building a
 * TeacherWelcomePresenter for "TEACHER_CLASS_INFO" and another for "TEACHER_INFO"; all results
 * come back through onSuccess, which branches on the result's runtime type, while onFailed ends
 * loading and refresh and may log the user out. The class list and the cid-to-book map are shared
 * by reference with the adapter and are also saved as JSON in the "class_and_avatar" preferences.
 * onCreate must run before onCreateView, because the adapter is built over the collections that
 * onCreate creates. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.weldarix.qianfengteacher.fragment.teacherclassmodule;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.account.LoginManager;
import com.microsoft.baseframework.android_project.base.action.StatusAction;
import com.microsoft.baseframework.android_project.ncc.widget.layout.StatusLayout;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.image_related.RoundImageView;
import com.microsoft.baseframework.utils.other_related.ActivitySetUtil;
import com.microsoft.baseframework.utils.other_related.PermissionHelper;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;
import com.weldarix.qianfengteacher.activity.classmodel.EditClassActivity;
import com.weldarix.qianfengteacher.activity.transferclassmodule.TransferClassApplySendActivity;
import com.weldarix.qianfengteacher.adapter.ClassListRecyclerViewAdapter;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.ClassChooseBookInfo;
import com.weldarix.qianfengteacher.entity.teacherwelcome.ClassEntry;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.ui.user_defined.PermissionDialog;
import com.weldarix.qianfengteacher.utils.ClipboardUtils;
import com.weldarix.qianfengteacher.utils.SelectBookResultEvent;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.qrcode.ScannerActivity;
import com.weldarix.qianfengteacher.wxapi.WxApiUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zyp.cardview.YcCardView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBaseView so the presenters can call back showLoading, onSuccess and onFailed here,
 * and StatusAction, which reads the layout from getStatusLayout.
 */
public class ClassManagerFragment extends BaseFragment implements IBaseView, StatusAction {
    /**
     * 切换班级的页面，显示班级列表
     */
    RecyclerView class_list_recycler;

    /**
     * 新建班级按钮
     */
    TextView create_class;
    /**
     * 扫码按钮
     */
    ImageView scan_qr_code_btn;

    /**
     * id
     */
    TextView teacher_id;

    /**
     * Opens EditClassActivity with cid "-1" and an empty class name.
     */
    ImageView add_btn;

    /**
     * Returned by getStatusLayout; hidden when the teacher has no classes and shown again when
     * classes arrive or a refresh starts.
     */
    StatusLayout status_layout;
    /**
     * 上方红色的卡片
     */
    RelativeLayout recyler_above;

    /**
     * 上方红色卡片中间的人物头像
     */
    RoundImageView user_avatar;

    /**
     * 当老师班级为空时候显示的内容
     */
    RelativeLayout empty_container;

    /**
     * 新建班级卡片
     */
    YcCardView add_class_card;

    /**
     * 没有班级时候显示新建班级的加号
     */
    ImageView no_class_to_create_a_class;

    /**
     * 返回教师你好昵称
     */
    TextView teacher_good_morning;

    /**
     * Scroll container around the list; it is always shown or hidden together with
     * class_list_recycler.
     */
    ScrollView class_list_container;

    /**
     * Uses the iconfont3 typeface; tapping it copies the text of teacher_id between two string
     * resources.
     */
    TextView copy_teacher_id_text_view;

    /**
     * Pull-to-refresh; onSuccess and onFailed call finishRefresh only while a refresh is running.
     */
    SmartRefreshLayout swipe_refresh;

    /**
     * Built in onCreate and dismissed and set to null in onDestroy; showLoading(String) and
     * hideLoading(String) act on it directly.
     */
    LoadingDialog loadingDialog = null;

    /**
     * Counts taps on the top card for the debug token copy; onResume resets it to 0, so the ten
     * taps must fall within one resume.
     */
    private int getTokenClick = 0;
    /**
     * The "user_info_login_module" preferences, which receive the teacher's display string and
     * avatar URL.
     */
    private SharedPreferences share_page_preference;
    private SharedPreferences.Editor editorForShare;
    private SharedPreferences.Editor editorForChooseClass;
    /**
     * The "class_and_avatar" preferences, which cache the class list and book map as JSON strings.
     */
    private SharedPreferences sharedPreferencesForChooseClass;
    private ClassListRecyclerViewAdapter classListRecyclerViewAdapter;
    private Context mContext;
    /**
     * Set to true in onCreate; the first onResume loads data and clears it, so later resumes only
     * call showComplete.
     */
    private boolean isFirstLoginIn = true;
    /**
     * The adapter holds this exact list, so it is changed in place with clear and addAll and never
     * reassigned after onCreate.
     */
    private ArrayList<TeacherClassItem> teacherClassItemList = new ArrayList<>();
    /**
     * Maps a class cid to its chosen book info; also held by the adapter, and its size is compared
     * with the list size when book results arrive.
     */
    private HashMap<String, ClassChooseBookInfo> chooseBookInfoList = new HashMap<>();
    /**
     * Overwritten by every request, so it only ever points at the presenter created most recently.
     */
    private TeacherWelcomePresenter teacherWelcomePresenter;
    private String helloTitle;
    private String avatar;
    private String tid;
    private String TAG = "ClassManagerFragment";
    /**
     * Checked in onActivityResult to recognise the scanner's result.
     */
    public final int REQUEST_CODE = 101;    //用于标识跳转到扫码界面的请求码
    public final int RESULT_CODE = 102;
    /**
     * Circle-cropped avatar with memory and disk caching turned off and user_icon used for both
     * the placeholder and errors.
     */
    RequestOptions mRequestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon).skipMemoryCache(true);
    /**
     * Storage read/write and camera; all must be granted before the scanner opens.
     */
    private String[] needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private boolean hasPermission = false;


    /**
     * Sets up the dialog, both preference files and new empty collections; since onCreateView
     * follows, the adapter is built over these instances.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives SelectBookResultEvent through onMessageEvent; must stay paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mContext = getContext();
        loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogStyle);
        loadingDialog.setMessage("加载班级列表...");
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        sharedPreferencesForChooseClass = SharedPreferencesUtils.getInstance().initPreferences("class_and_avatar");
        editorForChooseClass = sharedPreferencesForChooseClass.edit();
        share_page_preference = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        editorForShare = share_page_preference.edit();
        isFirstLoginIn = true;
        teacherClassItemList = new ArrayList<>();
        chooseBookInfoList = new HashMap<>();
    }

    /**
     * Inflates the layout and wires every view through initViews before returning it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.teacher_fragment_class_manager_layout, container, false);
        initViews(view);
        return view;
    }

    /**
     * Loads everything on the first resume only; later resumes reload only when the
     * application-wide hasTeacherAddClass flag is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoggerHelper.i(TAG, "onResume");
        getTokenClick = 0;
        if (isFirstLoginIn) {
            LoggerHelper.i(TAG, "firstLoginIn");
            initData();
            isFirstLoginIn = false;
        } else {
            showComplete();
        }
        // The flag is cleared after both requests are sent, so the next resume does not fetch
        // again unless it is set again.
        if ( BaseFrameworkApplication.MyApp.hasTeacherAddClass) {
            // One presenter per key; each transferData delivers a TeacherClassData or a
            // TeacherInfoData to onSuccess.
            teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_CLASS_INFO"});
             teacherWelcomePresenter.attachView(this);
            teacherWelcomePresenter.transferData();
            teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_INFO"});
             teacherWelcomePresenter.attachView(this);
            teacherWelcomePresenter.transferData();
             BaseFrameworkApplication.MyApp.hasTeacherAddClass = false;
        }
    }

    /**
     * 初始化控件、下拉刷新和班级列表
     */
    protected void initViews(View view) {
        add_btn = view.findViewById(R.id.add_btn);
        scan_qr_code_btn = view.findViewById(R.id.scan_qr_code_btn);
        class_list_recycler = view.findViewById(R.id.class_list_info_recycler);
        create_class = view.findViewById(R.id.create_class);
        teacher_id = view.findViewById(R.id.teacher_id);
        status_layout = view.findViewById(R.id.status_layout);
        no_class_to_create_a_class = view.findViewById(R.id.no_class_to_create_a_class);
        no_class_to_create_a_class.setOnClickListener(this);
        add_class_card = view.findViewById(R.id.add_class_card);
        recyler_above = view.findViewById(R.id.recyler_above);
        class_list_container = view.findViewById(R.id.class_list_container);
        //调试版本中点击上方卡片十次会复制token
        recyler_above.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTokenClick += 1;
                // Copies the current token only in a debuggable build and only on exactly the
                // tenth tap; an eleventh tap does nothing until onResume resets the counter.
                if (getTokenClick == 10
                        && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    ClipboardUtils.copy(mContext.getApplicationContext(), LoginManager.getCurrentToken(), getString(R.string.already_copy));
                }
            }
        });

        empty_container = view.findViewById(R.id.empty_container);

        teacher_good_morning = view.findViewById(R.id.teacher_good_morning);

        copy_teacher_id_text_view = view.findViewById(R.id.copy_teacher_id_text_view);

        copy_teacher_id_text_view.setTypeface(IconFontConfig.iconfont3);

        create_class.setOnClickListener(this);

        scan_qr_code_btn.setOnClickListener(this);

        add_btn.setOnClickListener(this);

        user_avatar = view.findViewById(R.id.user_avatar);

        copy_teacher_id_text_view.setOnClickListener(this);

        swipe_refresh = view.findViewById(R.id.swipe_refresh);

        swipe_refresh.setRefreshHeader(new ClassicsHeader(getActivity()));

        swipe_refresh.setPrimaryColorsId(R.color.white, android.R.color.black);
        swipe_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Shows the list views again first, because an earlier empty result may have
                // hidden them; onSuccess then sets the final visibility.
                showLoading();
                class_list_recycler.setVisibility(View.VISIBLE);
                class_list_container.setVisibility(View.VISIBLE);
                empty_container.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_CLASS_INFO"});
                teacherWelcomePresenter.attachView(ClassManagerFragment.this);
                teacherWelcomePresenter.transferData();
                teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_INFO"});
                teacherWelcomePresenter.attachView(ClassManagerFragment.this);
                teacherWelcomePresenter.transferData();
            }
        });
        // Gets the same list and map that onSuccess fills, so notifyDataSetChanged is enough to
        // redraw.
        classListRecyclerViewAdapter = new ClassListRecyclerViewAdapter(mContext, teacherClassItemList, chooseBookInfoList, true);
        classListRecyclerViewAdapter.setOnItemClickListener(new ClassListRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes teacherClassItemList, the same list the adapter draws from.
                ClassEntry classEntry = teacherClassItemList.get(position).getClassEntry();
                ClassChooseBookInfo classChooseBookInfo =  teacherClassItemList.get(position).getClassChooseBookInfo();
                Intent intent = new Intent(mContext, ClassClickInfoActivity.class);
                intent.putExtra("cid", classEntry.getCid());
                intent.putExtra("class_name", classEntry.getName());
                // With no book chosen, empty strings are sent so ClassClickInfoActivity always
                // receives all three extras.
                if (classChooseBookInfo != null) {
                    intent.putExtra("class_avatar", classChooseBookInfo.getAvatar());
                    intent.putExtra("class_bookId", classChooseBookInfo.getId());
                    intent.putExtra("class_book_name", classChooseBookInfo.getNativename());
                } else {
                    intent.putExtra("class_avatar", "");
                    intent.putExtra("class_bookId", "");
                    intent.putExtra("class_book_name", "");
                }
                startActivity(intent);
            }
        });
        class_list_recycler.setAdapter(classListRecyclerViewAdapter);
        class_list_recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Clears both collections before requesting, then asks for class info and teacher info with
     * one presenter each.
     */
    protected void initData() {
        showLoading();
        teacherClassItemList.clear();
        chooseBookInfoList.clear();
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_CLASS_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_INFO"});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    /**
     * Delegates the request to PermissionHelper with an explanation string; the answer comes back
     * in onRequestPermissionsResult.
     */
    private void initPermissions() {
        PermissionHelper.checkPermission(getResources().getString(R.string.camera_permission_explain), getActivity(),
                needPermissions);
    }

    /**
     * Stops at the first denied result. For example, [granted, denied, granted] sets hasPermission
     * to true, then to false, and breaks, so it ends false; it ends true only when every result is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断请求码是否和自己定义的相同
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                //判断请求结果是否成功
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    final PermissionDialog permissionDialog = new PermissionDialog(getActivity());

                    permissionDialog.setOnCertainButtonClickListener(new PermissionDialog.OnCertainButtonClickListener() {
                        @Override
                        public void onCertainButtonClick() {
                            Toast.makeText(getActivity(), "请打开读写权限,设置为仅在使用中允许或者始终允许", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            //下面这种方案是直接跳转到当前应用的设置界面。
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package:" URI with this app's name opens this app's details page
                            // in system settings.
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    permissionDialog.show();
                    break;
                }
                hasPermission = true;
            }
            // Hides the loading dialog whatever the outcome, as long as the request code matched.
            if (loadingDialog != null) {
                loadingDialog.hide();
            }
        }
    }

    /**
     * Dispatches on the view ID; clicks that match no branch are left to super.onClick alone.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.add_btn) {
            Intent intent = new Intent(mContext, EditClassActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ScenarioSubLessonInfo", null);
            intent.putExtra("course_info", bundle);
            intent.putExtra("class_name", "");
            intent.putExtra("cid","-1");
            startActivity(intent);
        } else if (id == R.id.create_class || id == R.id.no_class_to_create_a_class) {
            Intent intent = new Intent(mContext, EditClassActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("ScenarioSubLessonInfo", null);
            intent.putExtra("course_info", bundle);
            intent.putExtra("class_name", "");
            intent.putExtra("cid","-1");
            intent.putExtra("user_name","-1");
            startActivity(intent);
        } else if (id == R.id.scan_qr_code_btn) {
            // Opens the scanner only when checkPermissionBoolean returns an empty collection;
            // otherwise the array is rebuilt and the request is made again.
            if (PermissionHelper.checkPermissionBoolean(needPermissions).size() == 0) {
                Intent scanCodeIntent = new Intent(mContext, ScannerActivity.class);
                scanCodeIntent.putExtra("is_enable_scan_from_pic", true);
                // Its result comes back to onActivityResult under REQUEST_CODE.
                startActivityForResult(scanCodeIntent, REQUEST_CODE);
            } else {
                needPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                initPermissions();
            }
        } else if (id == R.id.copy_teacher_id_text_view) {
            String copyText = teacher_id.getText().toString();
            // teacher_id is only filled once TeacherInfoData arrives, so nothing is copied before
            // then.
            if (!TextUtils.isEmpty(copyText)) {
                ClipboardUtils.copy(mContext.getApplicationContext(), getString(R.string.copy_teacher_id_content) + copyText +
                        getString(R.string.copy_teacher_id_content_sign), getString(R.string.already_copy));
            }
        }
    }

    /**
     * The url argument is ignored; every caller shares the one dialog.
     */
    @Override
    public void showLoading(String url) {
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String url) {
        loadingDialog.hide();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Branches on the result type: a String, TeacherClassData, TeacherInfoData or a HashMap of
     * book results; anything else is ignored.
     */
    @Override
    public void onSuccess(Object object) {
        if (object instanceof String) {
            // A "401" string only shows a re-login toast; the logout path lives in onFailed.
            if (((String) object).equals("401")) {
                Toast.makeText(mContext, "登录信息过期请重新登录！", Toast.LENGTH_SHORT).show();
            }
        } else if (object instanceof TeacherClassData) {
            TeacherClassData teacherClassData = (TeacherClassData) object;
            LoggerHelper.i(TAG, teacherClassData.toString());
            // Clearing first means a repeated response replaces the data instead of adding to it.
            teacherClassItemList.clear();
            chooseBookInfoList.clear();
            // With no classes, both cached strings are set to "", and the empty view replaces the
            // list and the add-class card.
            if (teacherClassData.getData().getEntries().size() == 0) {
                showComplete();
                editorForChooseClass.putString("class_id_and_avatar", "");
                editorForChooseClass.putString("teacher_class_list", "");
                editorForChooseClass.commit();
                classListRecyclerViewAdapter.notifyDataSetChanged();
                class_list_recycler.setVisibility(View.GONE);
                class_list_container.setVisibility(View.GONE);
                add_class_card.setVisibility(View.GONE);
                empty_container.setVisibility(View.VISIBLE);
                status_layout.setVisibility(View.GONE);
            } else {
                teacherClassItemList.addAll(teacherClassData.getData().getEntries());
                for (TeacherClassItem tci : teacherClassData.getData().getEntries()) {
                    // Keyed by cid, so if two entries share a cid the later one's book info wins
                    // and the map ends up smaller than the list.
                    chooseBookInfoList.put(tci.getClassEntry().getCid(), tci.getClassChooseBookInfo());
                }
                showComplete();
                Gson gson = new Gson();
                // Complex map key serialization is enabled for the map written to
                // "class_id_and_avatar".
                Gson gsonForChooseBookList = new GsonBuilder().enableComplexMapKeySerialization().create();
                editorForChooseClass.putString("class_id_and_avatar", gsonForChooseBookList.toJson(chooseBookInfoList));
                editorForChooseClass.putString("teacher_class_list", gson.toJson(teacherClassItemList));
                // commit writes synchronously, so the cache is updated before the views change.
                editorForChooseClass.commit();
                class_list_recycler.setVisibility(View.VISIBLE);
                class_list_container.setVisibility(View.VISIBLE);
                add_class_card.setVisibility(View.VISIBLE);
                empty_container.setVisibility(View.GONE);
                status_layout.setVisibility(View.VISIBLE);
                classListRecyclerViewAdapter.notifyDataSetChanged();
            }
            if (swipe_refresh.isRefreshing()) {
                swipe_refresh.finishRefresh();
            }
        } else if (object instanceof TeacherInfoData) {
            TeacherInfoData teacherInfoData = (TeacherInfoData) object;
            String teacherInfo = teacherInfoData.getEntity().getTeacherEntry().getName();
            //缓存tid
            tid = teacherInfoData.getEntity().getTeacherEntry().getTid();
            LoggerHelper.i(TAG, teacherInfoData.getEntity().getTeacherEntry().getAvatar());
            // The relative avatar path is added to a fixed host prefix and passed through
            // ServiceHost.of.
            avatar = ServiceHost.of("https://prodapp.example//" + teacherInfoData.getEntity().getTeacherEntry().getAvatar());
            // For example, ".../photo_72.jpg" becomes ".../photo.jpg?timestamp=" plus the current
            // time in milliseconds; the changing query, together with the disabled caches in
            // mRequestOptions, forces a new download each time.
            avatar = avatar.replace("_72.jpg", ".jpg") + "?timestamp=" + new Date().getTime();
            teacher_id.setText(tid);
            Glide.with(this)
                    .load(avatar).fitCenter().apply(mRequestOptions)
                    .into(user_avatar);
            helloTitle = teacherInfo;

            teacher_good_morning.setText(teacherInfo);
            // Stored under "STUDENT_NAME" as the name formatted into the now_class_info string
            // resource.
            editorForShare.putString("STUDENT_NAME", String.format(getResources().getString(R.string.now_class_info), teacherInfo));
            editorForShare.putString("user_head_image_url_user", avatar);
            editorForShare.commit();
        } else if (object instanceof HashMap) {
            // The map carries the raw JSON under "getClassChooseBookList" and the class ID under
            // "cid"; maps without that key are ignored.
            HashMap<String, String> selectBookResult = (HashMap<String, String>) object;
            if (selectBookResult.containsKey("getClassChooseBookList")) {
                String selectBookResultJson = selectBookResult.get("getClassChooseBookList");
                try {
                    JSONObject data = new JSONObject(selectBookResultJson).getJSONObject("data");
                    Gson gson = new Gson();
                    LoggerHelper.i(TAG, data.toString());
                    // Reads data.entry into a ClassChooseBookInfo; a missing "data" or "entry"
                    // throws JSONException and goes to the catch.
                    ClassChooseBookInfo classChooseBookInfo = gson.fromJson(data.getJSONObject("entry").toString(), ClassChooseBookInfo.class);
                    LoggerHelper.i(TAG, classChooseBookInfo.toString());
                    chooseBookInfoList.put(selectBookResult.get("cid"), classChooseBookInfo);
                    LoggerHelper.e(TAG, chooseBookInfoList.size() + "");
                    // Redraws only when the map and list sizes match. With 3 classes whose cids
                    // are already in the map, a result for one of them replaces its value, the
                    // size stays 3 and the list updates; a result for an unknown cid makes it 4
                    // and nothing is redrawn.
                    if (chooseBookInfoList.size() == teacherClassItemList.size()) {
                        LoggerHelper.e(TAG, "update");
                        showComplete();
                        Gson gsonForChooseBookList = new GsonBuilder().enableComplexMapKeySerialization().create();
                        editorForChooseClass.putString("class_id_and_avatar", gsonForChooseBookList.toJson(chooseBookInfoList));
                        editorForChooseClass.putString("teacher_class_list", gson.toJson(teacherClassItemList));
                        editorForChooseClass.commit();
                        class_list_recycler.setVisibility(View.VISIBLE);
                        class_list_container.setVisibility(View.VISIBLE);
                        add_class_card.setVisibility(View.VISIBLE);
                        empty_container.setVisibility(View.GONE);
                        status_layout.setVisibility(View.VISIBLE);
                        classListRecyclerViewAdapter.notifyDataSetChanged();
                        if (swipe_refresh.isRefreshing()) {
                            swipe_refresh.finishRefresh();
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure only stops the refresh animation; the list and cache stay as
                    // they were.
                    e.printStackTrace();
                    if (swipe_refresh.isRefreshing()) {
                        swipe_refresh.finishRefresh();
                    }
                }
            }
        }
    }

    /**
     * Always ends loading and refresh. The logout path then runs only for a url containing "401"
     * whose message is not yet in errorMesage, so several failing requests give one toast.
     */
    @Override
    public void onFailed(String url) {
        if (loadingDialog.isShowing()) {
            hideLoading(TAG);
        }
        showComplete();
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.finishRefresh();
        }
        if (url.contains("401") && !BaseFrameworkApplication.errorMesage.contains("token异常，请重新登录")) {
            // Recording the message in the shared errorMesage list is what stops later 401
            // failures from repeating this block.
            BaseFrameworkApplication.errorMesage.add("token异常，请重新登录");
            Toast.makeText(getContext(), "token异常，请重新登录", Toast.LENGTH_SHORT).show();
            // Under the WE_CHAT grant type an OAuth code request is sent instead, and the stored
            // login flags are left alone.
            if (LoginManager.getCurrentGrantType() == LoginManager.GrantType.WE_CHAT) {
                WxApiUtils.sendOauthCodeRequest(getContext());
            } else {
                try {
                    // These locals shadow the fields but open the same "user_info_login_module"
                    // file.
                    SharedPreferences share_page_preference = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
                    SharedPreferences.Editor editorForShare = share_page_preference.edit();
                    //清除登录成功标志
                    editorForShare.putBoolean("isLogin", false);
                    //判断当前处于哪个页面的标识
                    editorForShare.putBoolean("student", false);
                    //判断当前处于哪个页面的标识
                    editorForShare.putBoolean("teacher", false);
                    editorForShare.commit();
                    // The welcome page is looked up by class name; if the class cannot be found,
                    // only the stack trace is printed and nothing is finished.
                    Intent intent = new Intent(mContext, Class.forName("com.weldarix.qianfengapp.activity.loginmodule.WelcomePageActivity"));
                    startActivity(intent);
                    // Runs after startActivity, so the welcome page starts before every open
                    // activity is finished.
                    ActivitySetUtil.getInstance().finishAllActivity();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles only the scanner's result: parses the class ID and the name from the scanned text
     * and opens TransferClassApplySendActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    LoggerHelper.i(TAG, "返回null");
                } else {
                    String codeType = data.getStringExtra("result_code_type");
                    String content = data.getStringExtra("result_content");
                    LoggerHelper.i(TAG, "codeType:" + codeType + "-----" + "content:" + content);
                    try {
                        //处理接收的值

                        LoggerHelper.i(TAG, content);

                        // Re-encodes with the platform default charset and decodes as UTF-8, then
                        // URL-decodes the result.
                        content = new String(content.getBytes(), "UTF-8");

                        LoggerHelper.i(TAG, "初步解析");
                        LoggerHelper.i(TAG, content);
                        content = URLDecoder.decode(content, "UTF-8");
                        LoggerHelper.i(TAG, "解析完成" + content);
                        //运用indexOf截取字符串
                        String classAndName = content.substring(content.indexOf("classId"));
                        String classId = classAndName.substring(8, classAndName.indexOf("&"));

                        String name = classAndName.substring(classAndName.indexOf("name"));
                        String teacherName = "";
                        if (name.indexOf("&") != -1) {
                            teacherName = name.substring(5, name.indexOf("&"));
                        } else {
                            // Without a following "&" the name runs to the end of the text.
                            teacherName = name.substring(5);
                        }
                        LoggerHelper.i(TAG, "classId = " + classId + "name = " + teacherName);

                        Intent intent = new Intent(mContext, TransferClassApplySendActivity.class);
                        intent.putExtra("cid", classId);
                        intent.putExtra("teacherName", teacherName);
                        startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(mContext, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }

            } else if (resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK, such as a cancelled scan, shows this toast.
                ToastUtils.show("解析失败，请使用相机扫描二维码");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectBookResultEvent selectedBookResult) {
        if (selectedBookResult != null) {
            showLoading();
            teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"TEACHER_CLASS_INFO"});
            teacherWelcomePresenter.attachView(ClassManagerFragment.this);
            teacherWelcomePresenter.transferData();
        }
    }

    @Override
    public StatusLayout getStatusLayout() {
        return status_layout;
    }

    /**
     * Null until the first TeacherInfoData result sets it.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Left empty; completion is handled inside onSuccess and onFailed.
     */
    @Override
    public void onComplete() {

    }

    /**
     * Left empty; failures are handled in onFailed.
     */
    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
