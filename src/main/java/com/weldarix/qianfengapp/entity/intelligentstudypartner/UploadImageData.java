package com.weldarix.qianfengapp.entity.intelligentstudypartner;

/**
 * Reply of an image upload; code "200" is success and data.fileUrl is the stored image.
 */
public class UploadImageData extends PartnerReply<UploadImageData.DataBean> {
    public static class DataBean {
        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
