/*
 * Lists the user's scored read-aloud sentences, coloring each row red, yellow or green by its last
 * score and offering playback of both the sample audio and the user's own recording. Playback runs
 * on background threads that swap a row's speaking icons and later restore them on the UI thread,
 * using the shared MediaPlayerUtil passed in. A GestureDetector is fed from each row's touch
 * listener. It records which row was touched and, on horizontal scrolling, stores that row and the
 * swipe direction in shared fields. Rebinding then shows the score panel on that row only after a
 * rightward swipe and hides it everywhere else.
 */
package com.example.bookreadmodule.adapters;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.example.bookreadmodule.entities.SpeakQuizBase;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

public class BookReadModuleSummaryListAdapter extends
        RecyclerView.Adapter<BookReadModuleSummaryListAdapter.BookReadSummaryListRecyclerViewHolder> {

    private static final String TAG = "BookReadSummaryListAdapter";
    /**
     * Held by reference, so getItemCount and every bind read the caller's list directly.
     */
    private List<SpeakQuizBase> res;
    /**
     * An Activity rather than a plain Context, because background threads post icon changes
     * through its runOnUiThread.
     */
    private Activity mContext;
    private MediaPlayerUtil mediaPlayerUtil;
    //用于标记左滑滑出视图的位置
    private int scrollPosition = -1;
    /**
     * True after a leftward swipe, which hides the panel, and false after a rightward one, which
     * shows it. It is read only for the row at scrollPosition.
     */
    private boolean isFlag = false;
    private int touchPosition = -1;//用于记录手指按下的位置
    private GestureDetector mGestureDetector = null;//定义手势识别器监听左右滑动

    /**
     * The detector is built once here, and all rows share it and the touch state it updates.
     */
    public BookReadModuleSummaryListAdapter(Activity context, List<SpeakQuizBase> options, MediaPlayerUtil currentMediaPlayer) {
        res = options;
        this.mContext = context;
        mediaPlayerUtil = currentMediaPlayer;
        //初始化手势识别器
        mGestureDetector = new GestureDetector(context,new MyOnGestureListener());
    }

    @Override
    public BookReadSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.book_read_module_recycle_view_book_read_summry_list_item_layout, parent, false);

        return new BookReadSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookReadSummaryListRecyclerViewHolder holder, final int position) {
        final SpeakQuizBase speakQuizBase = res.get(position);

        //0～59分
        //60～89分
        //90以上
        int score = speakQuizBase.getLastScore();
        //初始化为badcase
        holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));
        // Every face is hidden first, so a recycled row never keeps a face left from the row it
        // showed before.
        holder.smile_face.setVisibility(View.GONE);
        holder.normal_face.setVisibility(View.GONE);
        holder.cry_face.setVisibility(View.GONE);
        holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));

        holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));

        // Score bands: 0 to 59 is red with the crying face, 60 to 89 yellow with the neutral face,
        // and 90 or more green with the smiling face. For example, 75 passes only the second test.
        // A negative score matches no band and keeps the red defaults above with every face
        // hidden.
        if(score >= 0 && score < 60){
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));
            holder.smile_face.setVisibility(View.GONE);
            holder.normal_face.setVisibility(View.GONE);
            holder.cry_face.setVisibility(View.VISIBLE);
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.wrong_text_color));

            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.wrong_text_color));
        }

        if(score >= 60 && score < 90){
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_text_color));
            holder.smile_face.setVisibility(View.GONE);
            holder.normal_face.setVisibility(View.VISIBLE);
            holder.cry_face.setVisibility(View.GONE);
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.yellow_text_color));
            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_text_color));
        }

        if(score >= 90){
            holder.left_linear_color.setBackgroundColor(mContext.getResources().getColor(R.color.green_text_color));
            holder.smile_face.setVisibility(View.VISIBLE);
            holder.normal_face.setVisibility(View.GONE);
            holder.cry_face.setVisibility(View.GONE);
            holder.sentence_text_view.setTextColor(mContext.getResources().getColor(R.color.green_text_color));
            holder.show_score_linear.setBackgroundColor(mContext.getResources().getColor(R.color.green_text_color));
        }

        holder.sentence_text_view.setText(speakQuizBase.getQuiz().getText());
        // The number gets the 分 suffix in every band, so 85 shows as "85分".
        holder.score_text_view.setText(speakQuizBase.getLastScore() + "分");

        holder.sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speaking icon replaces the idle one at once. The background work below is
                // what puts the idle icon back.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                // The outer thread does the timing and the inner one does the load, so the wait
                // starts at once and runs alongside loading rather than after it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //播放声音
                                    try {
                                        mediaPlayerUtil.loadMedia(speakQuizBase.getQuiz().getAudioUrl());
                                    }catch (Exception e){
                                        // After a failed load the player is released and the
                                        // sample icons are reset at once.
                                        LoggerHelper.e(TAG, "load sample audio failed: " + e);
                                        try{
                                            mediaPlayerUtil.release();
                                        }catch (IllegalStateException illegalStateException){
                                            illegalStateException.printStackTrace();
                                        }
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }
                            }).start();
                            // 取到音频时间
                            String duration = speakQuizBase.getQuiz().getAudioDuration();
                            // Sleeps for the clip's stated length as parsed by getMyTime. A null
                            // or unparsable duration throws here and lands in the catch below,
                            // which restores the icons straight away.
                            Thread.sleep(getMyTime(duration));
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });

                        } catch (Exception e) {
                            // Any failure in the timing path, including an interrupted sleep,
                            // resets the icons on the UI thread.
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }).start();
            }
        });

        // Uses the same two-thread pattern as the sample button, but for the user's own recording,
        // whose address joins a fixed host prefix with getUserAudioUrl through ServiceHost.of.
        holder.my_audio_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.user_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.user_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //播放声音
                                    try {
                                        mediaPlayerUtil.loadMedia(ServiceHost.of("https://audio.example//"+speakQuizBase.getUserAudioUrl()));
                                    }catch (Exception e){
                                        try{
                                            // Only an IllegalStateException from release resets
                                            // the icons from this branch. Otherwise they wait for
                                            // the timer below.
                                            mediaPlayerUtil.release();
                                        }catch (IllegalStateException illegalStateException){
                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                }
                            }).start();

                            // A fixed 3000 ms wait, so the icons return three seconds after the
                            // tap whatever the recording's length.
                            Thread.sleep(3000);
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }).start();
            }
        });

        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        // The listener only taps the event stream to feed the detector and to note which row was
        // touched.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LoggerHelper.e(TAG, "123:"+position);
                //记录手指按下的位置
                touchPosition = position;
                //调用手势识别器
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });

        //item的跟进左滑更新显示score的布局layout
        if(position == scrollPosition){
            // For the row last swiped, isFlag true (a leftward swipe) hides the score panel and
            // false (a rightward swipe) shows it.
            if(isFlag){
                holder.show_score_linear.setVisibility(View.GONE);
            }else{
                holder.show_score_linear.setVisibility(View.VISIBLE);
            }
        }else{
            // Every other row hides the panel, so at most one panel is open at a time.
            holder.show_score_linear.setVisibility(View.GONE);
        }
    }

    /**
     * 实现左右滑动的手势识别监听类
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener{
        /**
         * onScroll fires repeatedly while the finger moves. distanceX is the previous x minus the
         * current x, so a negative value means the finger moved right. Each call rebinds the whole
         * list through updateLeftScore.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LoggerHelper.e(TAG, getActionName(e1.getAction())+"distanceX:"+distanceX);

            if (distanceX < 0) {
                //当手指从左向右滑动
                //更新被滑动的位置
                updateLeftScore(touchPosition, false);
            }
            if (distanceX > 0) {
                //当手指从右向左滑动
                //更新被滑动的位置
                updateLeftScore(touchPosition, true);
            }
            // Returning true marks the scroll as handled by the detector. The row's touch listener
            // still returns false.
            return true;
        }
    }

    /**
     * Names only down, move and up for the log line. Any other action yields an empty string.
     */
    private String getActionName(int action) {
        String name = "";
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                name = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                name = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_UP:
                name = "ACTION_UP";
                break;
        }
        return name;
    }

    /**
     * 刷新数据
     */
    private void updateLeftScore(int lastPosition, boolean isFlag) {
        // Updates the shared swipe state and rebinds all rows, so the panel moves from any
        // previously swiped row to this one.
        this.scrollPosition = lastPosition;
        this.isFlag = isFlag;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return res.size();
    }

    /**
     * Holds one row's views. The three face glyphs and the two speaking icons use
     * IconFontConfig.iconfont, and the two idle icons use iconfont3, so their text draws as icons.
     */
    class BookReadSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sample_layout;
        RelativeLayout my_audio_relative;
        TextView smile_face;
        TextView cry_face;
        TextView normal_face;
        TextView sentence_text_view;
        TextView sample_icon_text_view_speak_in;
        TextView sample_icon_text_view_speak_out;
        TextView user_icon_text_view_speak_in;
        TextView user_icon_text_view_speak_out;
        LinearLayout left_linear_color;
        LinearLayout show_score_linear;
        TextView score_text_view;

        public BookReadSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            sample_layout = (RelativeLayout) itemView.findViewById(R.id.sample_layout);
            my_audio_relative = (RelativeLayout) itemView.findViewById(R.id.my_audio_relative);
            smile_face = (TextView) itemView.findViewById(R.id.smile_face);
            smile_face.setTypeface(IconFontConfig.iconfont);
            cry_face = (TextView) itemView.findViewById(R.id.cry_face);
            cry_face.setTypeface(IconFontConfig.iconfont);
            normal_face = (TextView) itemView.findViewById(R.id.normal_face);
            normal_face.setTypeface(IconFontConfig.iconfont);
            sentence_text_view = (TextView) itemView.findViewById(R.id.sentence_text_view);
            sample_icon_text_view_speak_in = (TextView) itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            sample_icon_text_view_speak_out = (TextView) itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
            user_icon_text_view_speak_in = (TextView) itemView.findViewById(R.id.user_icon_text_view_speak_in);
            user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            user_icon_text_view_speak_out = (TextView) itemView.findViewById(R.id.user_icon_text_view_speak_out);
            user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            left_linear_color = (LinearLayout) itemView.findViewById(R.id.left_linear_color);
            show_score_linear = (LinearLayout) itemView.findViewById(R.id.show_score_linear);
            score_text_view = (TextView) itemView.findViewById(R.id.score_text_view);
        }
    }

    /**
     * The fields between ':' are read in base 60, the last as seconds. "01:02.5" gives 62500 ms.
     * With no ':' the whole string is parsed as seconds: "4" gives 4000.
     * Fractions of a millisecond are truncated.
     */
    private int getMyTime(String duration){
        // all ':'-separated fields combined into seconds, then converted to milliseconds
        double seconds = 0;
        // Each field multiplies the running total by 60 before adding itself. For example,
        // "1:00:05" gives 1, then 60, then 3605 seconds, which is 3605000 ms.
        for (String dd : duration.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(dd);
        }
        double myTime = seconds*1000;
        // By Java's narrowing rule, a result above Integer.MAX_VALUE (roughly 596 hours) saturates
        // at that value instead of wrapping.
        return (int)myTime;
    }

    /**
     * There is only one view type: every row gets RecyclerView's default, 0.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }
}
