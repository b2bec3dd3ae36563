/*
 * Builds a screen where a teacher picks classes, writes a message and posts it to each picked
 * class's message board, above a swipeable carousel of existing board messages. On load, initData
 * requests the teacher's classes and profile, and both answers come back through onSuccess. The
 * class answer fills the class chooser; the profile answer stores the teacher ID and then asks for
 * the message board. Tapping a class toggles it in three selection lists kept in step, and the
 * send button issues one request per chosen class. onSuccess tells responses apart by object type
 * or by the key inside a returned HashMap.
 */
package com.weldarix.qianfengteacher.activity.chatmodule;

import IndicatorPackage.Xcircleindicator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.microsoft.baseframework.android_project.ncc.widget.view.dialog.HintDialog;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;
import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.adapter.HorizontalMessageBoardAdapter;
import com.weldarix.qianfengteacher.entity.chatmodule.TopMessage;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassData;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherClassItem;
import com.weldarix.qianfengteacher.entity.teacherwelcome.TeacherInfoData;
import com.weldarix.qianfengteacher.presenter.chatmodule.ChatPresenter;
import com.weldarix.qianfengteacher.presenter.loginmodule.TeacherWelcomePresenter;
import com.weldarix.qianfengteacher.presenter.transferclassmodule.TransferClassPresenter;
import com.weldarix.qianfengteacher.ui.effect.base.IBaseView;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengteacher.utils.other_related.TimeUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the view to every presenter it creates, so results from all requests arrive in
 * onSuccess and must be told apart there.
 */
public class TeacherTopMessageActivity extends BaseActivity implements IBaseView {
    ViewPager2 message_board_viewpage;
    private final String app = "app-teacher";
    private final String title = "留言板";
    private static boolean isDialogShown = false;
    Xcircleindicator indicator_view;
    Button send_btn,cancel_btn;
    EditText top_message_content;
    TextView teacherNameTV;
    QMUIFloatLayout class_float_layout;
    private final String TAG = "TeacherTopMessageActivity";
    /**
     * Empty until the TeacherInfoData answer arrives, so a send or board request made before then
     * carries an empty teacher ID.
     */
    private String teacherID = "";
    private String teacherName = "";
    /**
     * selectedClassIDList and selectedClassNameList are parallel: onClick reads entry i of each
     * together as one class's ID and name.
     */
    private ArrayList<String> selectedClassIDList = new ArrayList<>();
    private ArrayList<String> selectedClassNameList = new ArrayList<>();
    HorizontalMessageBoardAdapter horizontalMessageBoardAdapter;

