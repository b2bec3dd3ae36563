/*
 * Lists spoken quiz items with the user's last score, colours each row by score band, and lets the
 * user replay the sample audio or their own recording. Each replay tap swaps the row's speaker
 * icons, then starts a worker thread. That worker starts another thread to load the audio into the
 * one shared MediaPlayerUtil, sleeps for a set time, and restores the icons through runOnUiThread.
 * A horizontal scroll on a row goes through the shared GestureDetector to MyOnGestureListener.
 * That listener records the touched row and a show or hide flag in scrollPosition and isFlag, and
 * rebinds every row, so at most one row shows its score panel.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.SpeakQuizBase;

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

import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.serviceapi.ServiceHost;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.List;

/**
 * @ClassName: BookReadSummaryListAdapter
 * @Description: 录音回顾页面，题目列表发音回顾
 */
public class BookReadSummaryListAdapter extends RecyclerView.Adapter<BookReadSummaryListAdapter.BookReadSummaryListRecyclerViewHolder> {
    private final static String TAG = "BookReadSummaryListAdapter";

    private List<SpeakQuizBase> res;
    /**
     * Held as an Activity so that worker threads can post icon changes back with runOnUiThread.
     */
    private Activity mContext;

    /**
     * One player shared by all rows. Every tap calls loadMedia on it from a new thread, and a
     * failed load releases it.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    /**
     * The single row whose score panel can be shown. -1 matches no adapter position, so at first
     * every panel is hidden.
     */
    private int scrollPosition = -1;
    /**
     * For the scrollPosition row, true hides the score panel and false shows it.
     */
    private boolean isFlag = false;

    /**
     * Set by the row's touch listener before the event reaches the detector, so onScroll knows
     * which row is being dragged.
     */
    private int touchPosition = -1;

    /**
     * One detector for all rows. Each row's touch listener passes its events into it.
     */
    private GestureDetector mGestureDetector = null;


    public BookReadSummaryListAdapter(Activity mContext, List<SpeakQuizBase> res, MediaPlayerUtil mediaPlayerUtil) {
        this.res = res;
        this.mContext = mContext;
        this.mediaPlayerUtil = mediaPlayerUtil;

        mGestureDetector = new GestureDetector(mContext, new MyOnGestureListener());

    }

