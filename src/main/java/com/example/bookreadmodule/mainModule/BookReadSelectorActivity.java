/*
 * Shows a menu of cards, each opening another screen through ARouter with the current book id
 * passed under the key "lid". initViews fills the annotated card fields by reflection, initData
 * lets ARouter fill book_id from the incoming extras, and initOnClickListener registers this
 * activity on the cards, so it relies on initViews having run first. onClick maps the tapped
 * card's id to a route path. Its IBaseView callbacks do nothing.
 */
package com.example.bookreadmodule.mainModule;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.activity.ActivityUtil;
import com.example.base.activity.BaseActivity;
import com.example.base.activity.common.StaticARouterPath;
import com.example.base.annotationPackage.IdReflect;
import com.example.base.utils.ReflectIdAndView;
import com.example.bookreadmodule.R;
import com.example.bookreadmodule.mvp.baseInterface.IBaseView;
import com.example.bookreadmodule.utils.ErrorCommon;
import com.zyp.cardview.YcCardView;

public class BookReadSelectorActivity extends BaseActivity implements IBaseView {
    private static String TAG = "BookReadSelectorActivity";
    /**
     * These card fields are never assigned in this class; they stay null unless the reflective
     * injection in initViews fills them.
     */
    @IdReflect("book_read_card")
    YcCardView book_read_card;
    @IdReflect("text_reading_card")
    YcCardView text_reading_card;


    @IdReflect("text_broadcast_card")
    YcCardView text_broadcast_card;

    @IdReflect("book_read_wrong_card")
    YcCardView book_read_wrong_card;

    @IdReflect("text_reading_wrong_card")
    YcCardView text_reading_wrong_card;

    // Filled from the "lid" intent extra by the generated ARouter injector.
    String book_id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_bookread_selector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.setCustomActionBarLeftAndRight(this,"课文学习",false,null);


    }

    @Override
    public void initViews() {
        ReflectIdAndView.inject(this);

    }

    @Override
    public void initData() {
        // Must run before any card tap, since every route reads book_id; if the caller sent no
        // "lid" extra, the field stays null and null is forwarded as the extra.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initOnClickListener() {
        // Passing this compiles because the activity is a View.OnClickListener; taps on these
        // cards are handled by onClick below.
        book_read_card.setOnClickListener(this);
        text_reading_card.setOnClickListener(this);
        book_read_wrong_card.setOnClickListener(this);
    }

    @Override
    public void initIconFont() {

    }

    /**
     * Left empty like the other IBaseView callbacks here, so loading, toast and result
     * notifications have no visible effect on this screen.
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
    public void onSuccess(Object bean) {

    }

    @Override
    public void onFailed(ErrorCommon error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onClick(View view) {
        // Ids are compared with if/else and the first match wins; a view whose id matches no card
        // does nothing.
        int id = view.getId();
        if (id == R.id.book_read_card) {
            // Branches differ only in route path; the book id goes under "lid" so the next screen
            // can read it with that key.
            ARouter.getInstance()
                    .build(StaticARouterPath.BOOK_READ_MODULE_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.text_reading_card) {
            ARouter.getInstance()
                    .build(StaticARouterPath.BOOK_LONG_READ_MODULE_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();
        } else if (id == R.id.text_broadcast_card) {

            ARouter.getInstance()
                    .build(StaticARouterPath.WORD_LIST_MODULE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();

        } else if (id == R.id.book_read_wrong_card) {
            ARouter.getInstance()
                    .build(StaticARouterPath.BOOK_READ_WRONG_MODULE_COURSE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();

        } else if (id == R.id.text_reading_wrong_card) {
            ARouter.getInstance()
                    .build(StaticARouterPath.WORD_ERROR_MODULE_CHAPTER_ACTIVITY)
                    .withString("lid", book_id)
                    .navigation();

        }
    }
}
