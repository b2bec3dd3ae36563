package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * The provinces, cities or districts under one parent, for choosing an address.
 */
public class AddressLocationData {
    private List<LocationData> data;

    public List<LocationData> getData() {
        return data;
    }

    public static class LocationData {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
