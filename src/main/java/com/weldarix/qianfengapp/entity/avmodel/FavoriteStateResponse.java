package com.weldarix.qianfengapp.entity.avmodel;

/**
 * Gson model of a favourite toggle: the state the server now holds.
 */
public class FavoriteStateResponse extends MediaReply<FavoriteStateResponse.Data> {
    public static class Data {
        private boolean favorited;

        public boolean isFavorited() {
            return favorited;
        }
    }
}
