package DradaTix.Service.Client;

/**
 * Reply of the mall login: data carries the mall access token.
 */
public class XiaoYingMallLoginTokenDataEntity {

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
