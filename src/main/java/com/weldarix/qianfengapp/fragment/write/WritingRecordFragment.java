/*
 * Shows four writing statistics for one category picked by a position index. A host calls
 * initData(position), which asks the WritingLoginModel singleton for the report; on success the
 * response body is read as a string, checked with JSONObject, mapped by Gson into
 * WritingRecordData and passed to setViewData. setViewData picks the English, Chinese or unit
 * entry and writes its counts into the four TextViews bound in initView. initData therefore has to
 * come after onCreateView, since setViewData writes to those views.
 */
package com.weldarix.qianfengapp.fragment.write;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.writing.WritingRecordData;
import com.weldarix.qianfengapp.entity.writing.WritingRecordEntryData;
import com.weldarix.qianfengapp.model.WritingLoginModel;
import com.weldarix.qianfengapp.ui.effect.base.IBaseView;
import com.weldarix.qianfengapp.ui.user_defined.LoadingDialog;
import com.weldarix.qianfengteacher.callback.base.Callback;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WritingRecordFragment extends Fragment implements IBaseView, View.OnClickListener{
    private static final String TAG = "WritingRecordFragment";

    private TextView completed_writing_count_tv;
    private TextView completed_correcting_count_tv;
    private TextView all_writing_word_count_tv;
    private TextView all_writing_average_score_tv;

    private LoadingDialog loadingDialog;
    /**
     * Holds the last parsed report; each successful load replaces it, and setViewData reads it.
     */
    private WritingRecordData writingRecordData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing_record_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        completed_writing_count_tv = view.findViewById(R.id.completed_writing_count_tv);
        completed_correcting_count_tv = view.findViewById(R.id.completed_correcting_count_tv);
        all_writing_word_count_tv = view.findViewById(R.id.all_writing_word_count_tv);
        all_writing_average_score_tv = view.findViewById(R.id.all_writing_average_score_tv);
    }

    /**
     * The body is read once with string(); a read error is printed and the views keep their
     * previous values.
     */
    private void loadWritingRecordData(int postion){
        WritingLoginModel.getInstance().getWritingReportData(new Callback() {
            @Override
            public void onSuccess(Object o) {
                ResponseBody response = (ResponseBody) o;
                try {
                    String json = response.string();
                    // Parsing with JSONObject first means malformed JSON returns without touching
                    // the views; only a parsed object is handed on to Gson as a string.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    writingRecordData = gson.fromJson(jsonObject.toString(), WritingRecordData.class);
                    setViewData(postion);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored here, so the views keep whatever they showed before.
            @Override
            public void onFailure(Throwable throwable, String msg) {

            }
        });
    }

    private void setViewData(int postion){
        // Each of cases 0 to 2 replaces this default instance; any other position keeps the
        // freshly constructed one.
        WritingRecordEntryData.RecordDataInfo recordDataInfo = new WritingRecordEntryData.RecordDataInfo();
        //根据位置选择英语、语文或单元的统计数据
        switch (postion){
            case 0:
                recordDataInfo = writingRecordData.getEntry().getEnglish();
                break;
            case 1:
                recordDataInfo = writingRecordData.getEntry().getChinese();
                break;
            case 2:
                recordDataInfo = writingRecordData.getEntry().getUnit();
                break;
        }
        completed_writing_count_tv.setText(String.valueOf(recordDataInfo.getTotalCount()));
        completed_correcting_count_tv.setText(String.valueOf(recordDataInfo.getReviewedCount()));
        // Shows the total and the average word count as "total/average", e.g. 1200 and 300 give
        // "1200/300".
        all_writing_word_count_tv.setText(recordDataInfo.getWordCount() + "/" + recordDataInfo.getAverageWordCount());
        all_writing_average_score_tv.setText(String.valueOf(recordDataInfo.getAverageScore()));
    }

    /**
     * Public entry point: position 0 selects English, 1 Chinese and 2 the unit statistics once the
     * report arrives.
     */
    public void initData(int postion) {
        loadWritingRecordData(postion);
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void showToast(String msg) {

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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Empty; initView registers no click listeners.
     */
    @Override
    public void onClick(View view) {

    }
}
