/*
 * Shows a student's article with its marked errors highlighted, and lets the student close the
 * view or go back to editing. initView parses the JSON argument into CommentsWhiteBoardInfoData.
 * dealCommentsData then builds the displayed text: an indent, then the article with a background
 * span over each error range of every sentence that has a raw sentence. Both buttons remove this
 * fragment; "modify" also opens UploadWritingTextActivity with the article, title and writing
 * type.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.activity.intelligentstudypartner.UploadWritingTextActivity;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.CommentsWhiteBoardInfoData;
import com.weldarix.qianfengapp.entity.intelligentstudypartner.WritingCommentsDetailsData;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class ReviewWritingTextFragment extends Fragment implements IBaseView, View.OnClickListener {

    @BindView(R.id.writing_content_tv)
    TextView writing_content_tv;

    @BindView(R.id.collapse_ll)
    LinearLayout collapse_ll;

    @BindView(R.id.modify_writing_btn)
    TextView modify_writing_btn;

    /**
     * Raw JSON from the arguments; parsed each time a view is created.
     */
    private String reviewDataJsonString;
    /**
     * Not read by this fragment; passed unchanged to the upload activity.
     */
    private int writingType;

    /**
     * Can be null, so every reader checks it first.
     */
    private CommentsWhiteBoardInfoData whiteBoardInfoData;
    public static ReviewWritingTextFragment newInstance(String reviewDataJsonString,int writingType) {
        ReviewWritingTextFragment fragment = new ReviewWritingTextFragment();
        Bundle args = new Bundle();
        args.putString("reviewDataJsonString", reviewDataJsonString);
        args.putInt("writingType", writingType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reviewDataJsonString = getArguments().getString("reviewDataJsonString");
            writingType = getArguments().getInt("writingType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review_writing_layout, container, false);

        ButterKnife.bind(this, view);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView(View view) {
        modify_writing_btn.setOnClickListener(this);
        collapse_ll.setOnClickListener(this);

        // Parsing must happen before dealCommentsData, which reads only this field.
        whiteBoardInfoData = new Gson().fromJson(reviewDataJsonString,CommentsWhiteBoardInfoData.class);
        dealCommentsData();
    }

    private void dealCommentsData(){
        // An empty or missing whiteboard parses to null, and one that is not a review has no
        // article: there is no article to show.
        if (whiteBoardInfoData == null || whiteBoardInfoData.getArticle() == null) {
            return;
        }
        List<WritingCommentsDetailsData> commentsDataList = whiteBoardInfoData.getSentences();
        // With no sentences the article is still shown, only without highlights.
        if (commentsDataList == null){
            commentsDataList = new ArrayList<>();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Html.FROM_HTML_MODE_COMPACT needs API 24 (N); on older devices the text gets no indent.
        // The eight &nbsp; entities become eight non-breaking spaces.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            spannableStringBuilder.append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;",Html.FROM_HTML_MODE_COMPACT));
        }
        // Spans go on the article alone, so error positions count from the article's first
        // character. When appended after the 8-character indent they move with it: a span at 4–9
        // ends up at 12–17.
        SpannableString articleString = new SpannableString(whiteBoardInfoData.getArticle());
        for (int index = 0;index<commentsDataList.size();index++){
            WritingCommentsDetailsData dataItem = commentsDataList.get(index);
            // A sentence with an empty raw sentence is skipped even when it lists errors.
            if (TextUtils.isEmpty(dataItem.getRawSentence())){
                continue;
            }

            List<WritingCommentsDetailsData.WritingErrorData> errorDataList = dataItem.getErrors();
            if (errorDataList == null || errorDataList.isEmpty()){
                continue;
            }
            for (WritingCommentsDetailsData.WritingErrorData itemError:errorDataList){
                // Start and end are offsets into the whole article, end exclusive. They must lie
                // inside it with start ≤ end, or setSpan throws; overlapping ranges simply stack
                // spans.
                articleString.setSpan(new BackgroundColorSpan(Color.parseColor("#0FB371")),itemError.getStartPos(),itemError.getEndPos(),0);
            }
        }
        spannableStringBuilder.append(articleString);
        writing_content_tv.setText(spannableStringBuilder);
    }

    /**
     * The IBaseView callbacks do nothing; the fragment gets all its data from its arguments.
     */
    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void onFailed(String desci) {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading(String title) {

    }

    @Override
    public void showToast(String message) {

    }

    /**
     * commit() only schedules the removal, so getContext() and startActivity still work on the
     * lines after it.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collapse_ll){
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }else if (view.getId() == R.id.modify_writing_btn){
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            Intent intent = new Intent(getContext(),UploadWritingTextActivity.class);
            intent.putExtra("writingType",writingType);
            // With no parsed data the upload screen gets null text and title.
            intent.putExtra("writingText",whiteBoardInfoData == null ? null : whiteBoardInfoData.getArticle());
            intent.putExtra("writingTitle",whiteBoardInfoData == null ? null : whiteBoardInfoData.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
