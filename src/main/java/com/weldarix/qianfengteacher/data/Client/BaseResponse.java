package com.weldarix.qianfengteacher.data.Client;

/**
 * Package-private and empty, so it adds no fields to any payload.
 */
class BaseResponse {
}
