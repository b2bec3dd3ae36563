package com.weldarix.qianfengteacher.data.Client;

import DradaTix.Service.Client.LoginResponse;

// LinkedInLogin API result.
public class LinkedinLoginResponse extends LoginResponse {

}
