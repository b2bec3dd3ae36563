/*
 * Shows one row per ScenarioLessonLearningItem: the item's image, loaded by Glide, its text, and a
 * speak icon that plays the item's audio. A tap swaps the speak-in icon for the speak-out icon. A
 * background thread then has a second thread load the audio through the shared MediaPlayerUtil,
 * waits for it, sleeps for the clip's length and swaps the icons back on the UI thread. The clip
 * length comes from the player, else from the item's duration string, else 1000 ms. Every row uses
 * the one MediaPlayerUtil given to the constructor.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.ScenarioLessonLearningItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class SDPointItemRecyclerViewAdapter extends RecyclerView.Adapter<SDPointItemRecyclerViewAdapter.ChapterRecyclerViewHolder> {

    /**
     * Used to inflate rows and as Glide's context.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount reads its current size, so the caller's edits
     * show up once the adapter is notified.
     */
    private List<ScenarioLessonLearningItem> scenarioLessonLearningItemList;

    private static final String TAG = "SDPointItemRecyclerViewAdapter";
    /**
     * Shared by every row: a tap on any row loads into it and reads its mediaPlayer field for the
     * duration, so taps on two rows work on the same player.
     */
    private MediaPlayerUtil mediaPlayerUtil;



    public SDPointItemRecyclerViewAdapter(Context context,List<ScenarioLessonLearningItem> scenarioLessonLearningItemList,MediaPlayerUtil mediaPlayerUtil) {
        this.scenarioLessonLearningItemList = scenarioLessonLearningItemList;
        this.mContext = context;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public ChapterRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_point_voice_item_layout, parent, false);
        return new ChapterRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterRecyclerViewHolder holder, int position) {
        try {
            // An index outside the list throws here and is caught at the end of the method,
            // leaving the holder showing the values from its last bind.
            final ScenarioLessonLearningItem scenarioLessonLearningItem = scenarioLessonLearningItemList.get(position);


            Glide.with(mContext).load(scenarioLessonLearningItem.getImage()).into(holder.point_item_iv);

            holder.hint_text.setText(scenarioLessonLearningItem.getText());

            // Set on every bind; setOnClickListener replaces the previous listener, so a recycled
            // holder acts on the item it now shows.
            holder.sample_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){

                    // The swap happens on the UI thread before any loading starts, so the row
                    // shows the speak-out icon at once.
                    holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);

                    holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                    //异步加载
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            // Everything in this try runs off the UI thread, so the join and the
                            // sleep don't block the screen; views are changed only through
                            // runOnUiThread.
                            try {

                                // Loading runs on its own thread, and the outer thread waits for
                                // it before reading the duration and starting the timer.
                                Thread loadThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{

                                            mediaPlayerUtil.loadMedia(scenarioLessonLearningItem.getAudioUrl());
                                        }catch (Exception e){

                                            // On a load failure the player is released. Only when
                                            // release itself throws IllegalStateException are the
                                            // icons restored here at once; the outer thread still
                                            // goes on to the fallback duration and restores them
                                            // again after its sleep.
                                            try{

                                                mediaPlayerUtil.release();
                                            }catch (IllegalStateException e2){

                                                e2.printStackTrace();

                                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);

                                                        holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                                    }
                                                });
                                            }


                                        }
                                    }
                                });
                                loadThread.start();
                                // join returns once loading ends, whether it succeeded or not, so
                                // the duration read below sees the finished load.
                                loadThread.join();

                                // This is the wait in milliseconds before the icons are restored.
                                // A failed load leaves no duration to read; the item's own
                                // duration string is the fallback.
                                int playTime;
                                try{

                                    playTime = mediaPlayerUtil.mediaPlayer.getDuration();
                                    // A zero or negative duration is treated like a missing one by
                                    // throwing into the catch below; for example, -1 leads to
                                    // parsing the item's duration string.
                                    if (playTime <= 0) {
                                        throw new IllegalStateException("duration not available");
                                    }
                                }catch (Exception e){

                                    try{

                                        // Reads the colon-separated fields in base 60, the last
                                        // as seconds, e.g. "00:01:02.5" gives 62.5 * 1000 = 62500
                                        // ms. A string with no colon is parsed whole. A null
                                        // string or a parse failure gives 1000 ms.
                                        double seconds = 0;
                                        for (String part : scenarioLessonLearningItem.getAudioDuration().split(":")) {
                                            seconds = seconds * 60 + Double.valueOf(part);
                                        }
                                        // The cast drops any fraction of a millisecond; for
                                        // example, 1.0005 s gives 1000.5, which becomes 1000 ms.
                                        playTime = (int) (1000 * seconds);
                                    }catch (Exception e2){

                                        playTime = 1000;
                                    }

                                }
                                // The sleep starts after loading finishes, so the speak-out icon
                                // stays for playTime ms counted from then.
                                Thread.sleep(playTime);


                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });


                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });
                            } catch (Exception e) {
                                BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                        holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);
                                    }
                                });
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
        return scenarioLessonLearningItemList.size();
    }


    /**
     * Finds the row's views once per holder. The two speak icons get different icon fonts from
     * IconFontConfig, and the click flow shows one of them while hiding the other.
     */
    class ChapterRecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView point_item_iv;

        TextView hint_text;
        TextView sample_icon_text_view_speak_in;
        TextView sample_icon_text_view_speak_out;


        public ChapterRecyclerViewHolder(View itemView) {

            super(itemView);

            point_item_iv = itemView.findViewById(R.id.iv_point);

            sample_icon_text_view_speak_in = itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont3);

            sample_icon_text_view_speak_out = itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);

            hint_text = itemView.findViewById(R.id.hint_text);

        }
    }


}
