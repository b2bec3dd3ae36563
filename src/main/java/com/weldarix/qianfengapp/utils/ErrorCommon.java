/*
 * Holds an error's code, type, message and display message, each with a getter and setter. Both
 * constructors end in the three-argument one, which sets showMessage to one fixed string whatever
 * the type. toString leaves showMessage out.
 */
package com.weldarix.qianfengapp.utils;

public class ErrorCommon {
    private String errCode;
    private String type;
    private String errMessage;
    private String showMessage;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    //    创建默认的对象
    public ErrorCommon(String type){
        // Defaults to code "500" and a fixed timeout message, with the given type.
        this("500",type,"请求超时");
    }

    public ErrorCommon(String errCode, String type, String errMessage) {
        this.errCode = errCode;
        this.type = type;
        this.errMessage = errMessage;
        this.showMessage=commbineString(type);
    }

    /**
     * The type argument is not read. Every instance starts with the same showMessage until
     * setShowMessage replaces it.
     */
    private String commbineString(String type) {
        String showmessage="VIP信息拉取失败";
        return showmessage;
    }

    @Override
    public String toString() {
        return "ErrorCommon{" +
                "errCode='" + errCode + '\'' +
                ", type='" + type + '\'' +
                ", errMessage='" + errMessage + '\'' +
                '}';
    }
}
