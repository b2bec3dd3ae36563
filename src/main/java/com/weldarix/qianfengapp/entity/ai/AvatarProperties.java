/*
 * Holds the settings for one talking-avatar video request as a mutable bean: character, style,
 * video format and codec, subtitles, background colour, bitrate and retention time. Each field is
 * set and read through a plain getter and setter pair, with no validation or cross-field rules, so
 * any combination of values is accepted.
 */
package com.weldarix.qianfengapp.entity.ai;

/**
 * 数字人的属性
 */
public class AvatarProperties {

    /**
     * 角色
     */
    private String talkingAvatarCharacter;

    /**
     * 角色的风格
     */
    private String talkingAvatarStyle;

    /**
     * 视频的格式
     */
    private String videoFormat;

    /**
     * 视频的编码格式
     */
    private String videoCodec;

    /**
     * 字幕的类型
     */
    private String subtitleType;

    /**
     * 背景的颜色
     */
    private String backgroundColor;

    /**
     * 比特率
     */
    private int kBitrate;

    /**
     * 视频的保存时间
     */
    private String timeToLive;

    /**
     * Returns the stored reference unchanged, which is null until the matching setter runs; the
     * other String getters behave the same way.
     */
    public String getTalkingAvatarCharacter() {
        return talkingAvatarCharacter;
    }

    /**
     * Overwrites the previous value outright, accepting null or empty text; none of the setters
     * check their input.
     */
    public void setTalkingAvatarCharacter(String talkingAvatarCharacter) {
        this.talkingAvatarCharacter = talkingAvatarCharacter;
    }

    public String getTalkingAvatarStyle() {
        return talkingAvatarStyle;
    }

    public void setTalkingAvatarStyle(String talkingAvatarStyle) {
        this.talkingAvatarStyle = talkingAvatarStyle;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    public String getSubtitleType() {
        return subtitleType;
    }

    public void setSubtitleType(String subtitleType) {
        this.subtitleType = subtitleType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Being a primitive int, the bitrate reads as 0 until set.
     */
    public int getkBitrate() {
        return kBitrate;
    }

    /**
     * Any int is kept as given, including zero or negative values.
     */
    public void setkBitrate(int kBitrate) {
        this.kBitrate = kBitrate;
    }

    public String getTimeToLive() {
        return timeToLive;
    }

    /**
     * The retention time is kept as raw text; nothing here parses it or checks its format.
     */
    public void setTimeToLive(String timeToLive) {
        this.timeToLive = timeToLive;
    }
}