    @Override
    public BookReadSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_view_book_read_summry_list_item_layout, parent, false);
        return new BookReadSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BookReadSummaryListRecyclerViewHolder holder, final int position) {
        final SpeakQuizBase speakQuizBase = res.get(position);
        int lastScore = speakQuizBase.getLastScore();

        // Starts every row from the low-score look, because holders are recycled. A negative score
        // matches none of the bands below, so for example -1 keeps all three faces hidden and the
        // colours red.
        holder.left_linear_color.setBackgroundColor(this.mContext.getResources().getColor(R.color.wrong_text_color));
        holder.smile_face.setVisibility(View.GONE);
        holder.normal_face.setVisibility(View.GONE);
        holder.cry_face.setVisibility(View.GONE);
        holder.sentence_text_view.setTextColor(this.mContext.getResources().getColor(R.color.wrong_text_color));
        holder.show_score_linear.setBackgroundColor(this.mContext.getResources().getColor(R.color.wrong_text_color));


        // The bands are 0–59 for the crying face, 60–89 for the neutral face in yellow, and 90 and
        // up for the smiling face in green. For example, 75 gets the yellow styling.
        if (lastScore >= 0 && lastScore < 60) {
            //哭脸
            holder.left_linear_color.setBackgroundColor(this.mContext.getResources().getColor(R.color.wrong_text_color));
            holder.smile_face.setVisibility(View.GONE);
            holder.normal_face.setVisibility(View.GONE);
            holder.cry_face.setVisibility(View.VISIBLE);
            holder.sentence_text_view.setTextColor(this.mContext.getResources().getColor(R.color.wrong_text_color));
            holder.show_score_linear.setBackgroundColor(this.mContext.getResources().getColor(R.color.wrong_text_color));

        }
        if (lastScore >= 60 && lastScore < 90) {
            //正常脸，左侧黄色
            holder.left_linear_color.setBackgroundColor(this.mContext.getResources().getColor(R.color.yellow_text_color));
            holder.smile_face.setVisibility(View.GONE);
            holder.normal_face.setVisibility(View.VISIBLE);
            holder.cry_face.setVisibility(View.GONE);
            holder.sentence_text_view.setTextColor(this.mContext.getResources().getColor(R.color.yellow_text_color));
            holder.show_score_linear.setBackgroundColor(this.mContext.getResources().getColor(R.color.yellow_text_color));
        }

        if (lastScore >= 90) {
            //笑脸，左侧绿色
            holder.left_linear_color.setBackgroundColor(this.mContext.getResources().getColor(R.color.green_text_color));
            holder.smile_face.setVisibility(View.VISIBLE);
            holder.normal_face.setVisibility(View.GONE);
            holder.cry_face.setVisibility(View.GONE);
            holder.sentence_text_view.setTextColor(this.mContext.getResources().getColor(R.color.green_text_color));
            holder.show_score_linear.setBackgroundColor(this.mContext.getResources().getColor(R.color.green_text_color));
        }


        //中间显示的句子
        holder.sentence_text_view.setText(speakQuizBase.getQuiz().getText());

        //设置分数
        holder.score_text_view.setText(speakQuizBase.getLastScore() + "分");


        //机器人小喇叭的点击事件
        holder.sample_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the "speaking" icon now. The outer thread below switches it back after the
                // sample's duration, or earlier if something throws.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            //play audio from internet
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Loading runs on its own thread, so the outer thread's
                                        // timer starts at once and does not wait for the download.
                                        mediaPlayerUtil.loadMedia(speakQuizBase.getQuiz().getAudioUrl());
                                    } catch (Exception ex) {
                                        // A failed load releases the shared player and puts the
                                        // idle icon back straight away.
                                        LoggerHelper.e(TAG, "load sample audio failed: " + ex);
                                        try {
                                            mediaPlayerUtil.release();
                                        } catch (IllegalStateException ex2) {
                                            ex2.printStackTrace();
                                        }
                                        mContext.runOnUiThread(new Runnable() {
                                            public void run() {
                                                holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                            }
                                        });

                                    }
                                }

                            });
                            t.start();


                            // getMyTime reads the colon-separated fields in base 60, so "1:02.5"
                            // gives 62500 ms and a value without a colon is parsed whole. Text that
                            // is not a number throws, and the catch restores the icon immediately.
                            String time = speakQuizBase.getQuiz().getAudioDuration();
                            int a = getMyTime(time);
                            // Only this worker thread sleeps. The icons come back after the stated
                            // duration whether or not playback actually started or finished.
                            Thread.sleep(a);
                            mContext.runOnUiThread(new Runnable() {
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            // Reached when the duration text is null or not numeric. The icons are
                            // restored at once.
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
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


        //用户录音的点击事件
        holder.my_audio_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same icon swap as the sample button, but for the user's own recording.
                holder.user_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.user_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            //play audio from internet
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The address is built from the item's user audio path and
                                        // passed through ServiceHost.of before loading.
                                        mediaPlayerUtil.loadMedia(ServiceHost.of("https://audio.example//" + speakQuizBase.getUserAudioUrl()));
                                    } catch (Exception ex) {
                                        try {
                                            // After a failed load, the player is released. Here
                                            // the icons are restored only if release itself
                                            // throws; otherwise the 3-second timer below restores
                                            // them.
                                            mediaPlayerUtil.release();
                                        } catch (IllegalStateException ex2) {
                                            mContext.runOnUiThread(new Runnable() {
                                                public void run() {
                                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                                }
                                            });
                                        }

                                    }
                                }

                            });
                            t.start();


                            // No duration is read for the user's recording, so the icons are
                            // restored after a fixed 3000 ms.
                            int a = 3000;
                            Thread.sleep(a);
                            mContext.runOnUiThread(new Runnable() {
                                public void run() {
                                    holder.user_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.user_icon_text_view_speak_out.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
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

        // The listener captures the position the row had when it was bound. It returns false so
        // the view still handles the touch itself and the click listeners inside the row keep
        // working.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拿到每个布局item 的位置
                LoggerHelper.e(TAG, "123:" + position);
                touchPosition = position;
                mGestureDetector.onTouchEvent(event);
                return false;
            }
        });


        // Only the row at scrollPosition can show its panel. For example, after a rightward drag
        // on row 2, scrollPosition is 2 and isFlag is false, so row 2 shows its panel and every
        // other row hides its own.
        if (position == scrollPosition) {

            if (isFlag) {
                holder.show_score_linear.setVisibility(View.GONE);
            } else {
                holder.show_score_linear.setVisibility(View.VISIBLE);
            }

        } else {
            holder.show_score_linear.setVisibility(View.GONE);
        }
    }

    /**
     * Every call rebinds all rows, and onScroll calls it once for each scroll event during a drag.
     */
    private void updateLeftScore(int positon, boolean isFlag) {
        this.scrollPosition = positon;
        this.isFlag = isFlag;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One row per quiz item. An empty list shows no rows.
        return res.size();
    }

    class BookReadSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the row's views. The face icons use iconfont, while the idle and speaking icons
         * use iconfont3 and iconfont respectively.
         */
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


            sample_layout = itemView.findViewById(R.id.sample_layout);
            my_audio_relative = itemView.findViewById(R.id.my_audio_relative);


            smile_face = itemView.findViewById(R.id.smile_face);
            smile_face.setTypeface(IconFontConfig.iconfont);
            cry_face = itemView.findViewById(R.id.cry_face);
            cry_face.setTypeface(IconFontConfig.iconfont);
            normal_face = itemView.findViewById(R.id.normal_face);
            normal_face.setTypeface(IconFontConfig.iconfont);

            sentence_text_view = itemView.findViewById(R.id.sentence_text_view);


            sample_icon_text_view_speak_in = itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            sample_icon_text_view_speak_out = itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
            user_icon_text_view_speak_in = itemView.findViewById(R.id.user_icon_text_view_speak_in);
            user_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);
            user_icon_text_view_speak_out = itemView.findViewById(R.id.user_icon_text_view_speak_out);
            user_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);


            left_linear_color = itemView.findViewById(R.id.left_linear_color);
            show_score_linear = itemView.findViewById(R.id.show_score_linear);
            score_text_view = itemView.findViewById(R.id.score_text_view);
        }
    }


    //获取到录音页面音频的时间的方法
    private int getMyTime(String time) {

        //把冒号分隔的各段按60进制合成秒数
        double seconds = 0;
        // Each colon-separated field is folded in base 60. For example, "1:00:00" gives 1, then
        // 60, then 3600 seconds, which is 3,600,000 ms. An empty string splits into one empty
        // field, and parseDouble throws on it.
        for (String spliceTime : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(spliceTime);
        }
        //将秒数转换为ms，乘以1000就可以
        int times = (int) (seconds * 1000);

        // The cast drops fractions of a millisecond and caps very long durations at
        // Integer.MAX_VALUE.
        return times;
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default view type, so all rows share one layout.
        return super.getItemViewType(position);
    }


    /**
     * onScroll's distanceX is the previous x minus the current x, so dragging right gives a
     * negative value and shows the touched row's panel. Dragging left hides it, and a zero
     * distance changes nothing.
     */
    class MyOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //distanceX 和 distanceY 分别是在X和Y轴上移动的距离
            LoggerHelper.e(TAG, getActionName(e1.getAction()) + "distanceX:" + distanceX);
            if (distanceX < 0) {
                updateLeftScore(touchPosition, false);
            }
            if (distanceX > 0) {
                updateLeftScore(touchPosition, true);
            }
            return true;
        }
    }

    private String getActionName(int action) {
        // Used only to label the scroll log. Any action other than down, move or up logs as an
        // empty string.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            default:
                return "";
        }
    }
}
