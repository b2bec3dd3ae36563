package com.weldarix.qianfengapp.data.response;

import com.weldarix.qianfengapp.entity.personalcentermodule.UserInfo;
import java.io.Serializable;

/**
 * Gson target of the student info request; entry is null when the server sends none.
 */
public class BaseUserInfoResponse implements Serializable {
    private UserInfo entry;

    @Override
    public String toString() {
        return "BaseUserInfoResponse{" + "entry=" + entry + '}';
    }

    public UserInfo getEntry() {
        return entry;
    }
}
