package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * Reply of uploading a refund photo: the stored image's url.
 */
public class UploadRefundImageEntity {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
