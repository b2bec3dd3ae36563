package com.weldarix.qianfengapp.entity.avmodel;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Gson model of the banner list; errcode stays 0 when the key is absent.
 */
public class AdsResponse extends ServiceReply<AdsResponse.Data> {
    public static class Data extends Entities<AdItem> {
    }
}
