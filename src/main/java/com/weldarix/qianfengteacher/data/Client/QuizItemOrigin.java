/*
 * Plain Gson-mapped holder for one raw quiz entry: five strings and a QuizOption, each read and
 * written through a getter and setter pair; it does not implement Parcelable.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class QuizItemOrigin {
    @SerializedName("")
    private String answer;
    @SerializedName("")
    private String level;
    @SerializedName("")
    private String text;

    @SerializedName("")
    private String detail_a;

    @SerializedName("")
    private String type;

    @SerializedName("")
    private QuizOption option;

    /**
     * geta and seta read and write the answer field.
     */
    public String geta() {
        return answer;
    }

    public void seta(String answer) {
        this.answer = answer;
    }

    public String getlevel(){
        return level;
    }

    public void setlevel(String level){
        this.level=level;
    }

    public String gettext(){
        return text;
    }

    public void settext(String text){
        this.text=text;
    }

    public String getdetail_a(){
        return detail_a;
    }

    public void setdetail_a(String detail_a){
        this.detail_a=detail_a;
    }

    public String gettype(){
        return type;
    }

    public void settype(String type){
        this.type=type;
    }

    /**
     * getq and setq read and write the option field.
     */
    public QuizOption getq() {
        return option;
    }

    public void setq(QuizOption option) {
        this.option = option;
    }

}
