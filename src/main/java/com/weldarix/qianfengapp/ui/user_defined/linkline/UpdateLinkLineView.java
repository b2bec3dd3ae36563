/*
 * Builds a two-column matching quiz: setData splits a UserQuiz's options into left and right item
 * views stacked in rows, and picking one item on each side calls drawLinkLine, which records a
 * LinkLineBean with both items' edge midpoints and indices. dispatchDraw paints those beans as
 * lines over the children, then copies newLinkLineBeanList into linkLineBeanList, which the next
 * drawLinkLine starts from, so relinking an item replaces its old line. Once
 * isAllRequiredLinksComplete holds, taps are ignored and a LinkLineEvent is posted. verifyResult
 * compares links with expected pairs built from q_num values, colours items green or red and
 * reports to the OnChoiceResultListener; resetView clears all state and rebuilds.
 */
package com.weldarix.qianfengapp.ui.user_defined.linkline;

import DradaTix.Service.Client.IllustrationText;
import DradaTix.Service.Client.UserQuiz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.newQuestionModule.fragment.LinkLineQuizFragment;
import com.weldarix.qianfengapp.newQuestionModule.fragment.humanmachine.HMLinkLineQuizFragment;
import com.weldarix.qianfengteacher.widget.AudioPlayerButton;
import com.tinytongtong.tinyutils.LogUtils;
import com.tinytongtong.tinyutils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线作业  xml布局连线
 */

public class UpdateLinkLineView extends RelativeLayout {

    private static final String TAG = UpdateLinkLineView.class.getSimpleName();
    private Context context;
    /**
     * New list of the quiz's options built on each setData; allList then points at this same list.
     */
    private List<IllustrationText> quizOptions;

    //连线填空
    boolean leftSelected;
    /**
     * leftSelected and rightSelected say whether each side has a pending pick; drawLinkLine clears
     * both after every link.
     */
    boolean rightSelected;
    /**
     * Read only while views are built: when false no click listeners are attached, so the items
     * are display-only.
     */
    private boolean isClickable;
    /**
     * The pending pick on each side; drawLinkLine needs both non-null and sets both back to null.
     */
    View tvLeftSelected;
    View tvRightSelected;

    /**
     * leftList gets the first leftCount options and rightList the rest; setData only appends to
     * these lists, so they must be cleared, as resetView does, before loading again.
     */
    private List<IllustrationText> allList = new ArrayList<>();
    private List<IllustrationText> leftList = new ArrayList<>();
    private List<IllustrationText> rightList = new ArrayList<>();
    /**
     * Item views in the same order as leftList and rightList; a view's position here is the index
     * stored in a LinkLineBean.
     */
    private List<View> leftViews = new ArrayList<>();
    private List<View> rightViews = new ArrayList<>();
    /**
     * Links as of the last dispatchDraw; drawLinkLine copies it as the starting point for
     * newLinkLineBeanList.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    /**
     * Current links, at most one per item; used for painting, completeness checks, restoreItem and
     * verification.
     */
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();
    private int cellWidth;
    private int cellHeight;
    private int marginLeft;
    private int marginRight;
    private int marginBottom;
    private AudioPlayerButton.AudioPlayListener audioPlayListener;
    /**
     * Smaller of the two side counts; only used as the initial capacity of getResultList's list.
     */
    private int size;
    private OnChoiceResultListener onChoiceResultListener;
    /**
     * Checked on every tap; turned off once all required links exist and turned back on by
     * resetView.
     */
    private boolean isEnabled = true;

    public UpdateLinkLineView(Context context) {
        super(context);
        init(context);
    }

    public UpdateLinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UpdateLinkLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UpdateLinkLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setOnChoiceResultListener(OnChoiceResultListener onChoiceResultListener) {
        this.onChoiceResultListener = onChoiceResultListener;
    }

    /**
     * 结果回调
     */
    public interface OnChoiceResultListener {
        /**
         * isCorrect is true only when no current link is marked wrong, which includes the case of
         * no links; the list passed is newLinkLineBeanList itself, not a copy.
         */
        void onResultSelected(boolean isCorrect, List<LinkLineBean> linkLineBeanList);
    }

    private void init(Context context) {
        // Only stores the context; no item views exist until setData runs.
        this.context = context;
    }

