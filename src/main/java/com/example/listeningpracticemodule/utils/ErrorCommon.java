package com.example.listeningpracticemodule.utils;

/**
 * Error value passed to failure callbacks. It carries either a code, a type and a message, or the
 * class, method and line where the error arose. Which fields are set depends on the constructor
 * used.
 */
public class ErrorCommon {

    /**
     * 错误码
     */
    private String errCode;

    private String errorClassName;

    private String errorMethod;

    private int errorLine;

    /**
     * 错误信息
     */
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

    private String type;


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
     * Leaves errCode, type and showMessage null.
     */
    public ErrorCommon(String errorClassName, String errorMethod, int errorLine,String errMessage) {
        this.errorClassName = errorClassName;
        this.errorMethod = errorMethod;
        this.errMessage = errMessage;
        this.errorLine = errorLine;

    }
    /**
     * showMessage always gets the same fixed text from commbineString, whatever the type.
     */
    public ErrorCommon(String errCode, String type, String errMessage) {
        this.errCode = errCode;
        this.type = type;
        this.errMessage = errMessage;
        this.showMessage = commbineString(type);
    }

    @Override
    public String toString() {
        // Prints only the location fields and the message. For objects made with the code
        // constructor, the class and method print as null and the line as 0.
        return "ErrorCommon{" +
                "errorClass='" + errorClassName + '\'' +
                ", errorMethod='" + errorMethod + '\'' +
                ", errorLine='" + errorLine + '\'' +
                ", errorMessage='" + errMessage + '\'' +
                '}';
    }


    /**
     * Passes on code "500", puts the given message in the type slot and uses a fixed timeout text
     * as errMessage.
     */
    public ErrorCommon(String message) {
        this("500",message,"请求超时");
    }

    private String commbineString(String type){
        return "VIP信息拉取失败";
    }
}
