package com.weldarix.qianfengteacher.data.Client;

/**
 * Adds no fields, so it deserializes exactly like LoginResponse.
 */
public class FacebookLoginResponse extends LoginResponse {
}