    /**
     * Parses the quiz and builds item views; audioPlayListener must already be set, since it is
     * handed to each audio button as the views are made. Any failed check below returns silently
     * without building anything.
     */
    public void setData(UserQuiz userQuiz, boolean isClickable) {
        this.isClickable = isClickable;
        quizOptions = new ArrayList<>();
        Collections.addAll(quizOptions, userQuiz.getOption());
        if (quizOptions != null && !quizOptions.isEmpty()) {
            List<String> tags = userQuiz.getTags();
            if (tags != null && !tags.isEmpty()) {
                String tag = tags.get(0);
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                if (!tag.contains("-")) {
                    return;
                }
                // The last two dash-separated fields are the left and right counts, e.g. a tag
                // ending in "-3-4" gives 3 left and 4 right items; a non-numeric field makes
                // Integer.valueOf throw NumberFormatException.
                String[] strs = tag.split("-");
                int size = strs.length;
                int leftCount = Integer.valueOf(strs[size - 2]);
                int rightCount = Integer.valueOf(strs[size - 1]);

                // The options must split exactly into the two counts, e.g. 7 options for 3 and 4;
                // otherwise no views are built.
                if (quizOptions.size() != leftCount + rightCount) {
                    return;
                }

                allList = quizOptions;

                for (int i = 0; i < allList.size(); i++) {
                    IllustrationText illustrationText = allList.get(i);

                    if (i < leftCount) {
                        // Left items get q_num equal to their own index, which getResultList
                        // matches against the right items' q_num.
                        illustrationText.setQ_num(i);
                        leftList.add(illustrationText);
                    } else {
                        rightList.add(illustrationText);
                    }
                }

                List<Integer> answerList = userQuiz.getAnswers();

                // Answer i marks the right item that belongs with left item i, at right index num
                // - (i + 1) * 10 - 1: answer 12 at i = 0 gives right item 1, and 21 at i = 1 gives
                // right item 0. An index outside rightList throws IndexOutOfBoundsException.
                for (int i = 0; i < answerList.size(); i++) {
                    int num = answerList.get(i);
                    rightList.get(num - (i + 1) * 10 - 1).setQ_num(i);
                }
                LogUtils.e(TAG, "leftList:" + leftList);
                LogUtils.e(TAG, "rightList:" + rightList);
                this.size = Math.min(leftList.size(), rightList.size());
                boolean isImageExist = false;
                for (int i = 0; i < allList.size(); i++) {
                    IllustrationText illustrationText = allList.get(i);
                    if (!TextUtils.isEmpty(illustrationText.getUrl())) {
                        isImageExist = true;
                        break;
                    }
                }
                if (isImageExist) {
                    // Cell width is a fixed fraction of the screen width and height keeps a
                    // 350:400 ratio, e.g. a 1000 px wide screen gives 324 by 370.
                    cellWidth = (int) (ScreenUtils.getScreenW(context) * 0.32407406f);
                    cellHeight = (int) (cellWidth * 400 / 350f);
                } else {
                    cellWidth = (int) (ScreenUtils.getScreenW(context) * 0.32407406f);
                    cellHeight = (int) (cellWidth * 400 / 350f);
                }
                marginLeft = 0;
                marginRight = 0;
                // Vertical gap between rows: 20 dp converted to pixels.
                marginBottom = ScreenUtils.dip2px(context, 20);

                // Views are added in list order, so indices in leftViews and rightViews match
                // leftList and rightList.
                addLeftView();
                addRightView();
            }
        }
    }

    /**
     * Lays left items in one column, row i at top i * (cellHeight + marginBottom), each cell 80 px
     * wider and 5 px taller than cellWidth by cellHeight.
     */
    private void addLeftView() {
        for (int i = 0; i < leftList.size(); i++) {
            View view = generateLeftAudioView(leftList.get(i), i);
            if (isClickable) {
                view.setOnClickListener(view1 -> {
                    if (!isEnabled) {
                        return;
                    }
                    // Picking a different left item clears every left selected flag and gives the
                    // previous pick back its linked or unlinked look; tapping the same item again
                    // only repeats the highlight.
                    if (tvLeftSelected != view1) {
                        resetLeftTvStatus();
                        if (tvLeftSelected != null) {
                            restoreItem(tvLeftSelected, true);
                        }
                    }
                    view1.setSelected(true);
                    leftSelected = true;
                    tvLeftSelected = view1;
                    view.findViewById(R.id.left_option_item_ll).setBackground(context.getResources().getDrawable(R.drawable.rounded_green_border));
                    view.findViewById(R.id.left_order_tv).setBackground(context.getResources().getDrawable(R.drawable.green_circle_bg));
                    ((TextView) view.findViewById(R.id.left_order_tv)).setTextColor(context.getResources().getColor(R.color.green_text_color));
                    // A link forms as soon as both sides have a pick, whichever side was tapped
                    // first.
                    if (rightSelected) {
                        resetTvStatus();
                        drawLinkLine();
                    }
                });
            }
            LayoutParams layoutParams = new LayoutParams(cellWidth + 80, cellHeight + 5);
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = i * (cellHeight + marginBottom);
            addView(view, layoutParams);
            leftViews.add(view);
        }

    }

