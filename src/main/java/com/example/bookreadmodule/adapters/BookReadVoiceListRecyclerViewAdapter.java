/*
 * Lists the words the user mispronounced, in lower case, each with a button that plays the
 * matching entry of a second list through the MediaPlayerUtil passed in. A tap swaps the button to
 * a pause image and loads the audio on a background thread. That thread waits for the clip's
 * duration when the player reached STARTED, then restores the voice image on the UI thread.
 */
package com.example.bookreadmodule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bookreadmodule.R;
import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;

import java.util.List;

/**
 * Specify the Recycler View Text View Word List Adapter
 */
public class BookReadVoiceListRecyclerViewAdapter extends
        RecyclerView.Adapter<BookReadVoiceListRecyclerViewAdapter.VoiceRecyclerViewHolder> {

    private static final String TAG = "BookReadVoiceListRecyclerViewAdapter";

    private Context mContext;
    /**
     * Supplies the row count and the displayed text. speechWordDataList is read at the same index
     * for playback, so it must be at least as long as this list.
     */
    private List<String> PronunciationRaterWordDataList;
    /**
     * Audio sources passed to loadMedia, matched to rows by position.
     */
    private List<String> speechWordDataList ;

    private MediaPlayerUtil mediaPlayerUtil;

    public BookReadVoiceListRecyclerViewAdapter(Context context, List<String> lookback, List<String> speechWordDataList ,
                                        MediaPlayerUtil mMediaPlayerUtil){
        this.PronunciationRaterWordDataList = lookback;
        this.mContext = context;
        this.speechWordDataList = speechWordDataList;
        this.mediaPlayerUtil = mMediaPlayerUtil;
    }

    @Override
    public VoiceRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.recycler_view_text_view_voice_item_layout, parent, false);
        return new VoiceRecyclerViewHolder(view);
    }

    /**
     * bind the view holder
     * @param holder  the Voice Recycler View Holder
     * @param position  the position of the voice audio
     */
    @Override
    public void onBindViewHolder(final VoiceRecyclerViewHolder holder, final int position) {
        final String voice = PronunciationRaterWordDataList.get(position);
        LoggerHelper.i(TAG, "PronunciationRaterWordDataList size = " + PronunciationRaterWordDataList.size());
        // Only the displayed text is lowercased. The stored word is left as it is.
        holder.sample_text_view.setText(voice.toLowerCase());

        holder.sample_wrong_word_icon_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause image shows straight away and stays until the background thread posts
                // the voice image back.
                holder.sample_wrong_word_icon_iv.setImageResource(R.drawable.icon_pause_p);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The load finishes on this thread before the wait reads the duration
                            // from the shared static player.
                            boolean loaded = true;
                            //播放声音
                            try {
                                mediaPlayerUtil.loadMedia(speechWordDataList.get(position));
                            }catch (Exception e){
                                // A failed load releases the player. The wait is skipped and
                                // the icon is restored.
                                mediaPlayerUtil.release();
                                loaded = false;
                            }
                            // 取到音频时间
                            // A load whose error loadMedia handles itself leaves the player
                            // unprepared, so the wait is skipped then too.
                            if (loaded && mediaPlayerUtil.getState() == MediaPlayerUtil.Status.STARTED) {
                                // Sleeps for the duration the player reports for the loaded clip,
                                // in milliseconds, so the voice image returns about one clip
                                // length after the load call returned.
                                Thread.sleep(MediaPlayerUtil.mediaPlayer.getDuration());
                            }
                            // The reset is posted whether or not the wait ran, so a failed or
                            // unprepared load still restores the voice image at once.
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
        return PronunciationRaterWordDataList.size();
    }

    /**
     * Looks up the word label and play button once per inflated row, and onBindViewHolder reuses
     * them on every bind.
     */
    class VoiceRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView sample_text_view;
        ImageView sample_wrong_word_icon_iv;

        public VoiceRecyclerViewHolder(View itemView) {
            super(itemView);
            sample_text_view = (TextView)itemView.findViewById(R.id.sample_text_view);
            sample_wrong_word_icon_iv = (ImageView)itemView.findViewById(R.id.sample_wrong_word_icon_iv);
        }
    }
}
