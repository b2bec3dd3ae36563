/*
 * Holds error details in two shapes: a location form (class name, method, line, message) that
 * toString prints, and a code form (code, type, message) that also fills the display text through
 * commbineString. The one-string constructor is the code form with code "500" and a fixed message,
 * and its argument becomes the type.
 */
package com.example.bookreadmodule.utils;

public class ErrorCommon {

    private String errCode;
    private String type;
    private String errMessage;
    private String showMessage;
    private String errorMethod;
    private String errorClassName;
    private int errorLine;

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

    /**
     * Location form: errCode, type and showMessage stay null.
     */
    public ErrorCommon(String errorClassName, String errorMethod, int errorLine,  String errMessage) {
        this.errorClassName = errorClassName;
        this.errorMethod = errorMethod;
        this.errMessage = errMessage;
        this.errorLine = errorLine;
    }

    public ErrorCommon(String msg) {
        this("500", msg, "请求超时");
    }

    public ErrorCommon(String errCode, String type, String errMessage) {
        this.errCode = errCode;
        this.type = type;
        this.errMessage = errMessage;
        // commbineString returns the same fixed text for every type, so showMessage never varies
        // with the type passed.
        this.showMessage = commbineString(type);
    }

    private String commbineString(String type) {
        return "VIP信息拉取失败";
    }

    @Override
    public String toString() {
        return "ErrorCommon{" +
                "errorClass='" + errorClassName + '\'' +
                ", errorMethod='" + errorMethod + '\'' +
                ", errorLine='" + errorLine + '\'' +
                ", errorMessage='" + errMessage + '\'' +
                '}';
    }
}
