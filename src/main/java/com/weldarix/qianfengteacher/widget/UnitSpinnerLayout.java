/*
 * A three-level cascading lesson filter: each of three card containers opens a wheel-picker dialog
 * that lists lesson menu items from the shared UnitDataModel singleton. The chosen items are kept
 * here and reported to a callback that the caller supplies. loadLessonData asks the model for a
 * lesson and, once it answers, enables only the first filter. Choosing a level-one item enables
 * the other two filters and fills them with the model's defaults. The host must pass each dialog's
 * OK or cancel result, with the tag the dialog was shown under, to wheelPickerClickOK,
 * twoWheelPickerClickOK or wheelPickerClickCancel.
 */
package com.weldarix.qianfengteacher.widget;

import DradaTix.Service.Client.ListLessonsResult;
import DradaTix.Service.Client.UserLesson;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.fourmodule.bean.LessonMenuItem;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.model.UnitDataModel;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerDialog;
import com.zyp.cardview.YcCardView;

import java.util.List;

/**
 * Clicks on the three containers arrive in onClick because init() registers this view as their
 * listener.
 */
public class UnitSpinnerLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * These tags name the dialog fragments. The OK and cancel handlers also compare against them,
     * ignoring case, to decide which level a result belongs to.
     */
    private static final String TAG_WHEELPICKER_LEVEL_ONE_FRAGMENT = "tag_wheelpicker_level_one_fragment";
    private static final String TAG_WHEELPICKER_LEVEL_TWO_FRAGMENT = "tag_wheelpicker_level_two_fragment";
    private static final String TAG_WHEELPICKER_LEVEL_THREE_FRAGMENT = "tag_wheelpicker_level_three_fragment";

    private Context mContext;

    // filter text views
    private TextView mLevelOneTextView;
    private TextView mLevelTwoTextView;
    private TextView mLevelThreeTextView;

    private YcCardView mFilterLevelOneContainer;
    private YcCardView mFilterLevelTwoContainer;
    private YcCardView mFilterLevelThreeContainer;

    /**
     * These flags record whether each filter is enabled, so restoreFilterStyle can put back the
     * right colors after the selected highlight.
     */
    private boolean mFilterLevelOneEnabled;
    private boolean mFilterLevelTwoEnabled;
    private boolean mFilterLevelThreeEnabled;

    private WheelPickerDialog firstWheelPickerDialog; // 第一个滚轮
    private WheelPickerDialog secondWheelPickerDialog; // 第二个滚轮
    private WheelPickerDialog thirdWheelPickerDialog; // 第三个滚轮
    /**
     * Each position is passed to the dialog when it reopens, so the wheel starts at the last
     * confirmed item; each one starts at 0.
     */
    private int firstWheelPickerPosition; // 第一个滚轮的位置
    private int secondWheelPickerPosition; // 第二个滚轮的位置
    private int thirdWheelPickerPosition; // 第三个滚轮的位置
    /**
     * These start as the placeholder set in init(), so a first real pick compares as a change in
     * the OK handlers.
     */
    private String mSelectedLevel1Text; // 第一个滚轮值
    private String mSelectedLevel2Text; // 第二个滚轮值
    private String mSelectedLevel3Text; // 第三个滚轮值
    /**
     * The chosen items decide what the model lists for the next level: onClick passes
     * mSelectedLevel1 to getLevelTwo and mSelectedLevel2 to getLevelThree.
     */
    private LessonMenuItem mSelectedLevel1; // 第一个滚轮选中的课程对象
    private LessonMenuItem mSelectedLevel2; // 第二个滚轮选中的课程对象
    private LessonMenuItem mSelectedLevel3; // 第三个滚轮选中的课程对象
    private String mLessonId;
    /**
     * Holds the last load result and is searched by getSpeakingLessonId; it stays null until a
     * ListLessonsResult arrives.
     */
    private ListLessonsResult listLessonsResult;

    /**
     * Every constructor stores the context before calling init(). init() inflates the layout with
     * it, and the pickers later cast it to FragmentActivity.
     */
    public UnitSpinnerLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public UnitSpinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public UnitSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public UnitSpinnerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout into this RelativeLayout and starts all three filters disabled; nothing
     * can be picked until loadLessonSuccess enables level one.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.unit_spinner_layout, this);

        mLevelOneTextView = findViewById(R.id.dp_level_one);
        mLevelTwoTextView = findViewById(R.id.dp_level_two);
        mLevelThreeTextView = findViewById(R.id.dp_level_three);

        mFilterLevelOneContainer = findViewById(R.id.filter_level_one);
        mFilterLevelOneContainer.setOnClickListener(this);
        setFilterLevelOneEnable(false);

        mFilterLevelTwoContainer = findViewById(R.id.filter_level_two);
        mFilterLevelTwoContainer.setOnClickListener(this);
        // A disabled container delivers no clicks, so the level-two and level-three pickers cannot
        // open before there is a level-one item to list their items from.
        setFilterLevelTwoEnable(false);

        mFilterLevelThreeContainer = findViewById(R.id.filter_level_three);
        mFilterLevelThreeContainer.setOnClickListener(this);
        setFilterLevelThreeEnable(false);

        // The OK handlers compare new names against this placeholder text.
        mSelectedLevel1Text = "请选择";
        mSelectedLevel2Text = "请选择";
        mSelectedLevel3Text = "请选择";
    }

    /**
     * Hides the third filter; the two-level handler twoWheelPickerClickOK never touches level
     * three.
     */
    public void setLevelThreeVisibility() {
        mFilterLevelThreeContainer.setVisibility(GONE);
    }

    /**
     * Asks the model singleton to load the lesson. The callback runs loadLessonSuccess whatever
     * type the result has, so level one becomes pickable even when no speaking ids are stored.
     */
    public void loadLessonData(String lessonId) {
        mLessonId = lessonId;
        UnitDataModel.getInstance().loadLesson(mLessonId, new Callback() {
            @Override
            public void onSuccess(Object result) {
                // A scenario book answers a ListScenarioLessonsResult, which holds no speaking ids.
                if (result instanceof ListLessonsResult) {
                    listLessonsResult = (ListLessonsResult) result;
                }
                loadLessonSuccess();
            }

            // On failure nothing changes, so the filters keep their current state; on a first load
            // they all stay disabled.
            @Override
            public void onFailure(Throwable caught, String message) {

            }
        });
    }

    /**
     * Each picker gets a new dialog opened at its saved position. Because of the context cast,
     * this view must sit in a FragmentActivity, otherwise the cast throws ClassCastException.
     */
    private void showFirstWheelPicker(String tag, List<LessonMenuItem> menuItems) {
        WheelPickerDialog dialog = WheelPickerDialog.newInstance(menuItems);
        dialog.setSelectedPosition(firstWheelPickerPosition);
        dialog.show(((FragmentActivity)mContext).getSupportFragmentManager(),tag);
    }

    private void showSecondWheelPicker(String tag, List<LessonMenuItem> menuItems) {
        WheelPickerDialog dialog = WheelPickerDialog.newInstance(menuItems);
        dialog.setSelectedPosition(secondWheelPickerPosition);
        dialog.show(((FragmentActivity)mContext).getSupportFragmentManager(),tag);
    }

    private void showThirdWheelPicker(String tag, List<LessonMenuItem> menuItems) {
        WheelPickerDialog dialog = WheelPickerDialog.newInstance(menuItems);
        dialog.setSelectedPosition(thirdWheelPickerPosition);
        dialog.show(((FragmentActivity)mContext).getSupportFragmentManager(),tag);
    }

    /**
     * Handles a confirmed pick. The result is cast to LessonMenuItem, so it must be one, and its
     * toString() becomes the displayed name. Levels one and two update only when the name differs
     * from the current text, then fill in defaults for the levels below. Level three always
     * updates. The callback fires only when clickCallback is set and the level-three item has a
     * lesson id.
     */
    public void wheelPickerClickOK(String tag, Object result, int position, SpinnerClickCallback clickCallback) {
        String menuName = result.toString();
        LessonMenuItem selectLesson = (LessonMenuItem) result;
        if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_ONE_FRAGMENT)) {
            firstWheelPickerPosition = position; // 保存滚轮位置
            // Removes the highlight from setFilterSelected before the steps below change any
            // enabled flags.
            restoreFilterStyle(1);
            // Example: if level one already shows Unit 1 and Unit 1 is confirmed again, only the
            // position and the style change. No defaults are reset and the callback is not called.
            if (!menuName.equals(mSelectedLevel1Text)) {
                mLevelOneTextView.setText(menuName);
                mSelectedLevel1Text = menuName;
                mSelectedLevel1 = selectLesson;

                //开启level two 和three
                setFilterLevelTwoEnable(true);
                setFilterLevelThreeEnable(true);

                //设置默认第2等级
                LessonMenuItem levelTwo = UnitDataModel.getInstance().getDefaultLevelTwo(mSelectedLevel1);
                mLevelTwoTextView.setText(levelTwo.getLessonName());
                mSelectedLevel2Text = levelTwo.getLessonName();
                mSelectedLevel2 = levelTwo;

                //设置默认第3等级
                LessonMenuItem levelThree = UnitDataModel.getInstance().getDefaultLevelThree(mSelectedLevel2);
                mLevelThreeTextView.setText(levelThree.getLessonName());
                mSelectedLevel3Text = levelThree.getLessonName();
                mSelectedLevel3 = levelThree;

                // For the 课文跟读 item, the second callback argument is the id found by name in
                // listLessonsResult, which may be empty. For any other item, it is the level-two
                // item's own lesson id.
                if ("课文跟读".equals(mSelectedLevel3Text)) {
                    String speakingLessonId = getSpeakingLessonId(mSelectedLevel2Text);
                    if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                        if (clickCallback != null) {
                            clickCallback.getClickResult(mSelectedLevel3.getLessonId(), speakingLessonId,mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                        }
                    }
                }else{
                    if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                        if (clickCallback != null) {
                            clickCallback.getClickResult(mSelectedLevel3.getLessonId(), mSelectedLevel2.getLessonId(),mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                        }
                    }
                }
            }

        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_TWO_FRAGMENT)) {
            secondWheelPickerPosition = position; // 保存滚轮位置
            restoreFilterStyle(2);
            // Changing level two keeps level one and resets level three to the default of the new
            // level-two item.
            if (!menuName.equals(mSelectedLevel2Text)) {
                mLevelTwoTextView.setText(menuName);
                mSelectedLevel2Text = menuName;
                mSelectedLevel2 = selectLesson;

                //开起level three
                setFilterLevelThreeEnable(true);

                //设置默认第3等级
                LessonMenuItem levelThree = UnitDataModel.getInstance().getDefaultLevelThree(mSelectedLevel2);
                mLevelThreeTextView.setText(levelThree.getLessonName());
                mSelectedLevel3Text = levelThree.getLessonName();
                mSelectedLevel3 = levelThree;

                if ("课文跟读".equals(mSelectedLevel3Text)){
                    String speakingLessonId = getSpeakingLessonId(mSelectedLevel2Text);
                    if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                        if (clickCallback != null) {
                            clickCallback.getClickResult(mSelectedLevel3.getLessonId(), speakingLessonId,mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                        }
                    }
                }else{
                    if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                        if (clickCallback != null) {
                            clickCallback.getClickResult(mSelectedLevel3.getLessonId(),mSelectedLevel2.getLessonId(),mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                        }
                    }
                }
            }
        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_THREE_FRAGMENT)) {
            thirdWheelPickerPosition = position; // 保存滚轮位置
            restoreFilterStyle(3);
            // Level three has no change check, so confirming the same item again still triggers
            // the callback.
            mLevelThreeTextView.setText(menuName);
            mSelectedLevel3Text = menuName;
            mSelectedLevel3 = selectLesson;

            if ("课文跟读".equals(menuName)){
                String speakingLessonId = getSpeakingLessonId(mSelectedLevel2Text);
                if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                    if (clickCallback != null) {
                        clickCallback.getClickResult(mSelectedLevel3.getLessonId(), speakingLessonId,mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                    }
                }
            }else{
                if (mSelectedLevel3 != null && mSelectedLevel3.getLessonId() != null) {
                    if (clickCallback != null) {
                        clickCallback.getClickResult(mSelectedLevel3.getLessonId(),mSelectedLevel2.getLessonId(),mSelectedLevel1Text,mSelectedLevel2Text,mSelectedLevel3Text);
                    }
                }
            }
        }
    }

    /**
     * Two-level version with the same change checks as wheelPickerClickOK. It neither saves wheel
     * positions nor sets a level-three default. It reports the level-two lesson id, its name and
     * the looked-up speaking id, and it ignores a level-three tag.
     */
    public void twoWheelPickerClickOK(String tag, Object result, int position, TwoSpinnerClickCallback clickCallback) {
        String menuName = result.toString();
        LessonMenuItem selectLesson = (LessonMenuItem) result;
        if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_ONE_FRAGMENT)) {
            restoreFilterStyle(1);
            if (!menuName.equals(mSelectedLevel1Text)) {
                mLevelOneTextView.setText(menuName);
                mSelectedLevel1Text = menuName;
                mSelectedLevel1 = selectLesson;

                //开启level two 和three
                setFilterLevelTwoEnable(true);
                setFilterLevelThreeEnable(true);

                //设置默认第2等级
                LessonMenuItem levelTwo = UnitDataModel.getInstance().getDefaultLevelTwo(mSelectedLevel1);
                mLevelTwoTextView.setText(levelTwo.getLessonName());
                mSelectedLevel2Text = levelTwo.getLessonName();
                mSelectedLevel2 = levelTwo;

                // Here the speaking id is looked up for every level-two pick, not only for 课文跟读.
                String speakingLessonId = getSpeakingLessonId(mSelectedLevel2Text);
                if (mSelectedLevel2 != null && mSelectedLevel2.getLessonId() != null) {
                    if (clickCallback != null) {
                        clickCallback.getClickResult(mSelectedLevel2.getLessonId(), mSelectedLevel2Text,speakingLessonId);
                    }
                }

            }

        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_TWO_FRAGMENT)) {
            restoreFilterStyle(2);
            if (!menuName.equals(mSelectedLevel2Text)) {
                mLevelTwoTextView.setText(menuName);
                mSelectedLevel2Text = menuName;
                mSelectedLevel2 = selectLesson;

                //开起level three
                setFilterLevelThreeEnable(true);

                String speakingLessonId = getSpeakingLessonId(mSelectedLevel2Text);
                if (mSelectedLevel2 != null && mSelectedLevel2.getLessonId() != null) {
                    if (clickCallback != null) {
                        clickCallback.getClickResult(mSelectedLevel2.getLessonId(), mSelectedLevel2Text,speakingLessonId);
                    }
                }
            }
        }
    }

    /**
     * Walks the loaded lesson tree by name. For each top-level sub-lesson whose name matches the
     * current level-one text, it scans that sub-lesson's children for one named levelTwoText and
     * takes its id. Example: level one Unit 1 with level two Lesson A returns the id of Lesson A
     * under Unit 1. Returns the empty string when nothing is loaded or no names match.
     */
    private String getSpeakingLessonId(String levelTwoText){
        String speakingLessonId = "";
        if (listLessonsResult != null ){
            if ( listLessonsResult.getSubLessons() != null && !listLessonsResult.getSubLessons().isEmpty()){
                for (UserLesson userLesson1: listLessonsResult.getSubLessons()){
                    if (mSelectedLevel1Text.equals(userLesson1.getLessonInfo().getName())){
                        for (UserLesson userLesson2 : userLesson1.getSubLessons()){
                            if (levelTwoText.equals(userLesson2.getLessonInfo().getName())){
                                speakingLessonId = userLesson2.getLessonInfo().getId();
                                // break leaves only the inner loop, so if several top-level
                                // entries share the level-one name, the last match wins.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return speakingLessonId;
    }

    /**
     * Cancel keeps all selections and only restores the card colors of the level whose picker
     * closed.
     */
    public void wheelPickerClickCancel(String tag) {
        if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_ONE_FRAGMENT)) {
            restoreFilterStyle(1);
        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_TWO_FRAGMENT)) {
            restoreFilterStyle(2);
        } else if (tag.equalsIgnoreCase(TAG_WHEELPICKER_LEVEL_THREE_FRAGMENT)) {
            restoreFilterStyle(3);
        }
    }

    /**
     * Stores the flag and colors the card; restoreFilterStyle reads this flag back later.
     */
    private void setFilterLevelOneEnable(boolean enable) {
        mFilterLevelOneEnabled = enable;
        mFilterLevelOneContainer.setEnabled(enable);
        if (enable) {
            setNormalFilterStyle(mFilterLevelOneContainer, mLevelOneTextView);
        } else {
            setDisableFilterStyle(mFilterLevelOneContainer, mLevelOneTextView);
        }
    }

    private void setFilterLevelTwoEnable(boolean enable) {
        mFilterLevelTwoEnabled = enable;
        mFilterLevelTwoContainer.setEnabled(enable);
        if (enable) {
            setNormalFilterStyle(mFilterLevelTwoContainer, mLevelTwoTextView);
        } else {
            setDisableFilterStyle(mFilterLevelTwoContainer, mLevelTwoTextView);
        }
    }

    private void setFilterLevelThreeEnable(boolean enable) {
        mFilterLevelThreeEnabled = enable;
        mFilterLevelThreeContainer.setEnabled(enable);
        if (enable) {
            setNormalFilterStyle(mFilterLevelThreeContainer, mLevelThreeTextView);
        } else {
            setDisableFilterStyle(mFilterLevelThreeContainer, mLevelThreeTextView);
        }
    }

    private void setNormalFilterStyle(YcCardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(getResources().getColor(R.color.drop_down_normal_bg_color));
        textView.setTextColor(getResources().getColor(R.color.drop_down_normal_text_color));
    }

    private void setDisableFilterStyle(YcCardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(getResources().getColor(R.color.drop_down_disable_bg_color));
        textView.setTextColor(getResources().getColor(R.color.drop_down_disable_text_color));
    }

    /**
     * Re-applies the enabled or disabled style from the stored flag; an index other than 1 to 3
     * does nothing.
     */
    private void restoreFilterStyle(int levelIndex) {
        if (levelIndex == 1) {
            setFilterLevelOneEnable(mFilterLevelOneEnabled);
        } else if (levelIndex == 2) {
            setFilterLevelTwoEnable(mFilterLevelTwoEnabled);
        } else if (levelIndex == 3) {
            setFilterLevelThreeEnable(mFilterLevelThreeEnabled);
        }
    }

    /**
     * Each click highlights its card, then opens a picker filled from the model with the items
     * under the current parent selection.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.filter_level_one) {
            setFilterSelected(1);
            showFirstWheelPicker(TAG_WHEELPICKER_LEVEL_ONE_FRAGMENT,UnitDataModel.getInstance().getLevelOne());
        } else if (v.getId() == R.id.filter_level_two) {
            setFilterSelected(2);
            showSecondWheelPicker(TAG_WHEELPICKER_LEVEL_TWO_FRAGMENT,UnitDataModel.getInstance().getLevelTwo(mSelectedLevel1));
        } else if (v.getId() == R.id.filter_level_three) {
            setFilterSelected(3);
            showThirdWheelPicker(TAG_WHEELPICKER_LEVEL_THREE_FRAGMENT,UnitDataModel.getInstance().getLevelThree(mSelectedLevel2));
        }
    }

    /**
     * The selected style keeps the normal background but uses a highlight text color.
     */
    private void setSelectedFilterStyle(YcCardView cardView, TextView textView) {
        cardView.setCardBackgroundColor(getResources().getColor(R.color.drop_down_normal_bg_color));
        textView.setTextColor(getResources().getColor(R.color.drop_down_selected_text_color));
    }

    /**
     * The highlight lasts until the OK or cancel handler calls restoreFilterStyle for the same
     * level.
     */
    private void setFilterSelected(int levelIndex) {
        if (levelIndex == 1) {
            setSelectedFilterStyle(mFilterLevelOneContainer, mLevelOneTextView);
        } else if (levelIndex == 2) {
            setSelectedFilterStyle(mFilterLevelTwoContainer, mLevelTwoTextView);
        } else if (levelIndex == 3) {
            setSelectedFilterStyle(mFilterLevelThreeContainer, mLevelThreeTextView);
        }
    }

    /**
     * The arguments are the level-three lesson id, then the level-two or speaking id chosen as in
     * wheelPickerClickOK, then the three displayed names.
     */
    public interface SpinnerClickCallback{
        void getClickResult(String lessonId , String speakingLessonId, String levelOneText, String levelTwoText, String levelThreeText);
    }

    /**
     * The arguments are the level-two lesson id, its name, then the speaking id, which may be
     * empty.
     */
    public interface TwoSpinnerClickCallback{
        void getClickResult(String lessonId, String levelTwoText, String speakingLessonId);
    }

    /**
     * Only level one is enabled here; levels two and three wait for a level-one pick.
     */
    public void loadLessonSuccess() {
        setFilterLevelOneEnable(true);
    }
}
