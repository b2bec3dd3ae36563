/*
 * Menu screen with six cards that open the dialogue, questioning and answer chapter lists and
 * their wrong-answer lists, each passing on a book id. The id arrives as the "lid" extra and is
 * injected by ARouter in initData. initViews binds the card fields by reflection, and
 * initOnClickListener then registers this activity on each card, so initViews must run first or
 * the fields are still null. onClick picks the target route by the clicked view id. The IBaseView
 * callbacks are empty because this screen attaches no presenter.
 */
package com.example.situationaldialoguemodule.mainModule;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.situationaldialoguemodule.R;
import com.example.situationaldialoguemodule.mvp.baseInterface.IBaseView;
import com.example.situationaldialoguemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.zyp.cardview.YcCardView;

@Route(path = StaticARouterPath.SITUATION_MODULE_ACTIVITY)
public class SituationModuleSelectActivity extends BaseActivity implements IBaseView {

    /**
     * Tag for the book id logged on each click.
     */
    private static String TAG = "SituationModuleSelectActivity";

    /**
     * Set from the "lid" extra in initData; if the extra is missing it stays null, and the split
     * in onClick then throws NullPointerException for the four rewriting cards.
     */
    @Autowired(name = "lid")
    String book_id;

    //情景对话列表
    @IdReflect(value = "situation_dialogue_card")
    YcCardView situation_dialogue_card;

    //情景提问列表
    @IdReflect(value = "situation_questioning_card")
    YcCardView situation_questioning_card;

    //情景回答列表
    @IdReflect(value = "situation_answer_card")
    YcCardView situation_answer_card;

    //情景对话错题列表
    @IdReflect(value = "situation_dialogue_wrong_card")
    YcCardView situation_dialogue_wrong_card;

    //情景提问错题列表
    @IdReflect(value = "situation_questioning_wrong_card")
    YcCardView situation_questioning_wrong_card;

    //情景回答错题列表
    @IdReflect(value = "situation_answer_wrong_card")
    YcCardView situation_answer_wrong_card;

    @Override
    public int getContentViewId() {
        //返回该界面对应的layout文件的文件id。
        return R.layout.activity_situation_module_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "情景对话", false, null);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initViews() {
        // Binds each @IdReflect field to the view with the named id; the listeners in
        // initOnClickListener need these fields filled.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Runs the generated injector, which reads "lid" from the Intent into book_id.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initOnClickListener() {
        // Passing this works because the activity implements onClick; all six cards share one
        // handler that tells them apart by view id.
        situation_dialogue_card.setOnClickListener(this);
        situation_questioning_card.setOnClickListener(this);
        situation_answer_card.setOnClickListener(this);

        situation_dialogue_wrong_card.setOnClickListener(this);
        situation_questioning_wrong_card.setOnClickListener(this);
        situation_answer_wrong_card.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // A view id matching none of the six branches does nothing.
        int id = v.getId();
        LoggerHelper.e(TAG, book_id);
        // The dialogue cards pass book_id as received. The other cards keep their rewritten id in a
        // local variable, so book_id is never changed.
        if (id == R.id.situation_dialogue_card) {
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.situation_questioning_card) {
            // book_id needs at least five dash-separated parts, or indexes 3 and 4 throw
            // ArrayIndexOutOfBoundsException. Parts after the fifth are dropped. For example,
            // "a-b-1-c-d" becomes "a-b-5-c-d". The result is kept in a local variable.
            String[] bookIdArr = book_id.split("-");
            //第三段改为5
            String lid = bookIdArr[0] + "-" + bookIdArr[1] + "-5-" + bookIdArr[3] + "-" + bookIdArr[4];
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_QUESTIONING_CHAPTER_ACTIVITY)
                    .withString("lid", lid)
                    .navigation();
        } else if (id == R.id.situation_answer_card) {
            // Same five-part rule as the questioning card, with "6" as the third part, so
            // "a-b-1-c-d" becomes "a-b-6-c-d".
            String[] bookIdArr = book_id.split("-");
            //第三段改为6
            String lid = bookIdArr[0] + "-" + bookIdArr[1] + "-6-" + bookIdArr[3] + "-" + bookIdArr[4];
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_ANSWER_CHAPTER_ACTIVITY)
                    .withString("lid", lid)
                    .navigation();
        } else if (id == R.id.situation_dialogue_wrong_card) {
            // The wrong-answer dialogue list, like the dialogue list, receives book_id unchanged.
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_DIALOGUE_WRONG_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.situation_questioning_wrong_card) {
            // Same rewrite as the questioning card, so both questioning screens get the same "5"
            // id.
            String[] bookIdArr = book_id.split("-");
            String lid = bookIdArr[0] + "-" + bookIdArr[1] + "-5-" + bookIdArr[3] + "-" + bookIdArr[4];
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_QUESTIONING_WRONG_CHAPTER_ACTIVITY)
                    .withString("lid", lid)
                    .navigation();
        } else if (id == R.id.situation_answer_wrong_card) {
            // Same rewrite as the answer card, so both answer screens get the same "6" id.
            String[] bookIdArr = book_id.split("-");
            String lid = bookIdArr[0] + "-" + bookIdArr[1] + "-6-" + bookIdArr[3] + "-" + bookIdArr[4];
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.SITUATION_MODULE_SITUATION_ANSWER_WRONG_CHAPTER_ACTIVITY)
                    .withString("lid", lid)
                    .navigation();
        }
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void hideLoading(String message) {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFailed(ErrorCommon exception) {

    }

    @Override
    public void onNetWorkError() {

    }

}
