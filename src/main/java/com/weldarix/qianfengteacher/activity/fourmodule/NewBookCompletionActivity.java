/*
 * Shows a per-student table of which books of a chosen lesson are finished. Picking a lesson in
 * the unit spinner stores its ids and starts a load. An id ending in "-s-q" fetches a scenario
 * summary and, when a speaking lesson id came with it, a book-read summary as well; any other id
 * fetches only the book-read summary. Each successful load ends in setStudentCompletionTable,
 * which rebuilds the shared header row, per-row flags and count fields and hands the rows to a
 * column-oriented table adapter. A failed first load swaps the table for the empty view.
 */
package com.weldarix.qianfengteacher.activity.fourmodule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldarix.qianfengteacher.R;
import com.weldarix.qianfengteacher.activity.base.BaseActivity;
import com.weldarix.qianfengteacher.callback.base.Callback;
import com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract;
import com.weldarix.qianfengteacher.data.Client.ScenarioSubLesson;
import com.weldarix.qianfengteacher.data.Client.UserLesson;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadEntries;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyBookReadEntry;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryData;
import com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyTeacherSummaryEntry;
import com.weldarix.qianfengteacher.model.AccuracyAnalysisModel;
import com.weldarix.qianfengteacher.utils.other_related.ActivityUtil;
import com.weldarix.qianfengteacher.widget.UnitSpinnerLayout;
import com.weldarix.qianfengteacher.widget.WheelPicker.WheelPickerOnClickListener;
import com.weldarix.qianfengteacher.widget.tabellayout.FreeScrollView;
import com.weldarix.qianfengteacher.widget.tabellayout.QFTableLayout;
import com.weldarix.qianfengteacher.widget.tabellayout.TableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewBookCompletionActivity extends BaseActivity implements WheelPickerOnClickListener{

    private String mClassId;
    private String mBookId;
    /**
     * Finished-lesson count for the row being built. It is reset to zero for each student and
     * raised once per finished, non-hidden lesson, so a book with two finished lessons adds 2.
     */
    private int mCurrentCompleted;
    /**
     * Book-read rows from loadTeacherSummary. Loads replace this reference rather than filling it,
     * so the object can change between calls.
     */
    private List<AccuracyBookReadEntry> bookReadEntryList = new ArrayList<>();
    /**
     * Scenario rows from loadTeacherScenarioSummary, read only while isEndLetterQ is false.
     */
    private List<AccuracyTeacherSummaryEntry> summaryEntryList = new ArrayList<>();

    private QFTableLayout completionTable;
    private FreeScrollView completionFreeScrollView;
    private RelativeLayout emptyRecordLayout;
    private UnitSpinnerLayout unitSpinnerLayout;
    private String selectedText;
    private String selectedLessonId;
    private String speakingLessonId;
    /**
     * Flag cells for the current row only, indexed by header column minus 2. It is cleared for
     * each student and copied into that student's row with addAll.
     */
    private List<String> isFinishedList = new ArrayList<>();
    /**
     * Header row: two fixed cells, then one root book name per column in first-seen order. The
     * same object becomes the table's first row, and its size is the column count.
     */
    private List<String> firstRowList = new ArrayList<>();
    /**
     * True when the picked lesson id does not end in "-s-q", so rows come from bookReadEntryList;
     * false selects rows from summaryEntryList.
     */
    private boolean isEndLetterQ = false;

    @Override
    public void initIconFont() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_new_book_completion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViews() {
        ActivityUtil.setCustomActionBarWithLeftAndRightColor(this,"总体完成情况统计",R.color.white,R.color.black,false,null);
        completionTable = (QFTableLayout) findViewById(R.id.completion_table);
        emptyRecordLayout = (RelativeLayout) findViewById(R.id.empty_record_layout);
        completionFreeScrollView = (FreeScrollView) findViewById(R.id.completion_freescrollview);
        unitSpinnerLayout = (UnitSpinnerLayout) findViewById(R.id.unit_spinner);

        // The empty view starts hidden and is shown only once a load fails or returns nothing.
        emptyRecordLayout.setVisibility(View.GONE);
        unitSpinnerLayout.setLevelThreeVisibility();
    }

    @Override
    public void initData() {
        mClassId = getIntent().getStringExtra("cid");
        mBookId = getIntent().getStringExtra("lid");

        // Without a book id the spinner is never loaded with lessons.
        if (!TextUtils.isEmpty(mBookId)) {
            unitSpinnerLayout.loadLessonData(mBookId);
        }
    }

    @Override
    public void initOnClickListener() {

    }

    @Override
    public void onWheelPickerClickOK(String selectText, Object selectItemData, int wheelPickerType) {
        // The spinner resolves the pick and reports the lesson id, its text and a speaking lesson
        // id through the callback; every OK starts a fresh load.
        unitSpinnerLayout.twoWheelPickerClickOK(selectText, selectItemData, wheelPickerType, new UnitSpinnerLayout.TwoSpinnerClickCallback() {
            @Override
            public void getClickResult(String selectedLessonId, String selectedText, String speakingLessonId) {
                NewBookCompletionActivity.this.selectedLessonId = selectedLessonId;
                NewBookCompletionActivity.this.selectedText = selectedText;
                NewBookCompletionActivity.this.speakingLessonId = speakingLessonId;
                getTeacherScenarioSummaryData();
            }
        });
    }

    @Override
    public void onWheelPickerClickCancel(String clickText) {
        unitSpinnerLayout.wheelPickerClickCancel(clickText);
    }

    private void getTeacherScenarioSummaryData() {
        // endsWith on a null id would throw, so the spinner callback must have set a non-null
        // lesson id before this runs.
        final String lessonId = selectedLessonId;

        if (lessonId.endsWith("-s-q")) {
            isEndLetterQ = false;
            AccuracyAnalysisModel.getInstance()
                    .loadTeacherScenarioSummary(mClassId, lessonId, new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            AccuracyTeacherSummaryData summaryData = (AccuracyTeacherSummaryData) o;
                            if (summaryData.getData() != null) {
                                if (summaryEntryList != null) {
                                    summaryEntryList.clear();
                                    // The old list is emptied first, then replaced by the returned
                                    // entries, or by a new empty list when the entries are null.
                                    summaryEntryList = summaryData.getData().getEntries() != null ? summaryData.getData().getEntries() : new ArrayList<AccuracyTeacherSummaryEntry>();
                                }
                                if (bookReadEntryList != null) {
                                    // Stale read entries are dropped, so a pick without a speaking
                                    // lesson shows scenario data only.
                                    bookReadEntryList.clear();
                                }
                            } else {
                                summaryEntryList = new ArrayList<>();
                                bookReadEntryList = new ArrayList<>();
                            }
                            // With a speaking lesson id the table is drawn only after the second
                            // load returns; otherwise it is drawn now.
                            if (!TextUtils.isEmpty(speakingLessonId)) {
                                getTeacherSummary(speakingLessonId);
                            } else {
                                setStudentCompletionTable();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String errorMsg) {
                            // A failed load hides the table and shows the empty view; the lists
                            // keep their previous content.
                            emptyRecordLayout.setVisibility(View.VISIBLE);
                            completionFreeScrollView.setVisibility(View.GONE);
                        }
                    });

        } else {
            isEndLetterQ = true;
            AccuracyAnalysisModel.getInstance()
                    .loadTeacherSummary(mClassId, lessonId, new Callback() {
                        @Override
                        public void onSuccess(Object o) {
                            AccuracyBookReadEntries acuBookReadEntries = (AccuracyBookReadEntries) o;
                            // A null or empty entry list resets both lists and redraws, so the
                            // empty view replaces the table from the previous pick.
                            if (acuBookReadEntries.getEntries() != null && !acuBookReadEntries.getEntries().isEmpty()) {

                                if (bookReadEntryList != null) {
                                    bookReadEntryList.clear();
                                    // summaryEntryList keeps its old content here, but the table
                                    // ignores it while isEndLetterQ is true.
                                    bookReadEntryList = acuBookReadEntries.getEntries();
                                    setStudentCompletionTable();
                                }
                            } else {
                                summaryEntryList = new ArrayList<>();
                                bookReadEntryList = new ArrayList<>();
                                setStudentCompletionTable();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, String errorMsg) {
                            emptyRecordLayout.setVisibility(View.VISIBLE);
                            completionFreeScrollView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Second stage of a scenario pick: loads book-read entries for the speaking lesson so
     * processCommonData can merge them into each scenario student's row by sid.
     */
    private void getTeacherSummary(String lessonId) {
        AccuracyAnalysisModel.getInstance()
                .loadTeacherSummary(mClassId, lessonId, new Callback() {
                    @Override
                    public void onSuccess(Object o) {
                        AccuracyBookReadEntries acuBookReadEntries = (AccuracyBookReadEntries) o;

                        if (bookReadEntryList != null) {
                            bookReadEntryList.clear();
                            bookReadEntryList = acuBookReadEntries.getEntries() != null ? acuBookReadEntries.getEntries() : new ArrayList<AccuracyBookReadEntry>();
                            setStudentCompletionTable();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // On failure the table is still drawn, from the scenario entries alone,
                        // because bookReadEntryList was already emptied or replaced in the first
                        // stage.
                        setStudentCompletionTable();
                    }
                });
    }

    /**
     * Builds one row per student: name, a finished/total cell, then one flag per header book
     * column. The header grows while the rows are built, so its final size sets the column count.
     */
    private void setStudentCompletionTable() {
        // Both lists empty means nothing to draw; otherwise the table is shown even if the mode's
        // own list is empty, leaving only the header.
        if ((summaryEntryList == null || summaryEntryList.isEmpty()) && (bookReadEntryList == null || bookReadEntryList.isEmpty())) {
            emptyRecordLayout.setVisibility(View.VISIBLE);
            completionFreeScrollView.setVisibility(View.GONE);
        } else {
            emptyRecordLayout.setVisibility(View.GONE);
            completionFreeScrollView.setVisibility(View.VISIBLE);
            final List<List<String>> tableDataList = new ArrayList<>();

            // The header is reset to its two fixed cells on every redraw, so books from the
            // previous pick disappear.
            if (firstRowList != null && !firstRowList.isEmpty()) {
                firstRowList.clear();
            }
            // The escaped backslash makes the first header cell read Name\Unit.
            firstRowList.add("Name\\Unit");
            firstRowList.add("完成度");
            if (!isEndLetterQ) {
                if (summaryEntryList != null && !summaryEntryList.isEmpty()) {
                    for (AccuracyTeacherSummaryEntry entry : summaryEntryList) {
                        mCurrentCompleted = 0;
                        if (isFinishedList != null && !isFinishedList.isEmpty()) {
                            isFinishedList.clear();
                        }

                        List<String> nameList = new ArrayList<>();
                        //name
                        nameList.add(entry.getStudent().getName());

                        processCommonData(entry);

                        // The denominator is the number of book columns at this moment, so it
                        // grows as later students bring new books. For example, the first student
                        // with books A and B gets a cell such as 1/2; a second student who adds C
                        // gets x/3, while the first row keeps 1/2.
                        nameList.add(mCurrentCompleted + "/" + (firstRowList.size() - 2));
                        // addAll copies the flag values, which is needed because isFinishedList is
                        // cleared for the next student.
                        nameList.addAll(isFinishedList);

                        tableDataList.add(nameList);
                    }
                }
            } else {
                if (bookReadEntryList != null && !bookReadEntryList.isEmpty()) {
                    for (AccuracyBookReadEntry readEntry : bookReadEntryList) {
                        mCurrentCompleted = 0;

                        if (isFinishedList != null && !isFinishedList.isEmpty()) {
                            isFinishedList.clear();
                        }

                        List<String> nameList = new ArrayList<>();
                        nameList.add(readEntry.getStudent().getName());

                        // Same hide-tag and header logic as processCommonData, applied to the
                        // book-read entry alone.
                        List<UserLesson> mSubLessons = readEntry.getLessonResult().getSubLessons();
                        if (mSubLessons != null && !mSubLessons.isEmpty()) {

                            for (UserLesson mSubLesson : mSubLessons) {
                                // lessons tagged "hide##1" are left out of the table
                                boolean isNeedHide = false;
                                if (mSubLesson.getLessonInfo().getTags() != null && !mSubLesson.getLessonInfo().getTags().isEmpty()) {
                                    for (String tag : mSubLesson.getLessonInfo().getTags()) {
                                        if ("hide##1".equals(tag)) {
                                            isNeedHide = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isNeedHide) {
                                    // The header gets each root book name once, and the flag is
                                    // placed under that book's header column.
                                    if (!firstRowList.contains(mSubLesson.getLessonInfo().getRootBookName())) {
                                        firstRowList.add(mSubLesson.getLessonInfo().getRootBookName());
                                    }

                                    if (mSubLesson.isFinished()) {
                                        mCurrentCompleted = mCurrentCompleted + 1;
                                    }
                                    setFinishedFlag(mSubLesson.getLessonInfo().getRootBookName(), mSubLesson.isFinished());
                                }
                            }
                        }

                        // As in the scenario branch, the total counts only the book columns known
                        // when this student is reached.
                        nameList.add(mCurrentCompleted + "/" + (firstRowList.size() - 2));

                        nameList.addAll(isFinishedList);

                        tableDataList.add(nameList);
                    }
                }
            }

            // The header goes in as the first row. It is the firstRowList object itself, so
            // getColumnCount reads its final size.
            tableDataList.add(0, firstRowList);

            if (!tableDataList.isEmpty()) {
                completionTable.setAdapter(new TableAdapter() {
                    @Override
                    public int getColumnCount() {
                        // Every row is read against this width; rows with fewer cells are padded
                        // in getColumnContent.
                        return firstRowList.size();
                    }

                    // A row shorter than getColumnCount() shows an empty cell for the missing
                    // columns.
                    @Override
                    public String[] getColumnContent(int columnIndex) {
                        // One cell per row, with the header's cell at index 0.
                        String[] mStrings = new String[tableDataList.size()];
                        for (int i = 0; i < mStrings.length; i++) {
                            List<String> row = tableDataList.get(i);
                            mStrings[i] = columnIndex < row.size() ? row.get(columnIndex) : "";
                        }
                        return mStrings;
                    }
                });
            }
        }
    }

    /**
     * Adds one student's books to the shared header, flags and count. Books from matching read
     * entries are added first, then the scenario sub-lessons' books; each flag is placed under its
     * book's header column. Nothing is added when the scenario entry has no sub-lessons.
     */
    private void processCommonData(AccuracyTeacherSummaryEntry entry) {
        // Scenario students with no sub-lessons get no book cells, not even from matching read
        // entries, so their row holds only a name and a count.
        if (entry.getLessonResult() != null) {
            if (entry.getLessonResult().getSubLessons() != null && !entry.getLessonResult().getSubLessons().isEmpty()) {

                if (bookReadEntryList != null && !bookReadEntryList.isEmpty()) {

                    for (AccuracyBookReadEntry readEntry : bookReadEntryList) {
                        // Read entries are joined to the scenario student by sid. Every matching
                        // entry adds its books and sets their flags.
                        if (entry.getStudent().getSid().equals(readEntry.getStudent().getSid())) {
                            List<UserLesson> mSubLessons = readEntry.getLessonResult().getSubLessons();
                            if (mSubLessons != null && !mSubLessons.isEmpty()) {

                                for (UserLesson mSubLesson : mSubLessons) {
                                    boolean isNeedHide = false;
                                    if (mSubLesson.getLessonInfo().getTags() != null && !mSubLesson.getLessonInfo().getTags().isEmpty()) {
                                        for (String tag : mSubLesson.getLessonInfo().getTags()) {
                                            if ("hide##1".equals(tag)) {
                                                isNeedHide = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!isNeedHide) {
                                        if (!firstRowList.contains(mSubLesson.getLessonInfo().getRootBookName())) {
                                            firstRowList.add(mSubLesson.getLessonInfo().getRootBookName());
                                        }

                                        if (mSubLesson.isFinished()) {
                                            mCurrentCompleted = mCurrentCompleted + 1;
                                        }
                                        setFinishedFlag(mSubLesson.getLessonInfo().getRootBookName(), mSubLesson.isFinished());
                                    }
                                }
                            }
                        }
                    }
                }

                // Collections.sort reorders the entry's own list in place, so the entry keeps this
                // order afterwards.
                List<ScenarioSubLesson> subLessonList = entry.getLessonResult().getSubLessons();
                Collections.sort(subLessonList, new Comparator<ScenarioSubLesson>() {
                    @Override
                    public int compare(ScenarioSubLesson mSubLesson, ScenarioSubLesson otherSubLesson) {
                        String mMainIndex = mSubLesson.getScenarioLessonInfo().getRootBookSort();
                        String otherMainIndex = otherSubLesson.getScenarioLessonInfo().getRootBookSort();

                        if (!TextUtils.isEmpty(mMainIndex) && !TextUtils.isEmpty(otherMainIndex)) {
                            // Sort values are compared as decimal ints, so "2" comes before "10".
                            // A non-numeric value makes parseInt throw NumberFormatException.
                            int mMainIndexInt = Integer.parseInt(mMainIndex);
                            int otherMainIndexInt = Integer.parseInt(otherMainIndex);
                            if (mMainIndexInt > otherMainIndexInt) {
                                return 1;
                            }
                            if (mMainIndexInt == otherMainIndexInt) {
                                return 0;
                            }
                        }
                        // An empty sort value is ordered after any non-empty one; two empty
                        // values are equal.
                        if (TextUtils.isEmpty(mMainIndex) && TextUtils.isEmpty(otherMainIndex)) {
                            return 0;
                        }
                        if (TextUtils.isEmpty(mMainIndex)) {
                            return 1;
                        }
                        // Reached when the first value is numerically smaller, or when only the
                        // second is empty.
                        return -1;
                    }
                });

                // Scenario books are appended after the books already in the header, in ascending
                // sort order; a book already present keeps its column.
                for (ScenarioSubLesson subLesson : subLessonList) {
                    ScenarioLessonAbstract lessonInfo = subLesson.getScenarioLessonInfo();

                    boolean isNeedHide = false;
                    if (lessonInfo.getTags() != null && !lessonInfo.getTags().isEmpty()) {
                        for (String tag : lessonInfo.getTags()) {
                            if ("hide##1".equals(tag)) {
                                isNeedHide = true;
                                break;
                            }
                        }
                    }
                    if (!isNeedHide) {
                        if (!firstRowList.contains(lessonInfo.getRootBookName())) {
                            firstRowList.add(lessonInfo.getRootBookName());
                        }
                        // The finished state comes from the scenario lesson info here, not from
                        // the sub-lesson as in the read-entry loops.
                        if (lessonInfo.isFinished()) {
                            mCurrentCompleted = mCurrentCompleted + 1;
                        }
                        setFinishedFlag(lessonInfo.getRootBookName(), lessonInfo.isFinished());
                    }
                }
            }
        }
    }

    /**
     * Puts the flag under the header column of the root book. A book with several lessons shows
     * "true" only when all of them are finished.
     */
    private void setFinishedFlag(String rootBookName, boolean finished) {
        // Subtracting 2 skips the name and count columns. The book must already be in the header,
        // which every caller ensures; otherwise indexOf gives -1 and the index would be -3.
        int index = firstRowList.indexOf(rootBookName) - 2;
        // Pads with empty cells up to this column. With header [Name, count, A, B, D], a first
        // flag for D gives index 2 and pads the list to three "" cells before setting the last
        // one.
        while (isFinishedList.size() <= index) {
            isFinishedList.add("");
        }
        // A cell set to "false" stays false. For one book's lessons finished true, false, true,
        // the cell goes "true", then "false", and stays "false".
        if (TextUtils.isEmpty(isFinishedList.get(index)) || !finished) {
            isFinishedList.set(index, String.valueOf(finished));
        }
    }
}
