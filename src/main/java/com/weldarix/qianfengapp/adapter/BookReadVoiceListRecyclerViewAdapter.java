/*
 * Shows one row per word, with the word in lower case and a speaker icon that plays that word's
 * audio when tapped. The tap swaps the icon to its "speaking" form and starts a background thread.
 * That thread loads the clip from the second list through the shared MediaPlayerUtil and waits for
 * the clip's duration. It then swaps the icons back on the UI thread. Both lists are read at the
 * same adapter position, but only the first list sets the row count.
 */
package com.weldarix.qianfengapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.application.BaseFrameworkApplication;
import com.microsoft.baseframework.constants.config.IconFontConfig;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;

import java.util.List;

public class BookReadVoiceListRecyclerViewAdapter extends RecyclerView.Adapter<BookReadVoiceListRecyclerViewAdapter.VoiceRecyclerViewHolder> {

    /**
     * Log tag for the size message written on every bind.
     */
    private static final String TAG = "BookReadVoiceListRecyclerViewAdapter";
    /**
     * Words shown in the rows; its size is the item count, so it must not be null.
     */
    private List<String> PronunciationRaterWordDataList = null;
    private Context mContext = null;
    /**
     * Audio sources, read with the same position as the word list, so entry i must belong to word
     * i.
     */
    private List<String> speechWordDataList;
    /**
     * Shared player that loads each clip; the wait after loading reads the static
     * MediaPlayerUtil.mediaPlayer, not this field.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public BookReadVoiceListRecyclerViewAdapter( Context context, List<String> wordDataList, List<String> speechWordDataList,MediaPlayerUtil mediaPlayerUtil) {
        this.PronunciationRaterWordDataList = wordDataList;
        this.mContext = context;
        this.speechWordDataList = speechWordDataList;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    @Override
    public VoiceRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent so its layout params apply, with attach false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_text_view_voice_item_layout,parent,false);
        return new VoiceRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoiceRecyclerViewHolder holder, int position) {
        String pronunciationRaterWordData = PronunciationRaterWordDataList.get(position);
        LoggerHelper.i(TAG, "PronunciationRaterWordDataList size = "+PronunciationRaterWordDataList.size());
        holder.sample_text_view.setText((pronunciationRaterWordData).toLowerCase());
        // A fresh listener is set on every bind, replacing the one from the holder's previous row;
        // it captures this holder and position.
        holder.sample_icon_text_view_speak_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the speaking icon at once, before any loading starts.
                holder.sample_icon_text_view_speak_in.setVisibility(View.GONE);
                holder.sample_icon_text_view_speak_out.setVisibility(View.VISIBLE);

                // Outer worker thread, so the join and the sleep below never block the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Loading runs on its own thread; the outer thread waits for it to
                            // finish before the timed wait.
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Any exception here, including an out-of-range index in
                                        // speechWordDataList, releases the player instead of
                                        // crashing.
                                        mediaPlayerUtil.loadMedia(speechWordDataList.get(position));
                                    }catch (Exception e){
                                        mediaPlayerUtil.release();
                                    }
                                }
                            });
                            loader.start();
                            // Without this join, the sleep below could read the duration before
                            // the clip had loaded.
                            loader.join();

                            // Waits for the duration reported by the static player, in
                            // milliseconds, before restoring the icons. A failed load has
                            // released the player, so then there is no wait.
                            Thread.sleep(MediaPlayerUtil.mediaPlayer == null ? 0 : Math.max(0, MediaPlayerUtil.mediaPlayer.getDuration()));
                            // Views may only be changed on the UI thread; if the holder was
                            // rebound in the meantime, it is that row's icons that get reset.
                            BaseFrameworkApplication.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.sample_icon_text_view_speak_in.setVisibility(View.VISIBLE);
                                    holder.sample_icon_text_view_speak_out.setVisibility(View.GONE);

                                }
                            });

                        } catch (InterruptedException e) {
                            // If interrupted, the icon reset is skipped and the row stays in the
                            // speaking state.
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
     * Caches the row's three text views; both icon views get the icon font, so their text draws as
     * glyphs.
     */
    class VoiceRecyclerViewHolder extends RecyclerView.ViewHolder{
        TextView sample_text_view;
        TextView sample_icon_text_view_speak_in;
        TextView sample_icon_text_view_speak_out;
        public VoiceRecyclerViewHolder(View itemView) {
            super(itemView);
            sample_text_view = (TextView) itemView.findViewById(R.id.sample_text_view);
            sample_icon_text_view_speak_in = (TextView)itemView.findViewById(R.id.sample_icon_text_view_speak_in);
            sample_icon_text_view_speak_in.setTypeface(IconFontConfig.iconfont);
            sample_icon_text_view_speak_out = (TextView) itemView.findViewById(R.id.sample_icon_text_view_speak_out);
            sample_icon_text_view_speak_out.setTypeface(IconFontConfig.iconfont);
        }
    }
}
