package com.weldarix.qianfengapp.entity.base;

/**
 * 用于OkHttp-Cache同步cookie
 * 当用户获取Token成功或者主动登录时, 服务器会返回此对象作为Pojo接收
 * 通过判断此对象来获取到Cookie并存至Cache中
 */


public interface BaseLoginResponse {

}
