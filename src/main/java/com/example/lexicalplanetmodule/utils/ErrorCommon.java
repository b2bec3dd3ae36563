/*
 * Holds an error report in one of two shapes. The four-argument constructor records where an error
 * happened: class, method, line and message. The code-based constructors record an error code, a
 * type and a message, and fill showMessage from commbineString. toString prints only the four
 * location fields, so errCode, type and showMessage never appear in it, and errorLine is printed
 * inside quotes.
 */
package com.example.lexicalplanetmodule.utils;

public class ErrorCommon {
    private String errorClassName;
    private String errorMethod;
    private String errMessage;
    private int errorLine;
    private  String errCode;
    private  String type;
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

    public ErrorCommon(String errorClassName, String errorMethod, int errorLine, String errMessage) {
        this.errorClassName = errorClassName;
        this.errorMethod = errorMethod;
        this.errMessage = errMessage;
        this.errorLine = errorLine;
    }
    /**
     * Delegates with code "500" and a fixed default message, so a caller passing only a type gets
     * the same code and message every time.
     */
    public ErrorCommon(String type) {
        this("500",type,"请求超时");
    }

    /**
     * Returns the same fixed text whatever type is passed; the argument is not read.
     */
    private  String commbineString(String type)
    {
        return "VIP信息拉取失败";
    }
    public ErrorCommon(String errCode,String type, String errMessage) {
        this.errCode = errCode;
        this.type = type;
        this.errMessage = errMessage;
        this.showMessage = commbineString(type);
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
