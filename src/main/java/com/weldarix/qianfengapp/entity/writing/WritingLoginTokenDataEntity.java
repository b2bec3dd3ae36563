package com.weldarix.qianfengapp.entity.writing;

/**
 * Reply of a service sign-in: the access token to send with the service's requests.
 */
public class WritingLoginTokenDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}
