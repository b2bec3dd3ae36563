package com.weldarix.qianfengapp.entity.avmodel;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Gson model of a page of media resources; errcode stays 0 when the key is absent.
 */
public class MediaResourceListResponse extends ServiceReply<MediaResourceListResponse.Data> {
    public static class Data extends Entities<MediaResourceItem> {
    }
}
