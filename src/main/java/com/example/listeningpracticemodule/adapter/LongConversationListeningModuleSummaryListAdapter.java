/*
 * Lists the wrongly answered questions of a lesson, with each row labelled by its original
 * question number and playable through a shared MediaPlayerUtil. clickPosition tracks which row
 * shows the playing look. The play and stop handlers change it and call notifyDataSetChanged so
 * every row rebinds. Play loads the row's audio on a worker thread, waits for the clip's duration
 * and then returns to the UI thread to restore the idle look. res and wrongQuizPosition are read
 * with the same position, so wrongQuizPosition needs an entry for every index of res.
 */
package com.example.listeningpracticemodule.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.listeningpracticemodule.R;
import com.example.listeningpracticemodule.entities.ScenarioLessonLearningItem;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

public class LongConversationListeningModuleSummaryListAdapter extends RecyclerView.Adapter<LongConversationListeningModuleSummaryListAdapter.HearingTrainSummaryListRecyclerViewHolder>{

    private List<ScenarioLessonLearningItem> res;
    private Activity mContext;
    private static final String TAG = "LongConversationListeningModuleSummaryListAdapter";
    /**
     * -1 means no row is playing; any other value is the adapter position drawn with the stop
     * button, the pressed background and green text.
     */
    private int clickPosition = -1;
    private MediaPlayerUtil mediaPlayerUtil;
    /**
     * Original zero-based question indexes, one for each row of res.
     */
    private List<Integer> wrongQuizPosition;
    public LongConversationListeningModuleSummaryListAdapter(Activity context,List<ScenarioLessonLearningItem> res, List<Integer> wrongQuizPosition, MediaPlayerUtil mediaPlayerUtil){
        this.res = res;
        this.mContext = context;
        this.wrongQuizPosition = wrongQuizPosition;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }
    @Override
    public HearingTrainSummaryListRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_short_conversation_summary_list_item,parent,false);
        return new HearingTrainSummaryListRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HearingTrainSummaryListRecyclerViewHolder holder, int position) {
        String audioUrl = res.get(position).getAudioUrl();
        // The label uses the original question number, so wrongQuizPosition [1, 4] gives row 0 the
        // label "第 2 题" and row 1 the label "第 5 题".
        holder.word_text.setText("第 "+String.valueOf(wrongQuizPosition.get(position)+1)+ " 题");
        // Both branches set the background, both buttons and the text colour, so a recycled holder
        // never keeps the playing look of another row.
        if(position == clickPosition){
            holder.itemView.setBackgroundResource(R.drawable.listening_summary_list_item_click_button_down);
            holder.audio_play_btn.setVisibility(View.GONE);
            holder.audio_stop_btn.setVisibility(View.VISIBLE);
            holder.word_text.setTextColor(mContext.getResources().getColor(R.color.green_color));
        }else{
            holder.itemView.setBackgroundResource(R.drawable.listening_summary_list_item_bg);
            holder.audio_play_btn.setVisibility(View.VISIBLE);
            holder.audio_stop_btn.setVisibility(View.GONE);
            holder.word_text.setTextColor(Color.parseColor("#FF4B4B4B"));
        }
        holder.audio_stop_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                try {
                    // A thrown IllegalStateException is only logged, and the idle reset below
                    // still runs.
                    mediaPlayerUtil.release();
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
                clickPosition = -1;
                notifyDataSetChanged();
            }
        });
        holder.audio_play_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // The holder's buttons are swapped at once, and notifyDataSetChanged then redraws
                // all rows so any other row in the playing look falls back to idle.
                clickPosition = position;
                holder.audio_play_btn.setVisibility(View.GONE);
                holder.audio_stop_btn.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
                // This runs off the UI thread because it blocks: it starts a loader, joins it,
                // then sleeps for the clip length.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // One-element arrays let the inner anonymous Runnable write values that
                        // this thread reads, because captured locals must be effectively final.
                        boolean flag[] = {true};
                        int mill[] = {0};
                        Thread loader = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mediaPlayerUtil.loadMedia(audioUrl);
                                    // getDuration gives milliseconds, which are used directly as
                                    // the sleep time below. If loading throws, mill stays 0 and
                                    // the reset follows at once.
                                    mill[0] = MediaPlayerUtil.mediaPlayer.getDuration();
                                }catch (Exception e){
                                    try {
                                        mediaPlayerUtil.release();
                                    }catch (IllegalStateException d){
                                        flag[0] = false;
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.audio_stop_btn.setVisibility(View.GONE);
                                                holder.audio_play_btn.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                }finally {
                                    flag[0] = false;
                                }
                            }
                        });
                        loader.start();

                        try{
                            // join makes sure mill[0] is written before it is read. For example, a
                            // 4500 ms clip keeps the row in the playing look for about 4.5 s.
                            loader.join();
                            Thread.sleep(mill[0]);
                        }catch (InterruptedException e){
                            e.printStackTrace();
                        }finally {
                            // Reset the play/stop buttons once playback time has elapsed
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.audio_stop_btn.setVisibility(View.GONE);
                                    holder.audio_play_btn.setVisibility(View.VISIBLE);
                                    clickPosition = -1;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
                thread.start();

            }

        });
    }

    @Override
    public int getItemCount() {
        // One row for each learning item in res.
        return res.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so a single holder layout serves the whole list.
        return super.getItemViewType(position);
    }

    class HearingTrainSummaryListRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView word_text;
        ImageView audio_play_btn;
        ImageView audio_stop_btn;
        public HearingTrainSummaryListRecyclerViewHolder(View itemView) {
            super(itemView);
            word_text = (TextView) itemView.findViewById(R.id.word_text);
            // The label is drawn with the icon font typeface from IconFontConfig, set once per
            // inflated row.
            word_text.setTypeface(IconFontConfig.iconfont3);
            audio_play_btn = (ImageView) itemView.findViewById(R.id.audio_play_btn);
            audio_stop_btn = (ImageView) itemView.findViewById(R.id.audio_stop_btn);
        }
    }

}
