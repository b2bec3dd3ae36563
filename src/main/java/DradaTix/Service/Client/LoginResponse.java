package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Token reply of a login: the access token, its type and the expiry date text
 * (e.g. "Mon, 01 Jan 2024 08:00:00 GMT"). The WeChat, Facebook and LinkedIn replies extend it.
 */
public class LoginResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName(".expires")
    private String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getExpires() {
        return expires;
    }

    @Override
    public String toString() {
        return "LoginResponse{" +
                "accessToken='" + accessToken + '\'' +
                ", tokenType='" + tokenType + '\'' +
                ", expires='" + expires + '\'' +
                '}';
    }
}
