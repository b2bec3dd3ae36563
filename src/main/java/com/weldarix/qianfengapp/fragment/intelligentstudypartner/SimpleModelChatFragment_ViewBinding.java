/*
 * Looks up each view of the SimpleModelChatFragment layout by resource id and assigns it to the
 * matching fragment field, then clears those fields on unbind. The constructor runs once against
 * an inflated root view and fills every field in one pass. unbind must then be called at most
 * once, because it clears the held target and a second call throws. Between the two calls the
 * fragment may use the fields, and after unbind all of them are null.
 */
package com.weldarix.qianfengapp.fragment.intelligentstudypartner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.weldarix.qianfengapp.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.salient.artplayer.VideoView;

public class SimpleModelChatFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private SimpleModelChatFragment target;

    /**
     * source must be the root of an inflated hierarchy that contains every id below. ButterKnife's
     * required lookups throw IllegalStateException naming the quoted field when an id is missing
     * or the view has a different type, so a layout change that drops or retypes one of these
     * views fails here at bind time.
     */
    public SimpleModelChatFragment_ViewBinding(SimpleModelChatFragment target, View source) {
        this.target = target;

        // Each lookup follows the same pattern: find the view by id under source, check its type,
        // and assign it to the field named in the quoted description.
        target.taking_pictures_iv = Utils.findRequiredViewAsType(source, R.id.taking_pictures_iv, "field 'taking_pictures_iv'", ImageView.class);
        target.recommend_topic_rv = Utils.findRequiredViewAsType(source, R.id.recommend_topic_rv, "field 'recommend_topic_rv'", RecyclerView.class);
        target.recording_btn = Utils.findRequiredViewAsType(source, R.id.recording_btn, "field 'recording_btn'", ImageButton.class);
        target.rotate_lottie_view = Utils.findRequiredViewAsType(source, R.id.rotate_lottie_view, "field 'rotate_lottie_view'", LottieAnimationView.class);
        target.speaking_pic_card_ll = Utils.findRequiredViewAsType(source, R.id.speaking_pic_card_ll, "field 'speaking_pic_card_ll'", LinearLayout.class);
        target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", QMUIRadiusImageView.class);
        target.display_pic_iv = Utils.findRequiredViewAsType(source, R.id.display_pic_iv, "field 'display_pic_iv'", QMUIRadiusImageView.class);
        target.flash_ll = Utils.findRequiredViewAsType(source, R.id.flash_ll, "field 'flash_ll'", LinearLayout.class);
        target.audio_view_ll = Utils.findRequiredViewAsType(source, R.id.audio_view_ll, "field 'audio_view_ll'", LinearLayout.class);
        // line_flash_audio is looked up without a type check and stored as a plain View.
        target.line_flash_audio = Utils.findRequiredView(source, R.id.line_flash_audio, "field 'line_flash_audio'");
        // The field name and the resource id differ here: speaking_video_view is filled from
        // R.id.audio_playerView, so renaming either side means updating this line as well.
        target.speaking_video_view = Utils.findRequiredViewAsType(source, R.id.audio_playerView, "field 'speaking_video_view'", PlayerView.class);
        target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
        target.word_translation_tv = Utils.findRequiredViewAsType(source, R.id.word_translation_tv, "field 'word_translation_tv'", TextView.class);
        target.simple_voice_prompt_tv = Utils.findRequiredViewAsType(source, R.id.simple_voice_prompt_tv, "field 'simple_voice_prompt_tv'", TextView.class);
        target.pic_audio_lottie_view = Utils.findRequiredViewAsType(source, R.id.pic_audio_lottie_view, "field 'pic_audio_lottie_view'", LottieAnimationView.class);
        target.xiaoying_audio_lottie_view = Utils.findRequiredViewAsType(source, R.id.xiaoying_audio_lottie_view, "field 'xiaoying_audio_lottie_view'", LottieAnimationView.class);
        target.summary_ll = Utils.findRequiredViewAsType(source, R.id.summary_ll, "field 'summary_ll'", LinearLayout.class);
        target.speaking_time_tv = Utils.findRequiredViewAsType(source, R.id.speaking_time_tv, "field 'speaking_time_tv'", TextView.class);
        target.get_star_count_tv = Utils.findRequiredViewAsType(source, R.id.get_star_count_tv, "field 'get_star_count_tv'", TextView.class);
        target.xiangguan_star_flexbox_layout = Utils.findRequiredViewAsType(source, R.id.xiangguan_star_flexbox_layout, "field 'xiangguan_star_flexbox_layout'", FlexboxLayout.class);
        target.right_star_flexbox_layout = Utils.findRequiredViewAsType(source, R.id.right_star_flexbox_layout, "field 'right_star_flexbox_layout'", FlexboxLayout.class);
        target.get_words_flexbox_layout = Utils.findRequiredViewAsType(source, R.id.get_words_flexbox_layout, "field 'get_words_flexbox_layout'", FlexboxLayout.class);
        target.word_score_star_flexbox_layout = Utils.findRequiredViewAsType(source, R.id.word_score_star_flexbox_layout, "field 'word_score_star_flexbox_layout'", FlexboxLayout.class);
        target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
        target.robot_talking_lottie_view = Utils.findRequiredViewAsType(source, R.id.robot_talking_lottie_view, "field 'robot_talking_lottie_view'", LottieAnimationView.class);
        target.robot_listening_lottie_view = Utils.findRequiredViewAsType(source, R.id.robot_listening_lottie_view, "field 'robot_listening_lottie_view'", LottieAnimationView.class);
        target.robot_thinking_lottie_view = Utils.findRequiredViewAsType(source, R.id.robot_thinking_lottie_view, "field 'robot_thinking_lottie_view'", LottieAnimationView.class);
        target.robot_waiting_lottie_view = Utils.findRequiredViewAsType(source, R.id.robot_waiting_lottie_view, "field 'robot_waiting_lottie_view'", LottieAnimationView.class);
        // player_view is a VideoView from the artplayer library, a different player class from the
        // ExoPlayer PlayerView bound to speaking_video_view.
        target.player_view = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'player_view'", VideoView.class);
        target.microphone_rl = Utils.findRequiredViewAsType(source, R.id.microphone_rl, "field 'microphone_rl'", RelativeLayout.class);
        target.cancel_thinking_iv = Utils.findRequiredViewAsType(source, R.id.cancel_thinking_iv, "field 'cancel_thinking_iv'", ImageView.class);
    }

    /**
     * Releases the fragment's references to its views so the old hierarchy is not kept alive
     * through these fields.
     */
    @Override
    public void unbind() {
        SimpleModelChatFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the cached reference first is what lets the check above detect a repeated call.
        this.target = null;

        // Each field assigned in the constructor is reset to null here, one per line, in the same
        // order.
        target.taking_pictures_iv = null;
        target.recommend_topic_rv = null;
        target.recording_btn = null;
        target.rotate_lottie_view = null;
        target.speaking_pic_card_ll = null;
        target.pic_iv = null;
        target.display_pic_iv = null;
        target.flash_ll = null;
        target.audio_view_ll = null;
        target.line_flash_audio = null;
        target.speaking_video_view = null;
        target.desc_tv = null;
        target.word_translation_tv = null;
        target.simple_voice_prompt_tv = null;
        target.pic_audio_lottie_view = null;
        target.xiaoying_audio_lottie_view = null;
        target.summary_ll = null;
        target.speaking_time_tv = null;
        target.get_star_count_tv = null;
        target.xiangguan_star_flexbox_layout = null;
        target.right_star_flexbox_layout = null;
        target.get_words_flexbox_layout = null;
        target.word_score_star_flexbox_layout = null;
        target.logo_iv = null;
        target.robot_talking_lottie_view = null;
        target.robot_listening_lottie_view = null;
        target.robot_thinking_lottie_view = null;
        target.robot_waiting_lottie_view = null;
        target.player_view = null;
        target.microphone_rl = null;
        target.cancel_thinking_iv = null;
    }
}
