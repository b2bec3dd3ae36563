/*
 * Shows the header and entry tiles for one class of a teacher, and routes taps to the class's
 * detail screens. The class id, book id, name, avatar and book name come from the fragment
 * arguments in initData. setClassInfo paints them, and a TeacherWelcomePresenter built with a
 * "GET_SUMMARY" command fetches the roster, whose entry count fills the student-number label in
 * onSuccess. The fragment is registered with EventBus from onCreate to onDestroy. While
 * registered, an EditClassResultEvent replaces the cached class and book fields, forwards them to
 * the host activity and repaints the header. onClick reads those cached fields at tap time, so
 * every screen it opens gets the latest edited values.
 */
package com.weldarix.qianfengteacher.fragment.classinfomodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.classmodel.ClassClickInfoActivity;
import com.weldarix.qianfengteacher.activity.classmodel.ClassQRActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.NewAccuracyAnalysisActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.NewBookCompletionActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.SignInListActivity;
import com.weldarix.qianfengteacher.activity.fourmodule.WrongTopicSummaryActivity;
import com.weldarix.qianfengteacher.activity.homework.InnerHomeworkActivity;
import com.weldarix.qianfengteacher.activity.loginmodule.MyCourseActivity;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentSignListData;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.EditClassResultEvent;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassInfoFragment extends BaseFragment implements IBaseView, View.OnClickListener {

    /**
     * Log tag, used when onClick logs the book id before opening the course screen.
     */
    private String TAG = "ClassInfoFragment";

    /**
     * View references are null until initViews runs inside onCreateView.
     */
    LinearLayout enter_my_course_container;
    QMUIRadiusImageView class_choose_book_iv;
    TextView class_student_number;
    ImageView er_code;

    RelativeLayout sign_in_rank;
    RelativeLayout correct_analyze;
    RelativeLayout wrong_topic_summary;
    RelativeLayout complete_situation;

    /**
     * Arrow labels on the tiles; initViews gives them the icon font so their text renders as a
     * glyph.
     */
    TextView sign_in_rank_right;

    TextView correct_analyze_right;
    TextView wrong_topic_summary_right;
    TextView complete_situation_right;

    Button dissolve_class;

    Button move_class;

    TextView now_class_info_tv;

    TextView class_name_text_view;

    TextView teacher_class_txt;

    RelativeLayout mHomeworkContainer;

    TextView mHomeworkRightTextView;

    /**
     * Class id from the "cid" argument. It is sent to the presenter and passed to every screen
     * opened from onClick.
     */
    private String cid;

    /**
     * Book id read from the "class_bookId" argument and sent to other screens under the "lid" key.
     * An EditClassResultEvent replaces it.
     */
    private String lid;

    private TeacherWelcomePresenter teacherWelcomePresenter;

    /**
     * These three, like lid, are first read from the arguments and later overwritten by each
     * EditClassResultEvent.
     */
    private String className;
    private String classAvatar;
    private String classBookName;
    /**
     * Context captured in onCreate. Only the course and QR intents use it; the other intents call
     * getContext().
     */
    private Context mContext;
    private boolean is_remove_class = false;

    /**
     * Registering in onCreate and unregistering in onDestroy ties the subscription to the
     * fragment's lifetime rather than its view's.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View parentView = inflater.inflate(R.layout.teacher_fragment_class_info_layout, container, false);

        // initViews must run before initData, because setClassInfo writes into the views that
        // initViews binds.
        initViews(parentView);
        initData();
        return parentView;
    }

    /**
     * Binds every view field and makes this fragment the click listener for the course entry, QR
     * icon, four analysis tiles, homework tile and both buttons.
     */
    protected void initViews(View view) {
        class_choose_book_iv = (QMUIRadiusImageView) view.findViewById(R.id.class_choose_book_iv);
        class_student_number = (TextView) view.findViewById(R.id.class_student_number);
        now_class_info_tv = (TextView) view.findViewById(R.id.now_class_info_tv);
        er_code = (ImageView) view.findViewById(R.id.er_code);
        teacher_class_txt = (TextView) view.findViewById(R.id.teacher_class_txt);
        enter_my_course_container = (LinearLayout) view.findViewById(R.id.enter_my_course_container);
        class_name_text_view = (TextView) view.findViewById(R.id.class_name_text_view);

        enter_my_course_container.setOnClickListener(this);
        er_code.setOnClickListener(this);

        sign_in_rank = (RelativeLayout) view.findViewById(R.id.sign_in_rank);
        correct_analyze = (RelativeLayout) view.findViewById(R.id.correct_analyze);
        wrong_topic_summary = (RelativeLayout) view.findViewById(R.id.wrong_topic_summary);
        complete_situation = (RelativeLayout) view.findViewById(R.id.complete_situation);
        mHomeworkContainer = (RelativeLayout) view.findViewById(R.id.teacher_homework_container);

        sign_in_rank_right = (TextView) view.findViewById(R.id.sign_in_rank_right);
        correct_analyze_right = (TextView) view.findViewById(R.id.correct_analyze_right);
        wrong_topic_summary_right = (TextView) view.findViewById(R.id.wrong_topic_summary_right);
        complete_situation_right = (TextView) view.findViewById(R.id.complete_situation_right);
        mHomeworkRightTextView = (TextView) view.findViewById(R.id.tv_teacher_homework_right);
        // The icon font is applied to the five arrow labels so their text draws as icons.
        sign_in_rank_right.setTypeface(IconFontConfig.iconfont);
        correct_analyze_right.setTypeface(IconFontConfig.iconfont);
        wrong_topic_summary_right.setTypeface(IconFontConfig.iconfont);
        complete_situation_right.setTypeface(IconFontConfig.iconfont);
        mHomeworkRightTextView.setTypeface(IconFontConfig.iconfont);

        sign_in_rank.setOnClickListener(this);
        correct_analyze.setOnClickListener(this);
        wrong_topic_summary.setOnClickListener(this);
        complete_situation.setOnClickListener(this);
        mHomeworkContainer.setOnClickListener(this);

        dissolve_class = (Button) view.findViewById(R.id.dissolve_class);
        move_class = (Button) view.findViewById(R.id.move_class);
        dissolve_class.setOnClickListener(this);
        move_class.setOnClickListener(this);

    }

    /**
     * Requires non-null arguments. A missing key yields null, which setClassInfo skips and
     * onClick's guards stop before navigating.
     */
    protected void initData() {

        cid = this.getArguments().getString("cid");
        className = this.getArguments().getString("class_name");
        classAvatar = this.getArguments().getString("class_avatar");
        classBookName = this.getArguments().getString("class_book_name");
        lid = this.getArguments().getString("class_bookId");

        setClassInfo();
        // The dialog is hidden in onSuccess when a sign-list result arrives, and in onFailed.
        showLoading("");
        // The presenter shares the host's disposables, so the host must be a BaseActivity. The
        // first array element selects the request and the second carries the class id.
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) this.getActivity()).getDisposables(), new String[]{"GET_SUMMARY", cid});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();

    }

    /**
     * Each field is painted only when non-empty, so a null or "" keeps the previous text or image.
     * For example, an event with an empty book name leaves the old book line unchanged.
     */
    private void setClassInfo() {

        if (!TextUtils.isEmpty(className)) {
            class_name_text_view.setText(className);
        }

        if (!TextUtils.isEmpty(classBookName)) {
            // The now_class_info resource is a format string whose placeholder receives the book
            // name.
            now_class_info_tv.setText(String.format(this.getResources().getString(R.string.now_class_info), classBookName));
        }

        if (!TextUtils.isEmpty(classAvatar)) {
            // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
            Glide.with(this).load(classAvatar).fitCenter().into(class_choose_book_iv);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The message argument is ignored; only the shared loading dialog is shown.
     */
    @Override
    public void showLoading(String msg) {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only sign-list results are handled. The label is formatted with the entry count, so a roster
     * of 23 entries fills student_numder with 23.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof TeacherClassStudentSignListData) {
            hideLoading("");
            TeacherClassStudentSignListData teacherClassStudentSignListData = (TeacherClassStudentSignListData) data;

            class_student_number.setText(String.format(this.getResources().getString(R.string.student_numder), teacherClassStudentSignListData.getData().getEntries().size()));
        }
    }

    /**
     * Failure only closes the dialog; the message is not shown.
     */
    @Override
    public void onFailed(String msg) {
        hideLoading("");

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNetWorkError() {
    }

    /**
     * Each analysis entry needs cid and lid both non-null and non-empty; otherwise the tap returns
     * without opening anything. For example, lid "" blocks all four tiles and the course entry.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.enter_my_course_container) {

            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }


            Intent intent = new Intent(mContext, MyCourseActivity.class);

            intent.putExtra("cid", cid);
            intent.putExtra("lid", lid);

            LoggerHelper.i(TAG, "lid = " + lid);

            this.startActivity(intent);

        } else if (id == R.id.er_code) {
            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }
            Intent intentClassQRActivity = new Intent(mContext, ClassQRActivity.class);
            intentClassQRActivity.putExtra("course_name", className);
            intentClassQRActivity.putExtra("cid", cid);
            this.startActivity(intentClassQRActivity);
        } else if (id == R.id.sign_in_rank) {

            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }

            Intent intentSignInListActivity = new Intent(getContext(), SignInListActivity.class);
            intentSignInListActivity.putExtra("cid", cid);
            intentSignInListActivity.putExtra("class_name", className);
            intentSignInListActivity.putExtra("lid", lid);
            this.startActivity(intentSignInListActivity);

        } else if (id == R.id.correct_analyze) {

            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }

            Intent intentNewAccuracyAnalysisActivity = new Intent(getContext(), NewAccuracyAnalysisActivity.class);
            intentNewAccuracyAnalysisActivity.putExtra("cid", cid);
            intentNewAccuracyAnalysisActivity.putExtra("class_name", className);
            intentNewAccuracyAnalysisActivity.putExtra("lid", lid);
            this.startActivity(intentNewAccuracyAnalysisActivity);

        } else if (id == R.id.wrong_topic_summary) {

            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }


            Intent intentWrongTopicSummaryActivity = new Intent(getContext(), WrongTopicSummaryActivity.class);
            intentWrongTopicSummaryActivity.putExtra("cid", cid);
            intentWrongTopicSummaryActivity.putExtra("class_name", className);
            intentWrongTopicSummaryActivity.putExtra("lid", lid);
            this.startActivity(intentWrongTopicSummaryActivity);
        } else if (id == R.id.complete_situation) {

            if (cid == null || lid == null || cid.equals("") || lid.equals("")) {
                return;
            }

            Intent intentNewBookCompletionActivity = new Intent(getContext(), NewBookCompletionActivity.class);
            intentNewBookCompletionActivity.putExtra("cid", cid);
            intentNewBookCompletionActivity.putExtra("class_name", className);
            intentNewBookCompletionActivity.putExtra("lid", lid);
            this.startActivity(intentNewBookCompletionActivity);

        } else if (id == R.id.teacher_homework_container) {
            Intent intentInnerHomeworkActivity = new Intent(getContext(), InnerHomeworkActivity.class);
            intentInnerHomeworkActivity.putExtra("cid", cid);
            intentInnerHomeworkActivity.putExtra("class_name", className);
            intentInnerHomeworkActivity.putExtra("lid", lid);
            this.startActivity(intentInnerHomeworkActivity);
        }
    }

    /**
     * Delivery on the main thread is needed because the handler repaints views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EditClassResultEvent editClassResultEvent) {

        if (editClassResultEvent != null) {
            lid = editClassResultEvent.getBookId();
            classBookName = editClassResultEvent.getBookName();
            classAvatar = editClassResultEvent.getImageUrl();
            className = editClassResultEvent.getClassName();

            ((ClassClickInfoActivity) getActivity()).setClassInfo(lid, classBookName, classAvatar);

            setClassInfo();

        }
    }

    /**
     * Unregistering here matches the register call in onCreate, so no events are delivered after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