    /**
     * Mirror of addLeftView: same rows, aligned to the parent's right edge, with the same
     * selection rules applied to the right side.
     */
    private void addRightView() {
        for (int i = 0; i < rightList.size(); i++) {
            View view = generateRightAudioView(rightList.get(i), i);
            if (isClickable) {
                view.setOnClickListener(view1 -> {
                    if (!isEnabled) {
                        return;
                    }
                    if (tvRightSelected != view1) {
                        resetRightTvStatus();
                        if (tvRightSelected != null) {
                            restoreItem(tvRightSelected, false);
                        }
                    }
                    view1.setSelected(true);
                    rightSelected = true;
                    tvRightSelected = view1;
                    view.findViewById(R.id.right_option_item_ll).setBackground(context.getResources().getDrawable(R.drawable.rounded_green_border));
                    view.findViewById(R.id.right_order_tv).setBackground(context.getResources().getDrawable(R.drawable.green_circle_bg));
                    ((TextView) view.findViewById(R.id.right_order_tv)).setTextColor(context.getResources().getColor(R.color.green_text_color));

                    if (leftSelected) {
                        resetTvStatus();
                        drawLinkLine();
                    }
                });
            }
            LayoutParams layoutParams = new LayoutParams(cellWidth + 80, cellHeight + 5);
            layoutParams.rightMargin = marginRight;
            layoutParams.topMargin = i * (cellHeight + marginBottom);
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
            addView(view, layoutParams);
            rightViews.add(view);
        }
    }

    /**
     * 重置textview选中状态 (原理：textview selector)
     */
    private void resetLeftTvStatus() {
        for (int j = 0; j < leftViews.size(); j++) {
            View view = leftViews.get(j);
            view.setSelected(false);
        }
    }

    private void resetRightTvStatus() {
        for (int j = 0; j < rightViews.size(); j++) {
            View view = rightViews.get(j);
            view.setSelected(false);
        }
    }

    /** Gives a left (or right) item back the look of a linked or an unlinked item. */
    private void restoreItem(View item, boolean left) {
        // The index is found by identity in the side's view list; the item counts as linked if any
        // current link uses that index on the same side.
        int index = (left ? leftViews : rightViews).indexOf(item);
        boolean linked = false;
        for (LinkLineBean bean : newLinkLineBeanList) {
            if (bean != null && (left ? bean.getLeftIndex() : bean.getRightIndex()) == index) {
                linked = true;
                break;
            }
        }
        item.findViewById(left ? R.id.left_option_item_ll : R.id.right_option_item_ll).setBackground(context.getResources().getDrawable(R.drawable.rounded_border_white_bg));
        TextView order = (TextView) item.findViewById(left ? R.id.left_order_tv : R.id.right_order_tv);
        order.setBackground(context.getResources().getDrawable(linked ? R.drawable.green_circle_bg : R.drawable.circle_bg));
        order.setTextColor(context.getResources().getColor(linked ? R.color.green_text_color : R.color.black));
    }

    private void resetTvStatus() {
        resetLeftTvStatus();
        resetRightTvStatus();
    }

