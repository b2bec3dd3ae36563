/*
 * Shows four listening-practice cards and, on a tap, opens the matching chapter screen through
 * ARouter with a "lid" book id. Views are bound by reflection in initViews, book_id is injected
 * from the intent in initData, and initOnClickListener routes all four cards to onClick.
 * initOnClickListener reads the card fields, so it needs initViews to have run first, or the
 * fields are still null. The two long-dialogue cards first rewrite the id, and the two
 * short-conversation cards pass it unchanged. The loading, toast and result callbacks of the view
 * interface have empty bodies.
 */
package com.example.listeningpracticemodule.mainModule;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.mvp.baseInterface.IBaseView;
import com.example.listeningpracticemodule.utils.ErrorCommon;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.zyp.cardview.YcCardView;

public class ListeningPracticeSelectorActivity extends BaseActivity implements IBaseView {
    private static String TAG = "ListeningPracticeSelectorActivity";
    /**
     * Each annotated card field is filled by ReflectIdAndView.inject in initViews and holds null
     * before that.
     */
    @IdReflect("long_dialogue_and_short_comprehension_card")
    YcCardView long_dialogue_and_short_comprehension_card;
    @IdReflect("short_conversation_comprehension_card")
    YcCardView short_conversation_comprehension_card;

    @IdReflect("short_conversation_comprehension_wrong_card")
    YcCardView short_conversation_comprehension_wrong_card;
    @IdReflect("long_dialogue_and_short_comprehension_wrong_card")
    YcCardView long_dialogue_and_short_comprehension_wrong_card;

    // Filled from the "lid" intent extra by the ARouter syringe
    String book_id;

    @Override
    public int getContentViewId() {
        // Layout inflated for this screen, which must contain the four card views named by the
        // annotations.
        return R.layout.activity_listening_practice_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.setCustomActionBarLeftAndRight(this, "听力特训", false, null);

    }

    @Override
    public void initViews() {
        // Binds the @IdReflect card fields declared above.
        ReflectIdAndView.inject(this);
    }

    @Override
    public void initData() {
        // Runs the syringe that reads the "lid" extra into book_id. onClick reads book_id, so this
        // must happen before any card is tapped.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initIconFont() {

    }

    @Override
    public void initOnClickListener() {
        // All four cards share this activity as listener, and onClick tells them apart by view id.
        long_dialogue_and_short_comprehension_card.setOnClickListener(this);
        short_conversation_comprehension_card.setOnClickListener(this);
        short_conversation_comprehension_wrong_card.setOnClickListener(this);
        long_dialogue_and_short_comprehension_wrong_card.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        LoggerHelper.e(TAG, book_id);
        if (id == R.id.long_dialogue_and_short_comprehension_card) {

            // Needs a non-null book_id with at least five dash-separated parts. A null id throws
            // NullPointerException, and fewer parts make aa[4] throw
            // ArrayIndexOutOfBoundsException.
            String[] aa = book_id.split("-");
            // The third part is replaced with 4, and parts after the fifth are dropped. For
            // example, "a-b-2-d-e-f" becomes "a-b-4-d-e". The result is kept in a local variable.
            String longId = aa[0] + "-" + aa[1] + "-" + 4 + "-" + aa[3] + "-" + aa[4];

            // Opens the long-course chapter screen with the rewritten id under the same "lid" key.
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.LISTENING_MODULE_LONG_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", longId)
                    .navigation();
        } else if (id == R.id.short_conversation_comprehension_card) {
            // Short-conversation practice receives book_id exactly as it arrived.
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.LISTENING_MODULE_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.short_conversation_comprehension_wrong_card) {
            // The short-conversation wrong-answer screen also receives book_id unchanged.
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.LISTENING_MODULE_WRONG_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.long_dialogue_and_short_comprehension_wrong_card) {
            // Same five-part precondition as the long-dialogue branch, with the same exceptions on
            // a shorter or null id.
            String[] aa = book_id.split("-");
            // Same rewrite as the long-dialogue card: the third part becomes 4, and the result is
            // kept in a local variable.
            String longId = aa[0] + "-" + aa[1] + "-" + 4 + "-" + aa[3] + "-" + aa[4];

            // Opens the long-course wrong-answer screen with the rewritten id.
            ARouter
                    .getInstance()
                    .build(StaticARouterPath.LISTENING_MODULE_LONG_COURSE_CHAPTER_WRONG_ACTIVITY)
                    .withString("lid", longId)
                    .navigation();
        }
    }

    /**
     * This and the following view-interface callbacks have empty bodies, so calling them changes
     * nothing on this screen.
     */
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
    public void onSuccess(Object data) {

    }

    @Override
    public void onFailed(ErrorCommon errorCommon) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }
}
