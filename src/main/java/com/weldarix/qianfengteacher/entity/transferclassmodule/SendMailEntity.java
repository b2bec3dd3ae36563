/*
 * Represents one mail record as eight string fields, each filled by Gson from the JSON key of the
 * same name. It is used as an element of GetMailListEntries and can also be parcelled on its own.
 * The Parcel form is the eight strings in declaration order, which writeToParcel and the Parcel
 * constructor must keep in step.
 */
package com.weldarix.qianfengteacher.entity.transferclassmodule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *  赠送邮件，发送邮件，收取邮件实体类
 */
public class SendMailEntity implements Parcelable {
    /**
     * GetMailListEntries passes this creator to createTypedArrayList, and Android also looks it up
     * by the name CREATOR. Its name and modifiers therefore must not change.
     */
    public static final Creator<SendMailEntity> CREATOR = new Creator<SendMailEntity>() {
        @Override
        public SendMailEntity createFromParcel(Parcel in) {
            return new SendMailEntity(in);
        }

        @Override
        public SendMailEntity[] newArray(int size) {
            return new SendMailEntity[size];
        }
    };
    /**
     * Values stay as raw strings from the JSON; the code does not parse or check any of them,
     * including extra and mtype.
     */
    @SerializedName("sid")
    String sid;
    @SerializedName("rid")
    String rid;
    @SerializedName("app")
    String app;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    @SerializedName("extra")
    String extra;
    @SerializedName("mtype")
    String mtype;
    @SerializedName("mailid")
    String mailid;

    @Override
    public String toString() {
        return "SendMailEntity{" +
                "sid='" + sid + '\'' +
                ", rid='" + rid + '\'' +
                ", app='" + app + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", mtype='" + mtype + '\'' +
                ", mailid='" + mailid + '\'' +
                '}';
    }

    /**
     * Reads the eight strings in declaration order, matching writeToParcel. readString restores a
     * null field as null.
     */
    protected SendMailEntity(Parcel in) {
        sid = in.readString();
        rid = in.readString();
        app = in.readString();
        title = in.readString();
        content = in.readString();
        extra = in.readString();
        mtype = in.readString();
        mailid = in.readString();
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getMailid() {
        return mailid;
    }

    public void setMailid(String mailid) {
        this.mailid = mailid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString here pairs with one readString in the Parcel constructor. Adding a field
     * means adding it at the same position in both, or every later field shifts by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sid);
        dest.writeString(rid);
        dest.writeString(app);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(mtype);
        dest.writeString(mailid);
    }
}