    // 判断标准：所有要连接的对连线都完成了，连线数应等于左右两侧数量的最小值，并且左右两侧不能重复使用
    private boolean isAllRequiredLinksComplete(List<LinkLineBean> linkLineBeans) {
        int leftCount = leftList.size();
        int rightCount = rightList.size();

        int requiredLinkCount = Math.min(leftCount, rightCount);

        // With no items on one side the quiz never counts as complete, and the link count must
        // equal the smaller side exactly.
        if (requiredLinkCount <= 0 || linkLineBeans.size() != requiredLinkCount) {
            return false;
        }

        Set<Integer> usedLeftIndices = new HashSet<>();
        Set<Integer> usedRightIndices = new HashSet<>();

        for (LinkLineBean linkLineBean : linkLineBeans) {
            // drawLinkLine stores -1 when a view was not found; such a link, a null entry, or an
            // index used twice on either side fails the check, since Set.add returns false for a
            // repeat.
            if (linkLineBean == null
                    || linkLineBean.getLeftIndex() < 0
                    || linkLineBean.getRightIndex() < 0
                    || !usedLeftIndices.add(linkLineBean.getLeftIndex())
                    || !usedRightIndices.add(linkLineBean.getRightIndex())) {
                return false;
            }
        }

        // Only the smaller side must be fully covered, e.g. with 3 left and 4 right, left indices
        // 0, 1 and 2 must all appear while one right item stays free.
        if (leftCount <= rightCount) {
            for (int i = 0; i < leftCount; i++) {
                if (!usedLeftIndices.contains(i)) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < rightCount; i++) {
                if (!usedRightIndices.contains(i)) {
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isLinkQuizReadyToSubmit() {
        // Tells only whether the required links exist, not whether they are right.
        return newLinkLineBeanList != null && isAllRequiredLinksComplete(newLinkLineBeanList);
    }

    /**
     * 左点连右点
     */
    private void drawLinkLine() {
        if (tvLeftSelected == null || tvRightSelected == null) {
            return;
        }
        // Endpoints are the left item's right edge and the right item's left edge, each at its
        // vertical middle in this layout's coordinates, so the items must already be laid out.
        float startX = tvLeftSelected.getRight();
        float startY = (tvLeftSelected.getTop() + tvLeftSelected.getBottom()) / 2f;

        float endX = tvRightSelected.getLeft();
        float endY = (tvRightSelected.getTop() + tvRightSelected.getBottom()) / 2f;

        LogUtils.e(TAG, "startX:" + startX + ", startY:" + startY + ", endX:" + endX + ", endY:" + endY);
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        LogUtils.e(TAG, "before remove:" + linkLineBeanList);
        // Starts from the links as of the last dispatchDraw, which copies newLinkLineBeanList into
        // linkLineBeanList after painting.
        newLinkLineBeanList = new ArrayList<>();
        for (LinkLineBean bean : linkLineBeanList) {
            newLinkLineBeanList.add(bean);
        }

        // 重复的点删除
        Iterator iterator = newLinkLineBeanList.iterator();
        // Any existing link touching either chosen item's endpoint is dropped, so relinking an
        // item replaces its old line; matching is by exact float coordinates, which works because
        // each item has its own edge midpoint.
        while (iterator.hasNext()) {
            LinkLineBean bean = (LinkLineBean) iterator.next();
            if (bean == null) {
                continue;
            }
            if (startX == bean.getStartX() && startY == bean.getStartY()) {
                // 左侧已经连线了
                iterator.remove();
            } else if ((startX == bean.getEndX() && startY == bean.getEndY())) {
                // 左侧已经连线了
                iterator.remove();
            } else if (endX == bean.getStartX() && endY == bean.getStartY()) {
                // 右侧已经连线了
                iterator.remove();
            } else if (endX == bean.getEndX() && endY == bean.getEndY()) {
                // 右侧已经连线了
                iterator.remove();
            }
        }
        LogUtils.e(TAG, "after remove:" + newLinkLineBeanList);
        LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);
        // Indices are found by view identity and drive colouring, restoreItem and the completeness
        // check; each stays -1 if its view is not in the list.
        int leftIndex = -1;
        for (int i = 0; i < leftViews.size(); i++) {
            if (tvLeftSelected == leftViews.get(i)) {
                leftIndex = i;
                break;
            }
        }
        linkLineBean.setLeftIndex(leftIndex);
        int rightIndex = -1;
        for (int i = 0; i < rightViews.size(); i++) {
            if (tvRightSelected == rightViews.get(i)) {
                rightIndex = i;
                break;
            }
        }
        linkLineBean.setRightIndex(rightIndex);

        newLinkLineBeanList.add(linkLineBean);

        LogUtils.e(TAG, "after add:" + newLinkLineBeanList);

        // Picks are cleared before the completeness check and recolouring, so the next tap starts
        // a new pair.
        leftSelected = false;
        rightSelected = false;
        tvLeftSelected = null;
        tvRightSelected = null;

        // 全部连线完成后，禁止继续连线并发出通知
        if (isAllRequiredLinksComplete(newLinkLineBeanList)) {
            isEnabled = false;
            EventBus.getDefault().post(new LinkLineEvent(""));
        }

        // 用来记录连线后，左右两侧内容相应染色染色用
        List<Integer> leftIndexs = new ArrayList<>();
        List<Integer> rightIndexs = new ArrayList<>();

        // Every linked item gets a white box with a green number circle, which also removes the
        // green selection border.
        for (int i = 0; i < newLinkLineBeanList.size(); i++) {
            LinkLineBean bean = newLinkLineBeanList.get(i);
            int leftIndex1 = bean.getLeftIndex();
            int rightIndex1 = bean.getRightIndex();

            leftIndexs.add(leftIndex1);
            rightIndexs.add(rightIndex1);

            leftViews.get(leftIndex1).findViewById(R.id.left_option_item_ll).
                    setBackground(context.getResources().getDrawable(R.drawable.rounded_border_white_bg));
            leftViews.get(leftIndex1).findViewById(R.id.left_order_tv).
                    setBackground(context.getResources().getDrawable(R.drawable.green_circle_bg));
            ((TextView) leftViews.get(leftIndex1).findViewById(R.id.left_order_tv)).
                    setTextColor(context.getResources().getColor(R.color.green_text_color));

            rightViews.get(rightIndex1).findViewById(R.id.right_option_item_ll).
                    setBackground(context.getResources().getDrawable(R.drawable.rounded_border_white_bg));
            rightViews.get(rightIndex1).findViewById(R.id.right_order_tv).
                    setBackground(context.getResources().getDrawable(R.drawable.green_circle_bg));
            ((TextView) rightViews.get(rightIndex1).findViewById(R.id.right_order_tv)).
                    setTextColor(context.getResources().getColor(R.color.green_text_color));
        }
        // 去除染色
        for (int i = 0; i < leftViews.size(); i++) {
            if (!leftIndexs.contains(i)) { // 未连线
                leftViews.get(i).findViewById(R.id.left_option_item_ll).
                        setBackground(context.getResources().getDrawable(R.drawable.rounded_border_white_bg));
                leftViews.get(i).findViewById(R.id.left_order_tv).
                        setBackground(context.getResources().getDrawable(R.drawable.circle_bg));
                ((TextView) leftViews.get(i).findViewById(R.id.left_order_tv)).
                        setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        for (int i = 0; i < rightViews.size(); i++) {
            if (!rightIndexs.contains(i)) { // 未连线
                rightViews.get(i).findViewById(R.id.right_option_item_ll).
                        setBackground(context.getResources().getDrawable(R.drawable.rounded_border_white_bg));
                rightViews.get(i).findViewById(R.id.right_order_tv).
                        setBackground(context.getResources().getDrawable(R.drawable.circle_bg));
                ((TextView) rightViews.get(i).findViewById(R.id.right_order_tv)).
                        setTextColor(context.getResources().getColor(R.color.black));
            }
        }


        // Requests dispatchDraw, which paints the new set of lines.
        invalidate();

    }

    /**
     * 判断结果
     */
    public void verifyResult() {
        // Marks each link right or wrong first, so the flags read below are current; with no links
        // the loop never runs and true is reported.
        drawSelectedLinkLine();

        // 所有连线是否全部是正确的
        boolean isAllRight = true;
        for (LinkLineBean bean : newLinkLineBeanList) {
            if (!bean.isRight()) {
                isAllRight = false;
                break;
            }
        }

        if (onChoiceResultListener != null) {
            onChoiceResultListener.onResultSelected(isAllRight, newLinkLineBeanList);
        }

        invalidate();
    }

    /**
     * Reports the same way as verifyResult, but reuses the isRight flags already on the beans
     * without recomputing or recolouring.
     */
    public void getVerifyResult() {
        boolean isAllRight = true;
        for (LinkLineBean bean : newLinkLineBeanList) {
            if (!bean.isRight()) {
                isAllRight = false;
                break;
            }
        }

        if (onChoiceResultListener != null) {
            onChoiceResultListener.onResultSelected(isAllRight, newLinkLineBeanList);
        }
    }

    /**
     * 标记连线对错并按结果染色
     */
    private void drawSelectedLinkLine() {
        // contains relies on LinkLineBean.equals against expected lines built from current view
        // bounds, so a link is marked right only if that comparison matches one of them.
        List<LinkLineBean> resultList = getResultList();
        LogUtils.e(TAG, "resultList:" + resultList);

        for (int i = 0; i < newLinkLineBeanList.size(); i++) {
            newLinkLineBeanList.get(i).setRight(resultList.contains(newLinkLineBeanList.get(i)));
            // dispatchDraw passes these colour strings to Color.parseColor when it paints the
            // lines.
            newLinkLineBeanList.get(i).setColorString(newLinkLineBeanList.get(i).isRight() ? "#0FB371" : "#e92500");
            int leftIndex = newLinkLineBeanList.get(i).getLeftIndex();
            if (leftIndex >= 0 && leftIndex < leftViews.size()) {
                // 如果 leftIndex 对应的 View 存在于 leftViews 中，则执行以下操作
                leftViews.get(leftIndex).findViewById(R.id.left_order_tv).
                        setBackground(context.getResources().getDrawable(
                                newLinkLineBeanList.get(i).isRight() ? R.drawable.bg_link_line_green : R.drawable.bg_link_line_red));
            }
            int rightIndex = newLinkLineBeanList.get(i).getRightIndex();
            if (rightIndex >= 0 && rightIndex < rightViews.size()) {
                // 如果 rightIndex 对应的 View 存在于 rightViews 中，则执行以下操作
                rightViews.get(rightIndex).findViewById(R.id.right_order_tv).
                        setBackground(context.getResources().getDrawable(
                                newLinkLineBeanList.get(i).isRight() ? R.drawable.bg_link_line_green : R.drawable.bg_link_line_red));
            }

        }
    }

    /**
     * 获取正确结果答案
     */
    private List<LinkLineBean> getResultList() {
        // Builds one expected line for every left and right pair whose q_num values agree, with
        // endpoints computed as in drawLinkLine. For answers 12 and 21, right items 1 and 0 get
        // q_num 0 and 1, so the expected lines are left 0 to right 1 and left 1 to right 0.
        List<LinkLineBean> resultList = new ArrayList<>(size);

        for (int i = 0; i < leftViews.size(); i++) {
            float startX = leftViews.get(i).getRight();
            float startY = (leftViews.get(i).getTop() + leftViews.get(i).getBottom()) / 2f;

            IllustrationText left = leftList.get(i);
            for (int j = 0; j < rightList.size(); j++) {
                if (left.getQ_num() == rightList.get(j).getQ_num()) {
                    float endX = rightViews.get(j).getLeft();
                    float endY = (rightViews.get(j).getTop() + rightViews.get(j).getBottom()) / 2f;
                    resultList.add(new LinkLineBean(startX, startY, endX, endY));
                }
            }
        }

        return resultList;
    }

    /**
     * Inflates one left cell with no parent; the audio button, image and text each show only when
     * their field is non-empty, and the number circle shows position + 1, so the first item reads
     * 1.
     */
    private View generateLeftAudioView(IllustrationText illustrationText, int position) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.left_link_line_option_layout, null);
        AudioPlayerButton audioPlayerButton = (AudioPlayerButton) view1.findViewById(R.id.question_audio);
        ImageView imageView = (ImageView) view1.findViewById(R.id.question_iv);
        TextView textView = (TextView) view1.findViewById(R.id.question_tv);
        TextView orderTv = (TextView) view1.findViewById(R.id.left_order_tv);

        if (!TextUtils.isEmpty(illustrationText.getAudioUrl())) {
            audioPlayerButton.setVisibility(VISIBLE);
            audioPlayerButton.setListener(audioPlayListener);
            audioPlayerButton.setAudioUrl(illustrationText.getAudioUrl());
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setPlayDrawable(R.drawable.icon_voice);
            audioPlayerButton.setPauseDrawable(R.drawable.ic_pause);
        } else {
            audioPlayerButton.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(illustrationText.getUrl())) {
            imageView.setVisibility(VISIBLE);
            Glide.with(UpdateLinkLineView.this).load(illustrationText.getUrl()).into(imageView);
        } else {
            imageView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(illustrationText.getText())) {
            textView.setVisibility(VISIBLE);
            // Option text is rendered as HTML.
            textView.setText(Html.fromHtml(illustrationText.getText()));
        } else {
            textView.setVisibility(GONE);
        }

        orderTv.setText(String.valueOf(position + 1));

        return view1;
    }

    /**
     * Same as generateLeftAudioView, but uses the right-side layout and order ids.
     */
    private View generateRightAudioView(IllustrationText illustrationText, int position) {
        View view1 = LayoutInflater.from(context).inflate(R.layout.right_link_line_option_layout, null);
        AudioPlayerButton audioPlayerButton = (AudioPlayerButton) view1.findViewById(R.id.question_audio);
        ImageView imageView = (ImageView) view1.findViewById(R.id.question_iv);
        TextView textView = (TextView) view1.findViewById(R.id.question_tv);
        TextView orderTv = (TextView) view1.findViewById(R.id.right_order_tv);

        if (!TextUtils.isEmpty(illustrationText.getAudioUrl())) {
            audioPlayerButton.setVisibility(VISIBLE);
            audioPlayerButton.setListener(audioPlayListener);
            audioPlayerButton.setAudioUrl(illustrationText.getAudioUrl());
            audioPlayerButton.setTag("tag_audio_player_question");
            audioPlayerButton.setPlayDrawable(R.drawable.icon_voice);
            audioPlayerButton.setPauseDrawable(R.drawable.ic_pause);
        } else {
            audioPlayerButton.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(illustrationText.getUrl())) {
            imageView.setVisibility(VISIBLE);
            Glide.with(UpdateLinkLineView.this).load(illustrationText.getUrl()).into(imageView);
        } else {
            imageView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(illustrationText.getText())) {
            textView.setVisibility(VISIBLE);
            textView.setText(Html.fromHtml(illustrationText.getText()));
        } else {
            textView.setVisibility(GONE);
        }

        // 右侧序号用字母 A、B、C…
        orderTv.setText(String.valueOf((char) ('A' + position)));

        return view1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the lines lie over the item cells.
        super.dispatchDraw(canvas);
        LogUtils.e(TAG, "dispatchDraw");
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        if (newLinkLineBeanList == null) {
            newLinkLineBeanList = new ArrayList<>();
        }

        // 上一次的连线用透明色绘制
        for (LinkLineBean bean : linkLineBeanList) {
            if (bean == null) {
                continue;
            }
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            paint.setStrokeWidth(ScreenUtils.dip2px(context, 2));
            canvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), paint);
        }

        // 当前的连线按各自的颜色绘制
        for (LinkLineBean bean : newLinkLineBeanList) {
            if (bean == null) {
                continue;
            }
            Paint paint = new Paint();
            // Each current line uses its own colour string, which drawSelectedLinkLine sets to
            // green or red.
            paint.setColor(Color.parseColor(bean.getColorString()));
            paint.setStrokeWidth(ScreenUtils.dip2px(context, 2));
            canvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), paint);
        }


