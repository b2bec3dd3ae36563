package com.weldarix.qianfengteacher.entity;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Reply of the class QR code request: errcode 0 on success, and data.url, the link the code holds.
 */
public class ClassQrCodeEntity extends ServiceReply<ClassQrCodeEntity.DataBean> {

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
