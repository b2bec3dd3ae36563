/*
 * Shows a lesson's learning items as a two-column grid and lets the learner move on to the dialog
 * exercise. onCreateView injects the annotated views, then reads the lesson arguments, hides the
 * host activity's next button and writes the quiz's knowledge point into the host's text view. It
 * hands the items and a shared MediaPlayerUtil to SDPointItemRecyclerViewAdapter. The talk button
 * swaps the quiz container for the dialog fragment that the host activity holds. The IBaseView
 * callbacks do nothing here.
 */
package com.weldarix.qianfengapp.newQuestionModule.fragment.situationalModule;

import DradaTix.Service.Client.ChatTurn;
import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;
import com.weldarix.qianfengapp.newQuestionModule.adapter.situationalModule.SDPointItemRecyclerViewAdapter;
import com.example.base.utils.DividerItemDecorationUtils;

import java.util.ArrayList;
import java.util.Map;

public class SituationalDialogPointVoiceFragment extends Fragment implements IBaseView {
    private static final String TAG = "WordDetailFragment";

    private String isStudyAdvice;
    private String isSubmit;
    private String isDue;
    private int quizType;
    private String lid;
    private ArrayList<ScenarioLessonLearningItem> scenarioLessonLearningItemList;
    private Map<String, SentenceDetail> textDictionary;
    /**
     * Supplies the knowledge point text shown in the host activity.
     */
    private ChatTurn situationalDialogQuiz;
    private MediaPlayerUtil mediaPlayerUtil;

    SDPointItemRecyclerViewAdapter sdPointItemRecyclerViewAdapter;
    Fragment situationalDialogFragment;

    /**
     * Filled by ReflectIdAndView.inject in initView from the view the annotation names, so it is
     * null until initView runs.
     */
    @IdReflect("point_image_recycler")
    RecyclerView point_image_recycler;

    @IdReflect("start_talk_btn")
    Button start_talk_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_situational_dialog_point_voice, container, false);
        // Order matters: initData and initOnClickListener use the injected recycler and button, so
        // injection must come first.
        initView(view);
        initData();
        initOnClickListener();
        return view;
    }

    private void initView(View view) {
        ReflectIdAndView.inject(this, view);
    }

    private void initData() {
        mediaPlayerUtil = new MediaPlayerUtil(getContext());
        // Assumes the fragment was created with an arguments bundle; with none, getArguments()
        // returns null and every read here throws.
        lid = getArguments().getString("lid");
        isStudyAdvice = getArguments().getString("isStudyAdvice");
        isSubmit = getArguments().getString("isSubmit");
        isDue = getArguments().getString("isDue");
        scenarioLessonLearningItemList = getArguments().getParcelableArrayList("scenarioLessonLearningItemList");
        situationalDialogQuiz = getArguments().getParcelable("situationalDialogQuiz");
        QuizFrameworkActivity.SerializableMap map = new QuizFrameworkActivity.SerializableMap();

        // The value stored under "sentenceDetailMap" must be a
        // QuizFrameworkActivity.SerializableMap, or the cast throws; if the key is absent the cast
        // yields null and getMap() on the next line throws.
        map = (QuizFrameworkActivity.SerializableMap) getArguments().getSerializable("sentenceDetailMap");
        textDictionary = ((QuizFrameworkActivity.SerializableMap) map).getMap();
        //这个界面隐藏NextBtn

        ((QuizFrameworkActivity) getActivity()).setNextBtnLayoutGone();

        // The knowledge point view belongs to the host activity's layout, not this fragment's, so
        // it is looked up through the activity; any other host type fails the cast.
        TextView textView=((QuizFrameworkActivity) getActivity()).findViewById(R.id.knowledge_point_text_view);

        textView.setText(situationalDialogQuiz.getKnowledgePoint());

        point_image_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));//实例化GridLayoutManager 一行两列
        point_image_recycler.setItemAnimator(new DefaultItemAnimator());
        // The last argument, 2, matches the two-column span set above.
        point_image_recycler.addItemDecoration(new DividerItemDecorationUtils.GridLayoutItemDecoration(22, 22, 2));//设置间距
        sdPointItemRecyclerViewAdapter = new SDPointItemRecyclerViewAdapter(getContext(), scenarioLessonLearningItemList, mediaPlayerUtil);
        point_image_recycler.setAdapter(sdPointItemRecyclerViewAdapter);
        sdPointItemRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initOnClickListener() {

        start_talk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces whatever fills quiz_fragment_layout, removing this fragment. With no
                // addToBackStack call, Back does not return to this screen.
                FragmentTransaction transaction= ((QuizFrameworkActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.quiz_fragment_layout, ((QuizFrameworkActivity) (getActivity())).situationalDialogFragment);
                transaction.commit();


            }
        });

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
    public void onNetWorkError() {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onComplete() {

    }
}
