/*
 * Mutable error record with two uses. The four-argument constructor records where an error
 * happened: class, method, line and message. The string constructors fill a code, a type, an
 * internal message and a user-facing message. toString prints only the location fields and the
 * internal message.
 */
package com.example.situationaldialoguemodule.utils;

public class ErrorCommon {


  // 错误提示码 自己定
  private String errCode;
  // 错误类名
  private String errorClassName;
  // 错误方法名称
  private String errorMethod;
  // 错误分类
  private String type;
  // 内部错误
  private String errMessage;
  // 向用户展示的错误
  private String showMessage;
  // 错误行数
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
   * Leaves errCode, type and showMessage null; only errorClassName, errorMethod and errorLine come
   * from here.
   */
  public ErrorCommon(String className, String errorMethod, int errorLine, String errMessage) {
    this.errorClassName = className;
    this.errorMethod = errorMethod;
    this.errMessage = errMessage;
    this.errorLine = errorLine;
  }
// 连接超时
  public ErrorCommon(String returnType) {
    // Delegates with code "500" and a fixed timeout message, so only the type varies.
    this("500", returnType, "请求超时");
  }

  public ErrorCommon(String code, String returnType, String message){
    this.errCode = code;
    this.type = returnType;
    this.errMessage = message;
    // showMessage does not depend on the type; see commbineString.
    this.showMessage = commbineString(returnType);


  }

  @Override
  public String toString() {
    // errCode, type and showMessage are not included, so errors built by the string constructors
    // print null location fields.
    return "ErrorCommon{" +
      "errorClass='" + errorClassName + '\'' +
      ", errorMethod='" + errorMethod + '\'' +
      ", errorLine='" + errorLine + '\'' +
      ", errorMessage='" + errMessage + '\'' +
      '}';
  }

  /**
   * Ignores returnType and returns the same fixed text for every input.
   */
  private String commbineString(String returnType) {
    String text = "VIP信息拉取失败";
    return text;
  }
}
