/*
 * Shows a list of lesson learning items as rows with the text, its translation, its IPA and a star
 * flag, and plays a row's audio when its voice icon is tapped. onCreateViewHolder inflates the row
 * layout. onBindViewHolder fills the row and records its holder by position in a map that
 * getViewHolder reads back. A tap swaps the icon to a pause image and resolves the audio URL, from
 * the dictionary by item text when that map is non-empty or else from the item. It then loads the
 * audio on a second thread, waits for the load, and sleeps for the clip's duration before
 * restoring the icon on the UI thread. The one MediaPlayerUtil passed in is shared by every row.
 */
package com.weldarix.qianfengapp.newQuestionModule.adapter.wordModule;

import DradaTix.Service.Client.ScenarioLessonLearningItem;
import DradaTix.Service.Client.SentenceDetail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.baseframework.utils.other_related.MediaPlayerUtil;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.stringFormatBuilder.StringFormatBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordListRecyclerViewHolder> {
    private static final String TAG = "WordListRecyclerViewAdapter";
    private List<ScenarioLessonLearningItem> res;
    private Activity mContext;
    private Map<Integer, WordListRecyclerViewHolder> viewHolderMap = new HashMap<>(); // item ViewHolder的集合
    private Map<String, SentenceDetail> textDictionary;
    /**
     * Shared by all rows, so a tap on one row loads into the same player that another row may be
     * using.
     */
    private MediaPlayerUtil mediaPlayerUtil;

    public WordListAdapter(Activity mContext, Map<String, SentenceDetail> textDictionary, List<ScenarioLessonLearningItem> res, MediaPlayerUtil mediaPlayerUtil) {
        this.mContext = mContext;
        this.res = res;
        this.textDictionary = textDictionary;
        this.mediaPlayerUtil = mediaPlayerUtil;
    }

    /**
     * Returns the holder most recently bound at this position, or null if none has been. Entries
     * are overwritten but never removed, and RecyclerView reuses holders, so the returned holder
     * may since have been rebound to show a different position.
     */
    public WordListRecyclerViewHolder getViewHolder(int pos) {
        if (viewHolderMap.containsKey(new Integer(pos))) {
            return viewHolderMap.get(new Integer(pos));
        }
        return null;
    }

    @NonNull
    @Override
    public WordListRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.word_list_item_layout, parent, false);
        WordListRecyclerViewHolder wordListRecyclerViewHolder = new WordListRecyclerViewHolder(view);
        return wordListRecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordListRecyclerViewHolder holder, int position) {
        // Reads the item through the holder's current adapter position rather than the position
        // argument.
        ScenarioLessonLearningItem item = res.get(holder.getAdapterPosition());
        holder.word.setText(StringFormatBuilder.getInstance().stringFormatter(item.getText()));
        holder.paraphrase.setText(StringFormatBuilder.getInstance().stringFormatter(item.getNativeText()));
        // Text with no space, such as "apple", splits into one part and shows the IPA in the
        // single-line view. Text like "good morning" splits into two parts and uses the wrap view.
        // An empty text still splits into one part.
        String[] ss = item.getText().split(" ");
        if (ss == null || ss.length <=1) {
            holder.word_yinbiao_text.setVisibility(View.VISIBLE);
            holder.word_yinbiao_text_wrap.setVisibility(View.GONE);
            holder.word_yinbiao_text.setText(item.getIPA());
        } else {
            holder.word_yinbiao_text.setVisibility(View.GONE);
            holder.word_yinbiao_text_wrap.setVisibility(View.VISIBLE);
            holder.word_yinbiao_text_wrap.setText(item.getIPA());
        }
        // Only difficulty level 1 shows the star icon; any other level hides it.
        if (item.getDifficultyLevel().intValue() == 1) {
            holder.image_view_has_collection.setVisibility(View.VISIBLE);
            holder.image_view_has_collection.setImageResource(R.drawable.icon_star);
        } else {
            holder.image_view_has_collection.setVisibility(View.GONE);
        }
        viewHolderMap.put(new Integer(position), holder);
        holder.word_list_voice_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 播放音频
                // The icon changes before any loading starts, so the tap shows feedback at once.
                holder.word_list_voice_iv.setImageResource(R.drawable.icon_pause_kewenlangdu);
                // The lookup, load and waits run off the UI thread so the sleeps below don't block
                // it; every icon change goes back through runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String url = null;
                            // If the dictionary has no entry for the item's text, get returns null
                            // and the chained call throws. That lands in the outer catch, which
                            // restores the voice icon.
                            if (textDictionary.size() != 0) {
                                url = textDictionary.get(res.get(holder.getAdapterPosition()).getText()).getAudioUrl();
                            } else {
                                url = res.get(holder.getAdapterPosition()).getAudioUrl();
                            }
                            String audioUrl = url;
                            // Loading runs on its own thread, and this thread waits for it to finish
                            // before reading the duration and waiting out the clip.
                            Thread loader = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // When loading throws, the player is released and the icon
                                        // restored here. This thread then ends normally, so the
                                        // waiting thread still goes on past join to the duration
                                        // wait.
                                        mediaPlayerUtil.loadMedia(audioUrl);
                                    } catch (Exception e) { //出异常则释放播放器
                                        e.printStackTrace();
                                        try {
                                            mediaPlayerUtil.release();
                                        } catch (IllegalStateException e1) {
                                            e1.printStackTrace();
                                        }
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                                            }
                                        });
                                    }
                                }
                            });
                            loader.start();
                            // join makes the duration read below happen only after the load
                            // attempt has finished.
                            loader.join();
                            try {
                                // getDuration is in milliseconds, so a 1500 ms clip restores the
                                // icon about 1.5 s later. The icon follows this timer, not the
                                // player's actual playback.
                                Thread.sleep(mediaPlayerUtil.mediaPlayer.getDuration());
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            } catch (Exception e) { //获取时长失败时按固定时长等待
                                // The fixed 900 ms wait applies only when reading the duration or
                                // the first sleep throws.
                                Thread.sleep(900);
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Catches the URL lookup failures, interruption of join or sleep, and
                            // anything else thrown above; it always restores the voice icon.
                            e.printStackTrace();
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    holder.word_list_voice_iv.setImageResource(R.drawable.icon_voice);
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return res.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so every row has the same view type.
        return super.getItemViewType(position);
    }

    public static class WordListRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView word;
        public TextView paraphrase;
        public TextView word_yinbiao_text;
        public TextView word_yinbiao_text_wrap;
        public ImageView image_view_has_collection;
        public ImageView word_list_voice_iv;

        public WordListRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.word = itemView.findViewById(R.id.word);
            this.image_view_has_collection = itemView.findViewById(R.id.image_view_has_collection);
            this.paraphrase = itemView.findViewById(R.id.paraphrase);
            this.word_list_voice_iv = itemView.findViewById(R.id.word_list_voice_iv);
            this.word_yinbiao_text = itemView.findViewById(R.id.word_yinbiao_text);
            // The field name and the layout id put "wrap" in different places; the id here is the
            // one that must exist in the row layout.
            this.word_yinbiao_text_wrap = itemView.findViewById(R.id.word_yinbiao_wrap_text);
        }
    }
}