        // After painting, linkLineBeanList is synced to the current links; drawLinkLine copies it
        // as its starting set.
        linkLineBeanList.clear();
        for (LinkLineBean bean : newLinkLineBeanList) {
            linkLineBeanList.add(bean);
        }
    }

    /**
     * 重置
     */
    public void resetView(UserQuiz userQuiz) {
        // Removes all child views and clears every list and selection state before rebuilding,
        // which setData needs because it only appends.
        removeAllViews();

        allList.clear();
        leftList.clear();
        rightList.clear();

        leftViews.clear();
        rightViews.clear();

        if (linkLineBeanList != null) {
            linkLineBeanList.clear();
        }
        if (newLinkLineBeanList != null) {
            newLinkLineBeanList.clear();
        }
        leftSelected = false;
        rightSelected = false;
        tvLeftSelected = null;
        tvRightSelected = null;
        isEnabled = true;
        isClickable = true;

        setData(userQuiz);
    }

    private void setData(UserQuiz userQuiz) {
        // Rebuilds pass isClickable as true, so reloaded items get click listeners.
        setData(userQuiz, true);
    }

    /**
     * 设置音频播放接口
     */
    public void setAudioPlayerListener(LinkLineQuizFragment audioPlayListener) {
        // Both fragment types are stored as the same AudioPlayListener; call this before setData,
        // since the listener is given to audio buttons only when they are created.
        this.audioPlayListener = audioPlayListener;
    }

    public void setHMAudioPlayerListener(HMLinkLineQuizFragment audioPlayListener) {
        this.audioPlayListener = audioPlayListener;
    }

}
