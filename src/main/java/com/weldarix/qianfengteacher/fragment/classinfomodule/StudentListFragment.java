/*
 * Lists a class's students in a swipeable list, lets the teacher remove one, and marks each
 * entry's VIP status for the class's book. onResume fetches "STUDENT_LIST" through
 * TeacherWelcomePresenter. onSuccess refills the shared teacherClassStudentEntryList in place and
 * then calls getClassStudentBookVip, which requests the class's book VIP records. That call marks
 * entries holding an unexpired VIP for bookId and refreshes the adapter. The adapter's delete
 * callback sends "REMOVE_STUDENT" and sets is_remove_student, so the next BaseResult reloads the
 * list. A tip popup under show_tip explains the list, and open_shiyansheng opens CharityActivity
 * for the class.
 */
package com.weldarix.qianfengteacher.fragment.classinfomodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.base.utils.ScreenUtil;
import com.google.gson.Gson;
import com.microsoft.baseframework.utils.other_related.TimeUtils;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.activity.classmodel.CharityActivity;
import com.weldarix.qianfengteacher.adapter.StudentListAdapter;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.entity.BaseResult;
import com.weldarix.qianfengteacher.entity.StudentBookVipEntity;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentEntry;
import com.weldarix.qianfengteacher.entity.teacherclassanalyze.TeacherClassStudentListData;
import com.weldarix.qianfengteacher.fragment.base.BaseFragment;
import com.weldarix.qianfengteacher.model.PersonalCenterModel;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.ui.user_defined.SlideRecyclerView;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentListFragment extends BaseFragment implements IBaseView {

    private String TAG = "StudentListFragment";
    private Context mContext;

    /**
     * Bound in onCreateView before initViews, because initData attaches the adapter to it.
     */
    SlideRecyclerView class_RecyclerView;

    RelativeLayout show_tip;
    LinearLayout open_shiyansheng;

    /**
     * Triangle marker that is visible only while the tip popup is open.
     */
    ImageView iv_triangle;

    /**
     * Owned by this fragment and handed to the adapter. It is only mutated in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<TeacherClassStudentEntry> teacherClassStudentEntryList;

    private StudentListAdapter studentListAdapter;

    /**
     * Replaced on every request; each new presenter attaches this fragment as its view.
     */
    private TeacherWelcomePresenter teacherWelcomePresenter;
    private String cid;

    /**
     * Set after a remove request so the answering BaseResult triggers a reload. That first
     * BaseResult clears it.
     */
    private boolean is_remove_student = false;
    /**
     * Book id from the "class_bookId" argument, matched against each VIP record's book id.
     */
    private String bookId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this.getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.teacher_fragment_student_list_layout, container, false);

        class_RecyclerView = (SlideRecyclerView) parentView.findViewById(R.id.class_RecyclerView);

        initViews(parentView);
        initData();
        return parentView;
    }

    protected void initViews(View view) {
        show_tip = (RelativeLayout) view.findViewById(R.id.show_tip);
        open_shiyansheng = (LinearLayout) view.findViewById(R.id.open_shiyansheng);
        iv_triangle = (ImageView) view.findViewById(R.id.iv_triangle);

        // The tap shows the popup and the triangle; the popup's dismiss listener hides the
        // triangle again.
        show_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDialog();
                iv_triangle.setVisibility(View.VISIBLE);
            }
        });

        open_shiyansheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CharityActivity.class);
                intent.putExtra("cid", cid);
                StudentListFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * Width is twice show_tip's width minus 15dp on each side. For example, a 500px anchor at
     * density 2 gives 1000 − 60 = 940px. The x position is fixed at 15dp, and the y position is
     * the computed position raised 3dp.
     */
    private void showProductDialog() {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.class_student_list_tip, null);

        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_triangle.setVisibility(View.INVISIBLE);
            }
        });

        // This white background is replaced by the green_tip_title drawable a few lines below; the
        // later call is the one in effect.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        popupWindow.setWidth(show_tip.getWidth() * 2 - DpOrPxUtils.dip2px(mContext, 15) * 2);
        popupWindow.setElevation(40);

        popupWindow.setBackgroundDrawable(mContext.getDrawable(R.drawable.green_tip_title));
        // Focusable plus outside-touchable lets a tap outside dismiss the popup, which fires
        // onDismiss and hides the triangle.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // Only the y element of the result is used; the computed x is ignored.
        int[] anchor = calculatePopWindowPos(show_tip, layout);

        popupWindow.showAtLocation(show_tip, Gravity.START | Gravity.TOP, DpOrPxUtils.dip2px(mContext, 15), anchor[1] - DpOrPxUtils.dip2px(mContext, 3));



    }

    /**
     * The adapter is built around the still-empty shared list. The delete callback indexes that
     * same list, so the position must refer to its current contents.
     */
    protected void initData() {
        cid = this.getArguments().getString("cid");
        bookId = this.getArguments().getString("class_bookId");

        teacherClassStudentEntryList = new ArrayList<>();
        studentListAdapter = new StudentListAdapter(mContext, teacherClassStudentEntryList);

        studentListAdapter.setOnDeleteClickListener(new StudentListAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The removal command carries the class id, the student's sid and the student's
                // name.
                teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) getActivity()).getDisposables(), new String[]{"REMOVE_STUDENT", cid, teacherClassStudentEntryList.get(position).getSid(), teacherClassStudentEntryList.get(position).getName()});
                teacherWelcomePresenter.attachView(StudentListFragment.this);
                teacherWelcomePresenter.transferData();
                // Marks the pending removal so onSuccess knows the next BaseResult should reload
                // the list.
                is_remove_student = true;
            }
        });

        class_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        class_RecyclerView.setAdapter(studentListAdapter);
    }

    /**
     * The list is refetched on every resume, so returning from another screen such as
     * CharityActivity shows fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) this.getActivity()).getDisposables(), new String[]{"STUDENT_LIST", cid});
        teacherWelcomePresenter.attachView(this);
        teacherWelcomePresenter.transferData();
    }

    /**
     * Uses the host activity's loading dialog, so the host must be a BaseActivity.
     */
    @Override
    public void showLoading(String msg) {
        ((BaseActivity) this.getActivity()).getLoadingDialog().show();
    }

    @Override
    public void hideLoading(String msg) {
        ((BaseActivity) this.getActivity()).getLoadingDialog().hide();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list is replaced but not announced here. The adapter is notified from
     * getClassStudentBookVip after the VIP data is merged or its request fails.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof TeacherClassStudentListData) {
            TeacherClassStudentListData teacherClassStudentListData = (TeacherClassStudentListData) data;

            teacherClassStudentEntryList.clear();
            teacherClassStudentEntryList.addAll(teacherClassStudentListData.getData().getEntries());
            getClassStudentBookVip();

        } else if (data instanceof BaseResult){
            if (is_remove_student) {
                is_remove_student = false;
                teacherWelcomePresenter = new TeacherWelcomePresenter(((BaseActivity) this.getActivity()).getDisposables(), new String[]{"STUDENT_LIST", cid});
                teacherWelcomePresenter.attachView(this);
                teacherWelcomePresenter.transferData();
            }
        }
    }

    /**
     * Failures are ignored: the list keeps its current contents.
     */
    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    /**
     * For each student, this finds the VIP bean whose userId equals the student's sid, then that
     * bean's record for bookId. If the record ends after now, the entry is marked hasClassBookVip
     * and vipDays is raised to the remaining-day count when that is larger. Each handled path ends
     * with notifyDataSetChanged.
     */
    private void getClassStudentBookVip() {
        PersonalCenterModel.getClassUserBookVip(cid, new Callback() {
            @Override
            public void onSuccess(Object data) {
                ResponseBody body = (ResponseBody) data;
                try {
                    // The body is read once as a string. An IOException skips the merge but still
                    // refreshes the list below.
                    String json = body.string();
                    JSONObject jsonObject = null;
                    try {
                        // Invalid JSON shows the list as the server returned it, with no VIP
                        // marks.
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        studentListAdapter.notifyDataSetChanged();
                        return;
                    }
                    StudentBookVipEntity studentBookVipEntity = new Gson().fromJson(jsonObject.toString(), StudentBookVipEntity.class);

                    // An error code of 0 and a non-empty VIP list are both required. Otherwise
                    // entries keep their server values and are only refreshed.
                    if (studentBookVipEntity.getErrorCode() == 0 && !studentBookVipEntity.getClassUserBookVip().isEmpty()) {

                        if (!teacherClassStudentEntryList.isEmpty()) {
                            for(int i = 0; i < teacherClassStudentEntryList.size(); i++) {
                                String uid = teacherClassStudentEntryList.get(i).getSid();

                                String vip_days = teacherClassStudentEntryList.get(i).getVipDays();

                                // When getVipType equals "6", the pre-merge vipDays value is
                                // copied into superVipDays, so that value survives any later book
                                // VIP override.
                                if ("6".equals(teacherClassStudentEntryList.get(i).getVipType())) {
                                    teacherClassStudentEntryList.get(i).setSuperVipDays(vip_days);
                                }

                                for (int j = 0; j < studentBookVipEntity.getClassUserBookVip().size(); j++) {

                                    StudentBookVipEntity.ClassUserBookVipBean bookVipBean = studentBookVipEntity.getClassUserBookVip().get(j);

                                    if (uid.equals(bookVipBean.getUserId())) {

                                        List<StudentBookVipEntity.UserBookVipBean> userBookVipBeans = bookVipBean.getUserBookVips();

                                        if (!userBookVipBeans.isEmpty()) {
                                            for (int k = 0; k < userBookVipBeans.size(); k++) {

                                                if (bookId.equals(userBookVipBeans.get(k).getBookId())) {

                                                    // The end date is converted from UTC to a local
                                                    // string and then parsed back into a Date.
                                                    String end = TimeUtils.UTC_to_Local(userBookVipBeans.get(k).getEndDate());

                                                    Date date_end = TimeUtils.paresDateFromString(end);

                                                    Date currDate = new Date();
                                                    long now = currDate.getTime();
                                                    long end_millis = date_end.getTime();

                                                    if (now < end_millis) {
                                                        // 大于当前日期 ， 证明有VIP
                                                        teacherClassStudentEntryList.get(i).setHasClassBookVip(true);

                                                        // Whole epoch-day numbers are subtracted and one is
                                                        // added to count today. For example, now at 100.3
                                                        // days and the end at 102.8 gives 102 − 100 + 1 = 3.
                                                        long vipDays = end_millis / (24 * 60 * 60 * 1000) - now / (24 * 60 * 60 * 1000) + 1;
                                                        // Requires vip_days to be a numeric string. The
                                                        // larger count is kept: an existing 5 against a book
                                                        // count of 3 stays 5.
                                                        if (Long.parseLong(vip_days) < vipDays) {
                                                            teacherClassStudentEntryList.get(i).setVipDays(String.valueOf(vipDays));
                                                        }

                                                    }

                                                    // Stops at the first record for bookId.
                                                    break;
                                                }

                                            }

                                        }
                                        // Stops at the first bean matching the student, even when
                                        // its record list is empty.
                                        break;
                                    }

                                }
                            }
                        }
                    }
                    studentListAdapter.notifyDataSetChanged();

                } catch (IOException e) {
                    e.printStackTrace();
                    studentListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                studentListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * measure(0, 0) uses UNSPECIFIED in both dimensions, so the content reports its natural size.
     * The popup opens upward when the space below the anchor is less than its height. For example,
     * with a 1920px screen, anchor top 1700, anchor height 100 and popup height 300, 120 < 300, so
     * y = 1400. The x position right-aligns the popup to the screen.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的长和高
        final int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtil.getScreenWidth(anchorView.getContext());
        // 测量contentView
        contentView.measure(0, 0);

        // 期望的宽和高
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();

        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
