package com.weldarix.qianfengapp.entity.avmodel;

/**
 * Gson model of the banner list; errcode stays 0 when the key is absent.
 */
public class AdsResponse extends MediaReply<AdsResponse.Data> {
    public static class Data extends Entities<AdItem> {
    }
}
