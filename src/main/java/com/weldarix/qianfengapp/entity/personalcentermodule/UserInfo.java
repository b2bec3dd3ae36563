/*
 * Holds a user's profile as nine Strings, with getters, setters and a toString that prints each
 * one quoted. All fields are text, including changeNameCount, vipDays, isNewUser and the two time
 * fields, so callers must parse them before comparing or counting, and nothing here checks their
 * format. It has no Parcel or Serializable support and only the implicit no-argument constructor.
 */
package com.weldarix.qianfengapp.entity.personalcentermodule;

public class UserInfo {
    private String sid;
    private String avatar;
    private String name;
    private String changeNameCount;
    private String createdTime;
    private String t;
    private String vipDays;
    private String isNewUser;
    private String endDate;

    /**
     * Each value is wrapped in quotes, so a null field shows as null in quotes and looks the same
     * as the text null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "sid='" + sid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", changeNameCount='" + changeNameCount + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", t='" + t + '\'' +
                ", vipDays='" + vipDays + '\'' +
                ", isNewUser='" + isNewUser + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChangeNameCount() {
        return changeNameCount;
    }

    public void setChangeNameCount(String changeNameCount) {
        this.changeNameCount = changeNameCount;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getVipDays() {
        return vipDays;
    }

    public void setVipDays(String vipDays) {
        this.vipDays = vipDays;
    }

    /**
     * Returns text, not a boolean, so compare its content instead of testing it as a flag.
     */
    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
