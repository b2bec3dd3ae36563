/*
 * Shows one row per speech result: the user's avatar, a bubble coloured by the pronunciation
 * score, the score text, and a play icon for the user's own recording. speechResultDataList and
 * userRecordPathList are read at the same position, so entry i of the path list is played for
 * result i. A tap swaps the icons. A background thread then has a second thread load the recording
 * through the shared MediaPlayerUtil, waits for it, sleeps for the clip's length (1000 ms if
 * unknown) and swaps the icons back on the UI thread.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.image_related.GlideHepler;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.entity.situationaldialogues.SituationalDialoguesSpeechResultData;
import com.weldarix.qianfengteacher.data.db.SharedPreferencesUtils;

import java.util.List;

public class SDResultItemRecyclerViewAdapter extends RecyclerView.Adapter<SDResultItemRecyclerViewAdapter.ChapterRecyclerViewHolder> {

    private Context mContext;
    private List<SituationalDialoguesSpeechResultData> speechResultDataList;
    /**
     * Parallel to speechResultDataList by position. It is read only when a row is tapped, so a
     * missing entry shows up as a load failure, not at bind time.
     */
    private List<String> userRecordPathList;

    private static final String TAG = "SDResultItemRecyclerViewAdapter";
    /**
     * The same instance is used by every row.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    protected SharedPreferences sharedPreferences;


    public SDResultItemRecyclerViewAdapter(Context context,List<String> userRecordPathList,List<SituationalDialoguesSpeechResultData> speechResultDataList,MediaPlayerUtil mediaPlayerUtil) {
        this.speechResultDataList = speechResultDataList;
        // Opened once here; the avatar URL is read from it on each bind, so a changed avatar
        // appears on the next rebind.
        this.sharedPreferences = SharedPreferencesUtils.getInstance().initPreferences("user_info_login_module");
        this.userRecordPathList = userRecordPathList;
        this.mContext = context;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item_situational_dialog_layout, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, final int position) {
        try {
            final SituationalDialoguesSpeechResultData speechResultData = speechResultDataList.get(position);

            String userHeadImageUrl = sharedPreferences.getString("user_head_image_url",null);

            // With no stored URL the bundled bear_one drawable is shown, cropped to a circle like
            // the remote image.
            if(userHeadImageUrl == null){

                GlideHepler.loadCircleImage(mContext,R.drawable.bear_one,holder.user_icon);
            }else{




                GlideHepler.loadCircleImage(mContext,userHeadImageUrl,holder.user_icon);
            }


            // A null result throws here and is caught at the end of the method, leaving this row's
            // colours and score from its last bind.
            int score = speechResultData.getResult().getPronunciationScore();

            // Three bands pick matching bubble, background and arrow drawables: 0–59 red, 60–69
            // yellow, anything else green. For example, 59 is red, 65 is yellow and 70 is green,
            // and a negative score also lands in the green branch.
            if(score>=0 && score<60){

                holder.voice_bubble.setImageResource(R.drawable.bubble_red);

                holder.voice_bubble_layout.setBackgroundResource(R.drawable.red_left_half_circle);

                holder.image_right_radius.setImageResource(R.drawable.bubble_red_arrow);
            }else if(score>=60 && score<70){
                holder.voice_bubble.setImageResource(R.drawable.bubble_yellow);

                holder.voice_bubble_layout.setBackgroundResource(R.drawable.yellow_left_half_circle);

                holder.image_right_radius.setImageResource(R.drawable.bubble_yellow_arrow);
            }else {
                holder.voice_bubble.setImageResource(R.drawable.bubble_green);

                holder.voice_bubble_layout.setBackgroundResource(R.drawable.green_left_half_circle);

                holder.image_right_radius.setImageResource(R.drawable.bubble_green_arrow);
            }

            // Shown as the number followed by the 分 suffix, for example 85分.
            holder.score_text_view.setText(score+"分");

            // Replaces any listener from an earlier bind. position is captured now, so the tap
            // plays the recording for the position this row had when it was bound.
            holder.bubble_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){

                    holder.bubble_icon_text_view_speak_in.setVisibility(View.GONE);

                    holder.bubble_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                    //异步加载
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                // Loading runs on a separate thread; the outer thread waits for it
                                // before reading the duration.
                                Thread loadThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{

                                            // An index beyond userRecordPathList throws here and
                                            // goes to the catch like any other failed load.
                                            mediaPlayerUtil.loadMedia(userRecordPathList.get(position));
                                        }catch (Exception e){

                                            LoggerHelper.i(TAG,"Exception");

                                            // This release is not wrapped, so if it throws, the
                                            // load thread ends with that exception; the join below
                                            // still returns.
                                            mediaPlayerUtil.release();


                                        }
                                    }
                                });
                                loadThread.start();
                                // Waiting here makes the duration read below see the finished
                                // load.
                                loadThread.join();

                                int playTime;
                                try{

                                    playTime = mediaPlayerUtil.mediaPlayer.getDuration();
                                    // Only a negative duration falls back to 1000 ms; a zero
                                    // duration means no sleep, so the icons switch back right
                                    // away.
                                    if (playTime < 0) {
                                        playTime = 1000;
                                    }
                                }catch (Exception e){

                                    // Any exception while reading the player also gives 1000 ms.
                                    playTime = 1000;

                                }
                                Thread.sleep(playTime);

                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        holder.bubble_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        holder.bubble_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });


                            } catch (InterruptedException e) {
                                e.printStackTrace();

                            }
                        }
                    }).start();

                };
            });
        }catch (Exception e){
            LoggerHelper.i(TAG,"Exception");
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the result list only; the path list is not consulted.
        return speechResultDataList.size();
    }


    /**
     * Finds the row's views once per holder; here the two play icons are ImageViews, and the click
     * flow shows and hides them in turn.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView user_icon;
        RelativeLayout voice_bubble_layout;

        ImageView image_right_radius;

        ImageView voice_bubble;
        ImageView bubble_icon_text_view_speak_in;
        ImageView bubble_icon_text_view_speak_out;

        TextView score_text_view;


        public ChapterRecyclerViewHolder(View itemView) {

            super(itemView);

            user_icon = itemView.findViewById(R.id.user_icon);

            voice_bubble_layout = itemView.findViewById(R.id.voice_bubble_layout);
            image_right_radius = itemView.findViewById(R.id.image_right_radius);

            voice_bubble = itemView.findViewById(R.id.voice_bubble);
            bubble_icon_text_view_speak_in = itemView.findViewById(R.id.bubble_icon_text_view_speak_in);
            bubble_icon_text_view_speak_out = itemView.findViewById(R.id.bubble_icon_text_view_speak_out);


            score_text_view = itemView.findViewById(R.id.score_text_view);

        }
    }


}
