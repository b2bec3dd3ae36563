/*
 * Holds a WeChat user profile parsed from JSON, with Gson mapping each field through its
 * @SerializedName key, on top of whatever WxBaseResult carries. It is also Parcelable so it can
 * travel between Android components. writeToParcel writes the superclass state first and then nine
 * fields in a fixed order. The Parcel constructor reads them back in exactly that order, so any
 * field added, removed or reordered must be changed in both places.
 */
package com.weldarix.qianfengapp.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WxUserInfo extends WxBaseResult {
    //一般用户唯一

    @SerializedName("openid")

    private String OpenId;


    // 微信的昵称

    @SerializedName("nickname")

    private String Nickname;


    // 性别， 值为1时是男性， 值为2时是女性， 值为0时是未知

    @SerializedName("sex")

    private int Sex;


    // 微信设置的语言

    @SerializedName("language")

    private String Language;


    // 微信设置的所在省份

    @SerializedName("province")

    private String Province;


    // 微信设置的所在城市

    @SerializedName("city")

    private String City;


    // 微信设置的所在国家

    @SerializedName("country")

    private String Country;


    // 头像图片URL

    @SerializedName("headimgurl")

    private String HeadImgUrl;


    // 用户特权信息

    @SerializedName("privilege")

    private String[] Privilege;


    /**
     * No-arg constructor, so Gson and other callers can create an empty instance before fields are
     * filled.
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
     * Returns the stored array itself, so changes the caller makes to its elements show up in this
     * object.
     */
    public String[] getPrivilege() {

        return Privilege;

    }


    public void setPrivilege(String[] privilege) {

        Privilege = privilege;

    }



    @Override

    public int describeContents() {

        // 0 because none of the parcelled fields is a file descriptor.
        return 0;

    }


    @Override

    public void writeToParcel(Parcel dest, int flags) {

        // Superclass state goes first, matching super(in) in the Parcel constructor. If the order
        // differs, every field is read from the wrong offset.
        super.writeToParcel(dest, flags);

        dest.writeString(OpenId);

        dest.writeString(Nickname);

        dest.writeInt(Sex);

        dest.writeString(Language);

        dest.writeString(Province);

        dest.writeString(City);

        dest.writeString(Country);

        dest.writeString(HeadImgUrl);

        // writeStringArray records a null array as a marker length, and createStringArray turns
        // that back into null, so a missing privilege list survives the round trip.
        dest.writeStringArray(Privilege);

    }


    protected WxUserInfo(Parcel in) {

        // Must read in the same order writeToParcel wrote: superclass state, then the strings and
        // the int, ending with the array.
        super(in);

        OpenId = in.readString();

        Nickname = in.readString();

        Sex = in.readInt();

        Language = in.readString();

        Province = in.readString();

        City = in.readString();

        Country = in.readString();

        HeadImgUrl = in.readString();

        Privilege = in.createStringArray();

    }


    /**
     * Android finds this field by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<WxUserInfo> CREATOR = new Parcelable.Creator<WxUserInfo>() {

        @Override

        public WxUserInfo createFromParcel(Parcel in) {

            return new WxUserInfo(in);

        }


        @Override

        public WxUserInfo[] newArray(int size) {

            // Slots start as null; the framework fills them.
            return new WxUserInfo[size];

        }

    };

}
