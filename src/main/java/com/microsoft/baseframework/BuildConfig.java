package com.microsoft.baseframework;

public final class BuildConfig {
  public static final String SITE_URL = "https://web.app.example/";
  public static final String SERVICE_URL = "https://api.app.example/";
  public static final String AI_EXPLAIN_SERVICE_URL = "https://explain.app.example/services/";
  public static final String XIAO_YING_MALL_SERVICE_URL = "https://mall.app.example/";
  public static final String SMART_CHAT_URL = "https://chat.app.example/api/";
  public static final String VERSION_UPDATE_SERVICE_URL = "https://update.app.example/getapk";
  public static final String SERVICE_URL_TEACHER = "https://teacher.app.example/";
  public static final String MEDIA_SERVICE_URL = "https://media.app.example/";
  public static final String WRITING_SERVICE_URL = "https://writing.app.example/services/";
  public static final String VIP_URL = "https://web.app.example/api/wechat/vipUnifiedOrder";
  public static final String BOOK_NAME_URL = "https://tables.app.example/TablePearsonTextbook";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.microsoft.baseframework";

  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String OFFICIAL_ACCOUNT_WX_APP_ID = "YOUR_OFFICIAL_ACCOUNT_WX_APP_ID";

  public static final String IS_PROD = "true";
}
