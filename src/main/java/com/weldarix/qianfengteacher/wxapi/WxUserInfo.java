/*
 * Maps a WeChat userinfo reply onto typed fields through Gson's @SerializedName keys, and inherits
 * errcode and errmsg so wxRequestWrapper can fail it. As a Parcelable it writes the base fields
 * first, then its own nine fields in declaration order, and the Parcel constructor reads them back
 * in that order.
 */
package com.weldarix.qianfengteacher.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Sex stays 0, the unknown value, when the reply has no sex key, because Gson leaves missing int
 * fields at their default.
 */
public class WxUserInfo extends WxBaseResult {

    /**
     * 用户的唯一标识
     */
    @SerializedName(value = "openid")
    private String OpenId;

    /**
     * 用户昵称
     */
    @SerializedName(value = "nickname")
    private String Nickname;
    /**
     * 用户的性别，值为1时是男性，值为2时是女性，值为0时是未知
     */
    @SerializedName(value = "sex")
    private int Sex;

    /**
     * 用户使用的语言
     */
    @SerializedName(value = "language")
    private String Language;

    /**
     * 用户个人资料填写的省份
     */
    @SerializedName(value = "province")
    private String Province;

    /**
     * 普通用户个人资料填写的城市
     */
    @SerializedName(value = "city")
    private String City;

    /**
     * 国家，如中国为CN
     */
    @SerializedName(value = "country")
    private String Country;

    /**
     * 用户头像，最后一个数值代表正方形头像大小（有0、46、64、96、132数值可选，0代表640*640正方形头像），用户没有头像时该项为空
     */
    @SerializedName(value = "headimgurl")
    private String HeadImgUrl;

    /**
     * 用户特权信息，json 数组，如微信沃卡用户为（chinaunicom）
     */
    @SerializedName(value = "privilege")
    private String[] Privilege;

    /**
     * Empty constructor for Gson and plain creation; all fields start as null or 0.
     */
    public WxUserInfo() {
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    /**
     * Returns 1, 2 or 0 as the server sent it; nothing here rejects other values.
     */
    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this object.
     */
    public String[] getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(String[] privilege) {
        Privilege = privilege;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, so the base errcode and errmsg lead the parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.OpenId);
        dest.writeString(this.Nickname);
        dest.writeInt(this.Sex);
        dest.writeString(this.Language);
        dest.writeString(this.Province);
        dest.writeString(this.City);
        dest.writeString(this.Country);
        dest.writeString(this.HeadImgUrl);
        // writeStringArray also accepts a null Privilege, which createStringArray reads back as
        // null.
        dest.writeStringArray(this.Privilege);
    }

    protected WxUserInfo(Parcel in) {
        // Reads the base fields, then the nine own fields in the order writeToParcel used; a
        // mismatch would shift every value after it.
        super(in);
        this.OpenId = in.readString();
        this.Nickname = in.readString();
        this.Sex = in.readInt();
        this.Language = in.readString();
        this.Province = in.readString();
        this.City = in.readString();
        this.Country = in.readString();
        this.HeadImgUrl = in.readString();
        this.Privilege = in.createStringArray();
    }

    /**
     * Replaces the inherited CREATOR, so unparcelling returns a WxUserInfo rather than a bare
     * WxBaseResult.
     */
    public static final Parcelable.Creator<WxUserInfo> CREATOR = new Parcelable.Creator<WxUserInfo>() {
        @Override
        public WxUserInfo createFromParcel(Parcel source) {
            return new WxUserInfo(source);
        }

        @Override
        public WxUserInfo[] newArray(int size) {
            return new WxUserInfo[size];
        }
    };
}
