package com.weldarix.qianfengteacher.utils.other_related;

/**
 * 功能：自定义Glide的配置类
 *
 */

public final class MyAppGlideModule{

}
