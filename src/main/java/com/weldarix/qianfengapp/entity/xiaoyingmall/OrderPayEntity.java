package com.weldarix.qianfengapp.entity.xiaoyingmall;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Reply of paying an order; errcode 0 is success.
 */
public class OrderPayEntity extends ServiceReply<AppPayEntity> {
}
