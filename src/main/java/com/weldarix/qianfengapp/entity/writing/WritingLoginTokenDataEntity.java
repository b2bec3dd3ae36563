package com.weldarix.qianfengapp.entity.writing;

import DradaTix.Service.Client.XiaoYingMallLoginTokenDataEntity;

/**
 * Reply of a service sign-in: data carries the access token to send with the service's requests,
 * as in the mall's sign-in reply.
 */
public class WritingLoginTokenDataEntity extends XiaoYingMallLoginTokenDataEntity {
}
