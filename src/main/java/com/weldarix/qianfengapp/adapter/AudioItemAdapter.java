/*
 * Shows audio tracks as cards, each with a zero-padded index, two titles, a shared blurred cover
 * image and a rotating-cover animator. The highlighted row is set from outside with
 * setCheckPosition followed by a notify call; binding then starts that row's animator, or starts
 * and immediately pauses it. Taps do not change adapter state. Each bound row keeps its own play
 * and pause flags and reports the requested transition through OnItemClickListener, passing the
 * cover view, the controller icon and the animator so the caller can drive playback and rotation.
 */
package com.weldarix.qianfengapp.adapter;

import DradaTix.Service.Client.AudioMessage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldarix.qianfengapp.R;
import com.weldarix.qianfengapp.ui.user_defined.MyTextView;
import com.zyp.cardview.YcCardView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.MyViewHolder> {
    private Context context;
    private List<AudioMessage> list;
    public OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is highlighted, because no position equals it.
     */
    private int selectedPosition = -1;//选择的位置
    private boolean isPlaying = false;
    private List<Boolean> isShowRoration = new ArrayList<>();
    private String title;
    private String bookImageUrl;
    ObjectAnimator objectAnimator;
    private boolean flag;
    public interface OnItemClickListener {
        void onItemClick(ImageView imageView, ImageView image_pause, int posiiton, boolean isPlaying, boolean isPause,ObjectAnimator objectAnimator);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the values; the caller must notify the adapter for the rows to restyle.
     */
    public void setCheckPosition(int position,boolean isPlaying) {
        this.selectedPosition = position;
        this.isPlaying = isPlaying;

    }

    public AudioItemAdapter(Context context, List<AudioMessage> list, List<Boolean> isShowRoration, String title, String imageId,Object activity) {
        this.context = context;
        this.list = list;
        this.isShowRoration = isShowRoration;
        this.title = title;
        // This one image URL is used as the cover for every row.
        bookImageUrl = imageId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_view_item_audio_info_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (position == selectedPosition) {
            if(isPlaying){
                // The playing row runs its animator and gets a green-tinted card and green titles;
                // every other row is started and then paused at once, so the caller can resume its
                // animator instead of starting it.
                holder.objectAnimator.start();
                holder.audio_controller.setImageResource(R.drawable.audio_card_stop);
                holder.card_container.setCardBackgroundColor(Color.parseColor("#F3FFFA"));
                holder.book_parent_title.setTextColor(context.getResources().getColor(R.color.green_color));
                holder.book_title.setTextColor(context.getResources().getColor(R.color.green_color));
            }else{
                holder.objectAnimator.start();
                holder.objectAnimator.pause();
                holder.audio_controller.setImageResource(R.drawable.audio_card_play);
                holder.card_container.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.book_parent_title.setTextColor(context.getResources().getColor(R.color.black));
                holder.book_title.setTextColor(Color.parseColor("#838383"));
            }
        } else {
            holder.objectAnimator.start();
            holder.objectAnimator.pause();
            holder.audio_controller.setImageResource(R.drawable.audio_card_play);
            holder.card_container.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.book_parent_title.setTextColor(context.getResources().getColor(R.color.black));
            holder.book_title.setTextColor(Color.parseColor("#838383"));

        }

        holder.book_parent_title.setText(list.get(position).nativeText);
        holder.book_title.setText(list.get(position).text);
        // Cancels any pending Glide load on this view before setting the placeholder, so a
        // recycled holder cannot later receive the image requested for an older row.
        Glide.with(context).clear(holder.book_image_show);
        holder.book_image_show.setImageResource(R.mipmap.app_logo_new);
        if(!TextUtils.isEmpty(bookImageUrl)){
            // BlurTransformation(6, 1) blurs with radius 6 and no downsampling; if the URL is
            // empty the app logo placeholder stays.
            Glide.with(context).load(bookImageUrl)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(6, 1)))
                    .into(holder.book_image_show);
        }
        // Two-digit index: position 0 shows "01", position 8 shows "09", position 9 shows "10".
        if (position<9) {
            holder.audio_index_show.setText("0"+(position+1));
        }
        else {
            holder.audio_index_show.setText((position+1)+"");
        }
        // These are one-element arrays so the anonymous listener can change them. On every bind
        // they start from the playing state given for selectedPosition.
        final boolean[] isPlaying = {position == selectedPosition && this.isPlaying};
        final boolean[] isPause = {false};
        holder.book_and_controll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Per-row toggle: from playing it requests a pause (false, true), from paused a
                // resume (true, false), and from neither a fresh play (true, false). For example,
                // three taps on a row that was not selected send play, pause, play. The flags
                // change only when a listener is set, so with no listener a tap does nothing.
                if (isPlaying[0] || isPause[0]) {
                    if(isPlaying[0]){
                        if (onItemClickListener != null){
                            isPlaying[0] =false;
                            isPause[0] = true;
                            // The two booleans are passed as isPlaying and then isPause,
                            // describing the state the row should move to.
                            onItemClickListener.onItemClick(holder.book_image_show,holder.audio_controller,position,false,true,holder.objectAnimator);
                        }
                    }else{
                        if(isPause[0]){
                            if (onItemClickListener != null){
                                isPlaying[0] =true;
                                isPause[0] = false;
                                onItemClickListener.onItemClick(holder.book_image_show,holder.audio_controller,position,true,false,holder.objectAnimator);
                            }
                        }
                    }
                } else {
                    if (onItemClickListener != null){
                        isPlaying[0] =true;
                        isPause[0] = false;
                        onItemClickListener.onItemClick(holder.book_image_show,holder.audio_controller,position,true,false,holder.objectAnimator);
                    }
            }
        }});
    }
    @Override
    public int getItemCount() {

        return list.size();
    }
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        Glide.with(context).clear(holder.book_image_show);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView audio_index_show;
        TextView book_parent_title;
        MyTextView book_title;
        ImageView book_image_show;
        ImageView audio_controller;
        YcCardView card_container;
        RelativeLayout book_and_controll_container;
        ObjectAnimator objectAnimator;

        public MyViewHolder(View itemView) {
            super(itemView);
            audio_index_show = itemView.findViewById(R.id.audio_index_show);
            book_parent_title = itemView.findViewById(R.id.book_parent_title);
            book_title = itemView.findViewById(R.id.book_title);
            book_and_controll_container = itemView.findViewById(R.id.book_and_controll_container);
            book_image_show = itemView.findViewById(R.id.book_image);
            audio_controller = itemView.findViewById(R.id.audio_controller);
            card_container = itemView.findViewById(R.id.card_container);
            // Created once per holder: a full 360-degree turn of the cover every 3000 ms with
            // linear timing, restarted forever, which gives a steady 120 degrees per second.
            objectAnimator = ObjectAnimator.ofFloat(book_image_show, "rotation", 0f, 360f);
            objectAnimator.setDuration(3000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
        }
    }


}
