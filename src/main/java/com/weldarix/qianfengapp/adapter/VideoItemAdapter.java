/*
 * Binds a list of AudioMessage items to rows that each hold an artplayer VideoView and a title.
 * For a row with a video URL, binding sets the view up for that URL and installs a new ExoPlayer
 * on the shared MediaPlayerManager instance. It also gives the view a fresh UpdateTimeControlPanel
 * and uses Glide to load a still frame of the video into that panel's cover image. The listener
 * passed to setDetachAction is handed to each view at bind time.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.AudioMessage;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.microsoft.baseframework.utils.other_related.LoggerHelper;
import com.weldarix.qianfengapp.R;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.OnWindowDetachedListener;
import org.salient.artplayer.VideoView;
import org.salient.artplayer.exo.ExoPlayer;
import org.salient.artplayer.ui.UpdateTimeControlPanel;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoViewHolder> {
    /**
     * Backing list. The constructor and setList replace it by reference, and getItemCount treats
     * null as an empty list.
     */
    private List<AudioMessage> mList = new ArrayList<>();
    /**
     * Stays null until setDetachAction is called, and only rows bound after that call receive the
     * listener.
     */
    private OnWindowDetachedListener mOnWindowDetachedListener = null;
    public VideoItemAdapter(int Layout, List<AudioMessage> data) {
        mList = data;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger a refresh
     * for the rows to change.
     */
    public void setList(List<AudioMessage> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_view, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        String url = mList.get(position).getVideoUrl();
        // A row with a null or empty URL skips all player and cover setup; its video view is
        // hidden and its title cleared.
        if (!TextUtils.isEmpty(url)) {
            holder.videoView.setVisibility(View.VISIBLE);

            holder.videoView.setUp(url, VideoView.WindowType.NORMAL, url);
            ((VideoItemAdapter.VideoViewHolder) holder).videoView.setUp(url, VideoView.WindowType.NORMAL, url);


            LoggerHelper.e("videourl",position+url);
            holder.video_title.setText(mList.get(position).getNativeText());

            // The player manager is a shared instance, so each bind of a row with a URL replaces
            // the player installed by the previous bind.
            MediaPlayerManager.instance().setMediaPlayer(new ExoPlayer(((VideoViewHolder) holder).videoView.getContext()));

            UpdateTimeControlPanel controlPanel = new UpdateTimeControlPanel(((VideoViewHolder) holder).videoView.getContext());
            ((VideoViewHolder) holder).videoView.setControlPanel(controlPanel);
            ((VideoViewHolder) holder).videoView.setOnWindowDetachedListener(mOnWindowDetachedListener);

            // The cover image lives inside the control panel's layout, so it can only be found
            // after the panel has been set on the view.
            ImageView first_image =  ((UpdateTimeControlPanel) ((VideoViewHolder) holder).videoView.getControlPanel()).findViewById(R.id.video_cover);
            // 1000 * 1 is the frame time in microseconds given to loadVideoScreenshot, so the
            // cover comes from the first millisecond of the video.
            loadVideoScreenshot(((VideoViewHolder) holder).videoView.getContext(), url, first_image, 1000 * 1);

        } else {
            holder.videoView.setVisibility(View.GONE);
            holder.video_title.setText("");
        }
    }

    /**
     * Loads one still frame of the video at uri into imageView, showing default_image while it
     * loads and when loading fails. frameTimeMicros picks the time of the frame. OPTION_CLOSEST
     * asks for the frame closest to that time rather than the nearest key frame.
     */
    public void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST /* OPTION_CLOSEST*/ );
        // The transformation returns the decoded frame unchanged. Its only effect is the text
        // written in updateDiskCacheKey, which Glide mixes into the cache key of the result.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                try {
                    // The key text is the app package name plus a fixed suffix, so it is the same
                    // on every call. An encoding failure is only printed.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        com.bumptech.glide.RequestBuilder requestBuilder = Glide.with(context)
                .load(uri)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image);
        requestBuilder.apply(requestOptions).into(imageView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setDetachAction(OnWindowDetachedListener onWindowDetachedListener) {
        mOnWindowDetachedListener = onWindowDetachedListener;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        TextView video_title;

        VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.videoView);
            video_title = itemView.findViewById(R.id.video_title);

        }
    }


}
