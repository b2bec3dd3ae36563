/*
 * Empty marker interface for login response types; it declares no methods.
 */
package com.weldarix.qianfengteacher.data.response.base;

public interface BaseLoginResponse {

}
