/*
 * Shows the correction result for one Chinese or English essay: a score, an overall comment and
 * three titled section comments. The result and the language flag arrive through newInstance, and
 * onCreate casts the result back to the matching type. initView then fills the views, and in
 * Chinese mode it also shows the reviewer name from shared preferences and opens the teacher
 * chooser on tap. When a ChangeTeacherEvent arrives, the essay is sent to be marked again with the
 * new reviewer id. A successful response replaces the held result, redraws the views and is posted
 * as a ChangeTeacherCorrectingEvent. EventBus delivery runs from onCreate to onDestroy, on the
 * main thread.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.writing.WritingCommentsTeacherActivity;
import com.weldarix.qianfengapp.entity.writing.ChineseWritingCorrectResultEntity;
import com.weldarix.qianfengapp.entity.writing.EnglishWritingCorrectResultEntity;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengapp.utils.ChangeTeacherCorrectingEvent;
import com.weldarix.qianfengapp.utils.ChangeTeacherEvent;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WritingAppraiseFragment extends Fragment implements IBaseView, View.OnClickListener {
    private TextView right_arrow;
    private TextView appraise_teacher_name_tv;
    private TextView appraise_score_tv;
    private TextView passage_comments_tv;
    private TextView first_comments_title_tv;
    private TextView first_comments_tv;
    private TextView second_comments_title_tv;
    private TextView second_comments_tv;
    private TextView third_comments_title_tv;
    private TextView third_comments_tv;
    private TextView fourth_comments_title_tv;
    private TextView fourth_comments_tv;
    private LinearLayout appraise_teacher_layout;

    /**
     * Created only by correctingWritingAgain. showLoading and hideLoading assume it already
     * exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only one of the two result fields is filled, chosen by isChinese in onCreate; the other
     * stays null.
     */
    private EnglishWritingCorrectResultEntity englishWritingCorrectResult;
    private ChineseWritingCorrectResultEntity chineseWritingCorrectResult;
    private boolean isChinese;
    private boolean isFromUnit;
    /**
     * Stays null until a ChangeTeacherEvent arrives. It is then sent as the reviewer in the
     * marking request.
     */
    private String reviewerTeacherId;
    private String reviewerTeacherName;
    private SharedPreferences sharedPreferencesForTeacher;

    private static final String TAG = "WritingAppraiseFragment";
    private static final String CORRECT_RESULT_ENTITY = "correct_result_entity";
    private static final String IS_CHINESE = "is_chinese";
    /**
     * Also decides which marking type is sent when the essay is marked again.
     */
    private static final String IS_FROM_UNIT = "is_from_unit";

    public WritingAppraiseFragment() {
    }

    /**
     * Both overloads write the result under the same key. onCreate picks the cast from isChinese,
     * so the flag must match the entity type passed here, or the cast throws ClassCastException.
     */
    public static WritingAppraiseFragment newInstance(EnglishWritingCorrectResultEntity correctResultEntity, boolean isChinese, boolean isFromUnit) {
        WritingAppraiseFragment fragment = new WritingAppraiseFragment();
        Bundle args = new Bundle();
        args.putSerializable(CORRECT_RESULT_ENTITY, correctResultEntity);
        args.putBoolean(IS_CHINESE, isChinese);
        args.putBoolean(IS_FROM_UNIT, isFromUnit);
        fragment.setArguments(args);
        return fragment;
    }


    public static WritingAppraiseFragment newInstance(ChineseWritingCorrectResultEntity correctResultEntity, boolean isChinese, boolean isFromUnit) {
        WritingAppraiseFragment fragment = new WritingAppraiseFragment();
        Bundle args = new Bundle();
        args.putSerializable(CORRECT_RESULT_ENTITY, correctResultEntity);
        args.putBoolean(IS_CHINESE, isChinese);
        args.putBoolean(IS_FROM_UNIT, isFromUnit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The flags are read before the result, because isChinese decides which type the
            // serializable is cast to.
            isChinese = getArguments().getBoolean(IS_CHINESE);
            isFromUnit = getArguments().getBoolean(IS_FROM_UNIT);
            if (isChinese) {
                chineseWritingCorrectResult = (ChineseWritingCorrectResultEntity) getArguments().getSerializable(CORRECT_RESULT_ENTITY);
            } else {
                englishWritingCorrectResult = (EnglishWritingCorrectResultEntity) getArguments().getSerializable(CORRECT_RESULT_ENTITY);
            }
        }
        // Registration here pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing_appraise_layout, container, false);
        initView(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        right_arrow = (TextView) view.findViewById(R.id.right_arrow);
        appraise_score_tv = (TextView) view.findViewById(R.id.appraise_score_tv);
        appraise_teacher_name_tv = (TextView) view.findViewById(R.id.appraise_teacher_name_tv);
        passage_comments_tv = (TextView) view.findViewById(R.id.passage_comments_tv);
        first_comments_title_tv = (TextView) view.findViewById(R.id.first_comments_title_tv);
        first_comments_tv = (TextView) view.findViewById(R.id.first_comments_tv);
        second_comments_title_tv = (TextView) view.findViewById(R.id.second_comments_title_tv);
        second_comments_tv = (TextView) view.findViewById(R.id.second_comments_tv);
        third_comments_title_tv = (TextView) view.findViewById(R.id.third_comments_title_tv);
        third_comments_tv = (TextView) view.findViewById(R.id.third_comments_tv);
        fourth_comments_title_tv = (TextView) view.findViewById(R.id.fourth_comments_title_tv);
        fourth_comments_tv = (TextView) view.findViewById(R.id.fourth_comments_tv);
        appraise_teacher_layout = (LinearLayout) view.findViewById(R.id.appraise_teacher_layout);

        if (isChinese) {
            appraise_teacher_layout.setVisibility(View.VISIBLE);
            right_arrow.setTypeface(IconFontConfig.iconfont);
            // The reviewer name comes from the choose_reviewer_teacher_name preferences, and a
            // fixed name is used when nothing has been saved.
            sharedPreferencesForTeacher = SharedPreferencesUtils.getInstance().initPreferences("choose_reviewer_teacher_name");
            reviewerTeacherName = sharedPreferencesForTeacher.getString("reviewer_teacher_name", "萌宝老师(Molly)");
            appraise_teacher_name_tv.setText("点评人: " + reviewerTeacherName);
            appraise_teacher_layout.setOnClickListener(this);
            // Only Chinese results show the reviewer row and take clicks on it; English results
            // hide it and fill the views without any reviewer.
            setChineseAppraiseViewData();
        } else {
            appraise_teacher_layout.setVisibility(View.GONE);
            setEnglishAppraiseViewData();
        }
    }

    /**
     * Fills the score and comment views from the held Chinese result. Fields that are empty leave
     * the current text untouched, so text drawn from an earlier result can stay visible after a
     * redraw.
     */
    private void setChineseAppraiseViewData() {
        if (chineseWritingCorrectResult != null) {
            String scoreStr = chineseWritingCorrectResult.getEntry().getScoreStr();
            if (!TextUtils.isEmpty(scoreStr)) {
                appraise_score_tv.setText(scoreStr);
            }
            String passageComments = chineseWritingCorrectResult.getEntry().getPassageComments();
            if (!TextUtils.isEmpty(passageComments)) {
                passage_comments_tv.setText(passageComments);
            }
            // Only three comment sections are used, so the fourth title and text are hidden.
            fourth_comments_title_tv.setVisibility(View.GONE);
            fourth_comments_tv.setVisibility(View.GONE);

            first_comments_title_tv.setText("审题");
            String relevanceComment = chineseWritingCorrectResult.getEntry().getRelevanceComment();
            if (!TextUtils.isEmpty(relevanceComment)) {
                first_comments_tv.setText(relevanceComment);
            }

            second_comments_title_tv.setText("内容");
            String contentComment = chineseWritingCorrectResult.getEntry().getContentComment();
            if (!TextUtils.isEmpty(contentComment)) {
                second_comments_tv.setText(contentComment);
            }

            third_comments_title_tv.setText("表达");
            String expressionComment = chineseWritingCorrectResult.getEntry().getExpressionComment();
            if (!TextUtils.isEmpty(expressionComment)) {
                third_comments_tv.setText(expressionComment);
            }
        }
    }

    /**
     * Same layout as the Chinese branch, with vocabulary, sentence and passage headings. Empty
     * fields again leave the existing text in place.
     */
    private void setEnglishAppraiseViewData() {
        if (englishWritingCorrectResult != null) {
            String scoreStr = englishWritingCorrectResult.getEntry().getScoreStr();
            if (!TextUtils.isEmpty(scoreStr)) {
                appraise_score_tv.setText(scoreStr);
            }
            String passageComments = englishWritingCorrectResult.getEntry().getPassageComments();
            if (!TextUtils.isEmpty(passageComments)) {
                passage_comments_tv.setText(passageComments);
            }
            fourth_comments_title_tv.setVisibility(View.GONE);
            fourth_comments_tv.setVisibility(View.GONE);

            first_comments_title_tv.setText("词汇");
            String vocabFeature = englishWritingCorrectResult.getEntry().getVocabFeature();
            if (!TextUtils.isEmpty(vocabFeature)) {
                first_comments_tv.setText(vocabFeature);
            }

            second_comments_title_tv.setText("句子");
            String sentenceFeature = englishWritingCorrectResult.getEntry().getSentenceFeature();
            if (!TextUtils.isEmpty(sentenceFeature)) {
                second_comments_tv.setText(sentenceFeature);
            }

            third_comments_title_tv.setText("篇章");
            String paragraphFeature = englishWritingCorrectResult.getEntry().getParagraphFeature();
            if (!TextUtils.isEmpty(paragraphFeature)) {
                third_comments_tv.setText(paragraphFeature);
            }
        }
    }

    @Override
    public void showLoading(String hint) {
        // Requires loadingDialog to be non-null; correctingWritingAgain creates it before calling
        // this.
        loadingDialog.show();
    }

    @Override
    public void hideLoading(String hint) {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String toast) {

    }

    /**
     * Only the reviewer row has this fragment as its click listener, and it opens the teacher
     * chooser activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appraise_teacher_layout:
                Intent intent = new Intent(getContext(), WritingCommentsTeacherActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object success) {

    }

    @Override
    public void onFailed(String errMsg) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeTeacherEvent event) {
        if (event != null) {
            // The name is shown at once, before the new marking response arrives.
            reviewerTeacherName = event.getTeacherName();
            appraise_teacher_name_tv.setText("点评人: " + reviewerTeacherName);
            reviewerTeacherId = event.getTeacherId();
            // 重新调用老师点评
            correctingWritingAgain();
        }
    }

    /**
     * Sends the held Chinese essay's title, content and essayId to be marked again by the reviewer
     * chosen in the last ChangeTeacherEvent. It reads chineseWritingCorrectResult without a null
     * check, so it needs a Chinese result to be loaded.
     */
    private void correctingWritingAgain() {
        String title = chineseWritingCorrectResult.getEntry().getTitle();
        String content = chineseWritingCorrectResult.getEntry().getContent();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle, "加载中...");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(true);
        }
        showLoading("加载中...");
        // The marking type is the unit value when the fragment was opened from a unit, and the
        // Chinese value otherwise.
        String markformat = "中文";
        if (isFromUnit) {
            markformat = "单元";
        }
        JSONObject objectJson = new JSONObject();
        try {
            objectJson.put("content", content);
            // draftId and textbookUnitId are sent empty, grade is a fixed number, and images and
            // audios are empty lists. Only the essay fields and the reviewer come from state.
            objectJson.put("draftId", "");
            objectJson.put("essayId", chineseWritingCorrectResult.getEntry().getEssayId());
            objectJson.put("grade", 3);
            objectJson.put("images", new ArrayList<String>());
            objectJson.put("textbookUnitId", "");
            objectJson.put("title", title);
            objectJson.put("type", markformat);
            objectJson.put("reviewer", reviewerTeacherId);
            objectJson.put("audios", new ArrayList<String>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WritingLoginModel.getInstance().beginMarkArticleChinese(objectJson, new Callback() {
            @Override
            public void onSuccess(Object data) {
                // The dialog is hidden before the body is read, so a parse failure afterwards
                // leaves no spinner on screen.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
                ResponseBody responseBody = (ResponseBody) data;
                try {
                    String correctResultJsonData = responseBody.string();
                    JSONObject jsonObject = null;
                    try {
                        // An invalid JSON body returns early, and both the held result and the
                        // views stay as they were.
                        jsonObject = new JSONObject(correctResultJsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    Gson gson = new Gson();
                    // The field is replaced by the new response only when errorCode is zero, so a
                    // non-zero response keeps the result held here.
                    ChineseWritingCorrectResultEntity newResult = gson.fromJson(jsonObject.toString(), ChineseWritingCorrectResultEntity.class);
                    if (newResult.getErrorCode() == 0) {
                        chineseWritingCorrectResult = newResult;
                        // The views are redrawn from the new result before the event is posted, so
                        // listeners receive the same result that is now on screen.
                        setChineseAppraiseViewData();
                        // 通过事件发送老师重新点评的结果
                        EventBus.getDefault().post(new ChangeTeacherCorrectingEvent(chineseWritingCorrectResult));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t, String text) {
                // On failure only the dialog is hidden; the new reviewer name stays on screen
                // while the held result is unchanged.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.hide();
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog is dismissed and cleared after unregistering, so no later event can reach
        // correctingWritingAgain and show it again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
