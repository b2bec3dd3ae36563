package com.weldarix.qianfengapp.entity.avmodel;

/**
 * Gson model of a page of media resources; errcode stays 0 when the key is absent.
 */
public class MediaResourceListResponse extends MediaReply<MediaResourceListResponse.Data> {
    public static class Data extends Entities<MediaResourceItem> {
    }
}
