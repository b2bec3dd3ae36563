/*
 * Subclasses LoginResponse from another package without adding any members.
 */
package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.LoginResponse;

public class FacebookLoginResponse extends LoginResponse {
}
