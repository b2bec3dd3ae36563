/*
 * Lists practice words, each shown in lower case next to a sound icon, and plays the matching
 * recording when the icon is tapped. The two lists are paired by index:
 * PronunciationRaterWordDataList gives the text and the row count, and speechWordDataList gives
 * the source passed to the shared MediaPlayerUtil for the same position. A tap changes the icon to
 * pause at once. A background thread then loads the audio, sleeps for its reported length and
 * changes the icon back on the UI thread.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.bookReadModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class BookReadVoiceListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadVoiceListRecyclerViewAdapter.VoiceRecyclerViewHolder> {

    private static final String TAG = "BookReadVoiceListRecyclerViewAdapter";
    private Context mContext;
    /**
     * The row count comes from this list. A position with no entry in speechWordDataList makes the
     * load throw, and the loader handles that by releasing the player.
     */
    private List<String> PronunciationRaterWordDataList;
    private List<String> speechWordDataList;
    /**
     * Shared helper. The wait reads the duration through the static
     * MediaPlayerUtil.getMediaPlayer, so it uses whatever player that call returns after this
     * load.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public BookReadVoiceListRecyclerViewAdapter(
            Context context,
            List<String> PronunciationRaterWordDataList,
            List<String> speechWordDataList,
            MediaPlayerUtil mediaPlayerUtil
    ) {
        this.PronunciationRaterWordDataList = PronunciationRaterWordDataList;
        this.mContext = context;
        this.speechWordDataList = speechWordDataList;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public VoiceRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_voice_item_layout, parent, false);
        return new VoiceRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VoiceRecyclerViewHolder holder, int position) {
        String wordToPlay = PronunciationRaterWordDataList.get(holder.getAdapterPosition());
        LoggerHelper.i(TAG, "PronunciationRaterWordDataList size = " + PronunciationRaterWordDataList.size());
        // Only the displayed text is lower-cased. The audio lookup uses the same index, not this
        // string.
        holder.sample_text_view.setText(wordToPlay.toLowerCase());

        // Registered again on each bind, and the loader reads getAdapterPosition when it runs, so
        // a recycled holder plays its current row.
        holder.sample_wrong_word_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This runs on the UI thread before any background work, so the pause icon shows
                // while the audio loads.
                holder.sample_wrong_word_icon_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);

                // 播放单词音频，按时长等待后恢复图标
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Loading runs on a separate thread, and this outer thread waits for
                            // it before the playback length is read. Any load failure releases
                            // the player.
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        mediaPlayerUtil.loadMedia(speechWordDataList.get(holder.getAdapterPosition()));
                                    }catch (Exception e){
                                        mediaPlayerUtil.release();
                                    }
                                }
                            });
                            loader.start();
                            loader.join();
                            // Sleeps for the duration in milliseconds that the shared player
                            // reports, or not at all once a failed load has released it. The icon
                            // is then reset through runOnUiThread, because views must not be
                            // touched from this thread.
                            Thread.sleep(MediaPlayerUtil.getMediaPlayer() == null ? 0 : Math.max(0, MediaPlayerUtil.getMediaPlayer().getDuration()));
                            BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_wrong_word_icon_iv.setImageResource(R.drawable.icon_voice);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });



    }

    @Override
    public int getItemCount() {
        // Only this list sets the length; speechWordDataList is not counted.
        return PronunciationRaterWordDataList.size();
    }

    class VoiceRecyclerViewHolder extends RecyclerView.ViewHolder{

        TextView sample_text_view;
        ImageView sample_wrong_word_icon_iv;

        public VoiceRecyclerViewHolder(View itemView) {
            super(itemView);
            sample_text_view = (TextView) itemView.findViewById(R.id.sample_text_view);
            sample_wrong_word_icon_iv = (ImageView) itemView.findViewById(R.id.sample_wrong_word_icon_iv);
        }
    }

}