    /**
     * Start page for the carousel; no shown code sets it to anything but 0.
     */
    private int firstPageIndex = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_teacher_top_message;
    }


    private ArrayList<TeacherClassItem> teacherClassItemList = new ArrayList<>();
    /**
     * Chosen class items; membership is checked with contains, so it relies on TeacherClassItem
     * equality.
     */
    private ArrayList<TeacherClassItem> selectedClass = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this,"新建留言",false,null);
    }

    @Override
    public void initViews() {
        message_board_viewpage = findViewById(R.id.message_board_viewpage);
        indicator_view = findViewById(R.id.indicator_view);
        send_btn = findViewById(R.id.send_btn);
        cancel_btn = findViewById(R.id.cancel_btn);
        top_message_content = findViewById(R.id.top_message_content);
        teacherNameTV = findViewById(R.id.teacher_name);
        class_float_layout = findViewById(R.id.class_float_layout);



        // Keeps three pages on each side of the current one laid out, so neighbouring cards are
        // ready to be scaled by the page transformer.
        message_board_viewpage.setOffscreenPageLimit(3);

    }

    @Override
    public void initData() {
        // Only the classes and the profile are requested here; the board fetch needs the teacher
        // ID and is started from onSuccess once the profile arrives.
        TeacherWelcomePresenter teacherClassPresenter = new TeacherWelcomePresenter(getDisposables(), "TEACHER_CLASS_INFO");
        teacherClassPresenter.attachView(this);
        teacherClassPresenter.transferData();

        TeacherWelcomePresenter teacherInfoPresenter = new TeacherWelcomePresenter(getDisposables(), "TEACHER_INFO");
        teacherInfoPresenter.attachView(this);
        teacherInfoPresenter.transferData();

    }


    /**
     * Builds one JSON string from the map and sends that same string twice: as mail to receiptID
     * through TransferClassPresenter and as a class message to cid through ChatPresenter.
     */
    private void sendTopMessage(String receiptID,String cid,String className,String senderID,String senderName,String content){

        Gson gson = new Gson();
        HashMap<String,Object> messageMap = new HashMap<>();
        messageMap.put("app_timestamp", TimeUtils.Local_to_UTC());
        messageMap.put("timestamp",TimeUtils.timeStampFromUTC());
        messageMap.put("messageContent",content);
        messageMap.put("className",className);
        messageMap.put("title",title);
        messageMap.put("senderName",senderName);
        String message = gson.toJson(messageMap);
        TransferClassPresenter transferClassPresenter = new TransferClassPresenter(getDisposables(),"SEND_MAIL",receiptID,app,title,message);
        transferClassPresenter.attachView(this);
        transferClassPresenter.transferData();

        ChatPresenter chatPresenter = new ChatPresenter(getDisposables(),"SEND_CLASS_MESSAGE_CLASS",cid,senderID,senderName,message);
        chatPresenter.attachView(this);
        chatPresenter.transferData();

    }

    @Override
    public void initIconFont() {

    }

    private void addItemToFloatLayout(QMUIFloatLayout topClassFloatLayout,TeacherClassItem teacherClassItem){
        // Inflated with no parent; the wrap-content layout params are supplied at addView instead.
        View view = LayoutInflater.from(this).inflate(R.layout.top_message_class_item,null,false);
        LinearLayout item_choose_class = view.findViewById(R.id.item_choose_class);
        ImageView selected_class = view.findViewById(R.id.selected_class);
        TextView class_name = view.findViewById(R.id.class_name);
        class_name.setText(teacherClassItem.getClassEntry().getName());
        item_choose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the class: a second tap undoes the first by removing it from all three
                // selection lists and restoring the unselected icon.
                if(selectedClass.contains(teacherClassItem)){
                    // List.remove(Object) drops only the first equal entry.
                    selectedClassIDList.remove(teacherClassItem.getClassEntry().getCid());
                    selectedClassNameList.remove(teacherClassItem.getClassEntry().getName());
                    selectedClass.remove(teacherClassItem);
                    selected_class.setImageResource(R.drawable.circle_unselected);
                }
                else {
                    selectedClassIDList.add(teacherClassItem.getClassEntry().getCid());
                    selectedClassNameList.add(teacherClassItem.getClassEntry().getName());
                    selectedClass.add(teacherClassItem);
                    selected_class.setImageResource(R.drawable.circle_selected);
                }
            }
        });

        //对floatlayout中tag设置一个Item
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        topClassFloatLayout.addView(view,layoutParams);
    }

    @Override
    public void onSuccess(Object object) {
        if(object instanceof TeacherClassData){
            TeacherClassData teacherClassData = (TeacherClassData) object;
            LoggerHelper.i(TAG,teacherClassData.toString());
            teacherClassItemList.clear();
            // Resets the selection along with the class list, so any earlier choice is lost when a
            // class answer is handled.
            selectedClass.clear();
            // With zero classes a toast is shown and no chooser items are added.
            if(teacherClassData.getData().getEntries().size() != 0){
                teacherClassItemList.addAll(teacherClassData.getData().getEntries());
                for(TeacherClassItem teacherClassItem : teacherClassItemList){
                    addItemToFloatLayout(class_float_layout,teacherClassItem);
                }
            }
            else {
                ToastUtils.show("请先创建班级");
            }

        }
        else if(object instanceof TeacherInfoData){
            TeacherInfoData teacherInfoData = (TeacherInfoData) object;
            LoggerHelper.i(TAG,teacherInfoData.getEntity().getTeacherEntry().toString());
            teacherID = teacherInfoData.getEntity().getTeacherEntry().getTid();
            teacherName = teacherInfoData.getEntity().getTeacherEntry().getName();
            if (!TextUtils.isEmpty(teacherName)) {
                teacherNameTV.setText(teacherName);
            }

            // Made here because it needs teacherID; the board answer returns as a HashMap keyed
            // "doGetClassMessageBoard".
            ChatPresenter chatPresenter = new ChatPresenter(getDisposables(),"GET_CLASS_MESSAGE_BOARD",teacherID,"老师");
            chatPresenter.attachView(this);
            chatPresenter.transferData();
        }
        else if(object instanceof HashMap){
            HashMap hashMap = (HashMap) object;
            if(hashMap.containsKey("doSendMessageBoard")){
                String jsonData = (String) hashMap.get("doSendMessageBoard");
                LoggerHelper.e(TAG,jsonData);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // A non-zero errorCode is ignored without any message to the user.
                    if((Integer)jsonObject.get("errorCode") == 0){

                        // isDialogShown is static and is reset each time the send button is
                        // pressed. The success dialog therefore appears at most once per send,
                        // even though each selected class produces its own response.
                        if (!isDialogShown){
                            new HintDialog.Builder(this).setIcon(HintDialog.ICON_FINISH)
                                    .setMessage("消息发送成功")
                                    .show();
                        }
                        // Set after the first success so later answers from the same send skip the
                        // dialog until onClick resets it.
                        isDialogShown = true;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if(hashMap.containsKey("doGetClassMessageBoard")){
                String jsonData = (String) hashMap.get("doGetClassMessageBoard");
                LoggerHelper.e(TAG,jsonData);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // If the key is missing, JSONException is thrown and caught below, leaving the
                    // carousel as it was.
                    JSONArray messageBoardList = jsonObject.getJSONArray("messageBoardList");
                    LoggerHelper.e(TAG,"aaaaaaaaaaaaa" + messageBoardList.toString());
                    List<TopMessage> topMessageList = new ArrayList<>();
                    if(messageBoardList.length() > 0){
                        for(int i = 0;i < messageBoardList.length();i++){
                            JSONObject message_board_item = (JSONObject) messageBoardList.get(i);
                            String senderName = message_board_item.getString("senderName");
                            String content = message_board_item.getString("content");
                            String className = message_board_item.getString("receiverName");
                            String times = message_board_item.getString("time");

                            // Requires the time to hold at least two hyphens and a third part of
                            // at least two characters; for a value shaped Y-M-DD…, the parts give
                            // Y年M月DD日. Shorter input throws an index exception that the
                            // JSONException catch does not handle.
                            String[] temp = times.split("-");
                            String day = temp[2].substring(0,2);
                            String time = temp[0] + "年" + temp[1] + "月" + day +"日";

                            topMessageList.add(new TopMessage(className,content,senderName,time));
                        }
                    }

                    // A new adapter is built for each board answer, replacing whatever the pager
                    // showed before.
                    horizontalMessageBoardAdapter = new HorizontalMessageBoardAdapter(this, topMessageList);

                    message_board_viewpage.setAdapter(horizontalMessageBoardAdapter);

                    //设置当前默认的页面位置
                    if(topMessageList.size() <= 1000){
                        message_board_viewpage.setCurrentItem(firstPageIndex,false);
                        firstPageIndex=0;
                        if(topMessageList.size()!=0){
                            // One indicator dot per message; with firstPageIndex 0, position 0 %
                            // length selects the first dot.
                            indicator_view.initData(messageBoardList.length(),0);
                            indicator_view.setCurrentPage(firstPageIndex % messageBoardList.length());
                        }
                        else {
                            // With no messages the indicator still shows a single dot, selected.
                            indicator_view.initData(1,0);
                            indicator_view.setCurrentPage(0);
                        }

                        CompositePageTransformer transformer = new CompositePageTransformer();
                        // Adds a 15 dp gap between pages before scaling, so scaled neighbours stay
                        // apart.
                        transformer.addTransformer(new MarginPageTransformer(DpOrPxUtils.dip2px(this,15)));
                        transformer.addTransformer(new ScaleInTransformer());
                        message_board_viewpage.setPageTransformer(transformer);

                        //添加viewpage2滑动事件
                        message_board_viewpage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                            }

                            @Override
                            public void onPageSelected(int position) {
                                if(messageBoardList.length()!=0){
                                    // The modulo maps the pager position onto a dot; with 5
                                    // messages, position 7 would select dot 2.
                                    indicator_view.setCurrentPage(position % messageBoardList.length());
                                }
                                else {
                                    indicator_view.setCurrentPage(0);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                                super.onPageScrollStateChanged(state);
                            }


                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String failedResult) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void showToast(String toastMessage) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initOnClickListener() {
        send_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_btn) {
            // A non-blank name in the view overrides the profile name; the untrimmed text is what
            // gets sent.
            if (!TextUtils.isEmpty(teacherNameTV.getText().toString().trim())) {
                this.teacherName = teacherNameTV.getText().toString();
            }
            // Cleared before sending so the first success of this send can show the dialog.
            isDialogShown = false;
            // One SEND_MESSAGE_BOARD request per selected class; with nothing selected no request
            // is made.
            for(int i = 0;i < selectedClassIDList.size();i++){
                ChatPresenter chatPresenter = new ChatPresenter(getDisposables(), "SEND_MESSAGE_BOARD", teacherID, selectedClassIDList.get(i), teacherName, selectedClassNameList.get(i), top_message_content.getText().toString());
                chatPresenter.attachView(this);
                chatPresenter.transferData();
            }
            LoggerHelper.e(TAG,selectedClass.toString());
        } else if (id == R.id.cancel_btn) {
            // Clearing the name view does not clear teacherName, so the next send falls back to
            // the last stored name.
            teacherNameTV.setText("");
            top_message_content.setText("");
        }
    }

    /**
     * Shrinks pages as they move off centre, down to 0.85 of full size, pivoting each page so it
     * shrinks toward the centre card.
     */
    class ScaleInTransformer implements ViewPager2.PageTransformer {
        public static final float DEFAULT_MIN_SCALE = 0.85f;
        public static final float DEFAULT_CENTER = 0.5f;
        private float mMinScale = DEFAULT_MIN_SCALE;

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();

            // pageWidth / 2 is integer division, so an odd width such as 301 gives a pivot of 150.
            float widthCenter = pageWidth / 2;
            page.setPivotX(widthCenter);
            page.setPivotY(pageHeight / 2);
            // Pages fully past the left edge stay at minimum scale, pivoted on their right edge.
            if (position < -1f) {
                //position小于-1，页面已完全移出左侧
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
                page.setPivotX(pageWidth);
            } else if (position <= 1f) {    //position在-1～1之间
                if (position < 0) {    //position在0～-1之间
                    // Scale runs linearly from 0.85 at position -1 to 1 at position 0; at -0.5 it
                    // is 0.5 × 0.15 + 0.85 = 0.925.
                    float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    //以页面右边缘为缩放中心
                    page.setPivotX(pageWidth);
                } else {
                    // Mirrors the left side; at position 0.5 the scale is 0.925 and the pivot sits
                    // at a quarter of the page width.
                    float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                    //缩放中心随滑动距离向左边缘移动
                    page.setPivotX(pageWidth * (0.5f * (1 - position)));
                }
            } else { //当游标大于1的时候
                // Pages past the right edge stay at minimum scale, pivoted on their left edge so
                // they lean toward the centre.
                page.setPivotX(0);
                page.setScaleX(mMinScale);
                page.setScaleY(mMinScale);
            }
        }
    }
}
