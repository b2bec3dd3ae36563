package com.weldarix.qianfengapp.entity.avmodel;

import com.weldarix.qianfengapp.entity.base.ServiceReply;

/**
 * Gson model of a favourite toggle: the state the server now holds.
 */
public class FavoriteStateResponse extends ServiceReply<FavoriteStateResponse.Data> {
    public static class Data {
        private boolean favorited;

        public boolean isFavorited() {
            return favorited;
        }
    }
}
