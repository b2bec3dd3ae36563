/*
 * Lists a class's student sign-ins and offers a full-screen example image. The class id and name
 * come from the intent. On each resume a new presenter is built for the "GET_SUMMARY" request with
 * that id and reports back through the IBaseView callbacks; onSuccess replaces the adapter's list
 * in place and switches between the record and empty layouts. The example link opens an AdManager
 * dialog holding one local drawable, guarded by isAdShow.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.SignInItemAdapter;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignInfoEntry;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignListData;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class SignInListActivity extends BaseActivity implements IBaseView{

    RecyclerView sign_in_recycler;
    private TeacherWelcomePresenter teacherWelcomePresenter;
    TextView class_name;
    RelativeLayout not_record_layout,record_layout;
    private boolean hasData=false;
    private String className;
    private String cid;
    private List<TeacherClassStudentSignInfoEntry> teacherClassStudentSignInfoEntryList;
    private SignInItemAdapter signInItemAdapter;
    private ArrayList<AdInfo> advList;
    TextView text_click_for_example;
    private AdManager adManager;
    /**
     * Set when the example dialog opens and cleared only by its close listener, so repeated taps
     * do not open it again.
     */
    private boolean isAdShow=false;

    @Override
    public void showLoading(String msg) {
        // The message is not shown; only the shared loading dialog is toggled.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object response) {
        // Responses of any other type are ignored.
        if (response instanceof TeacherClassStudentSignListData){
            TeacherClassStudentSignListData teacherClassStudentSignListData= (TeacherClassStudentSignListData) response;
            // getData() and its entries must be non-null here; an empty list shows the no-record
            // layout instead of the list.
            if (teacherClassStudentSignListData.getData().getEntries().size()==0){
                not_record_layout.setVisibility(View.VISIBLE);
                record_layout.setVisibility(View.GONE);
                hasData=false;
            }else {
                record_layout.setVisibility(View.VISIBLE);
                not_record_layout.setVisibility(View.GONE);
                hasData=true;
            }
            // The list object is the one handed to the adapter in initData, so refilling it and
            // calling notifyDataSetChanged updates the view without a new adapter.
            teacherClassStudentSignInfoEntryList.clear();
            teacherClassStudentSignInfoEntryList.addAll(teacherClassStudentSignListData.getData().getEntries());
            signInItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initIconFont() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.teacher_activity_sign_in_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // class_name and sign_in_recycler are used just below, so they must already be bound by
        // initViews when super.onCreate returns; otherwise these calls hit null fields.
        cid=getIntent().getStringExtra("cid");
        className=getIntent().getStringExtra("class_name");
        class_name.setText(className);
        sign_in_recycler.setLayoutManager(new LinearLayoutManager(this));
        sign_in_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        advList = new ArrayList<>();
        AdInfo adInfo=new AdInfo();
        // The image is a local drawable addressed by its resource id.
        adInfo.setActivityImg("res://as/"+R.drawable.sign_in_example);
        advList.add(adInfo);
        adManager = new AdManager(this, advList);
        adManager
                .setOverScreen(true)//广告图片的缩放方式是否按照铺满全屏方式缩放
                .setSpeed(5.0)
                .setPageTransformer(new DepthPageTransformer())//左右切换的动画
                .setOnCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isAdShow=false;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is created and attached on every resume, so the sign-in list is fetched
        // again each time the screen returns to the foreground.
        teacherWelcomePresenter=new TeacherWelcomePresenter(getDisposables(),new String[]{"GET_SUMMARY",cid});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarLeftAndRight(this,"签到页",false,null);
        sign_in_recycler=findViewById(R.id.sign_in_recycler);
        class_name=findViewById(R.id.class_name);
        not_record_layout=findViewById(R.id.not_record_layout);
        record_layout=findViewById(R.id.record_layout);
        text_click_for_example=findViewById(R.id.text_click_for_example);
    }

    @Override
    public void initData() {
        teacherClassStudentSignInfoEntryList=new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList; the adapter and
        // onSuccess share this one list.
        signInItemAdapter=new SignInItemAdapter(SignInListActivity.this,(ArrayList<TeacherClassStudentSignInfoEntry>)teacherClassStudentSignInfoEntryList);
        sign_in_recycler.setAdapter(signInItemAdapter);
    }

    @Override
    public void initOnClickListener() {
        text_click_for_example.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the example dialog opens only when it is not already
        // showing.
        if (v.getId() == R.id.text_click_for_example && !isAdShow){
            Toast.makeText(this,"加载示例中...",Toast.LENGTH_SHORT).show();
            isAdShow=true;
            adManager.showAdDialog(-12);
        }
    }
}
