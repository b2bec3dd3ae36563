package com.weldarix.qianfengteacher.data.Client;

// LinkedInLogin API result.
public class LinkedinLoginResponse extends LoginResponse {

}
