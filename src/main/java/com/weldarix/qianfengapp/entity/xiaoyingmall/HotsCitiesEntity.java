/*
 * Holds two separate lists, hot provinces and hot cities. Both item types have id, name and abbr,
 * and a city also names its province.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.util.List;

/**
 * The hot provinces and cities offered first when choosing an address.
 */
public class HotsCitiesEntity {
    private List<ProvinceData> provinces;
    private List<CityData> cities;

    public List<ProvinceData> getProvinces() {
        return provinces;
    }

    public List<CityData> getCities() {
        return cities;
    }

    public static class ProvinceData {
        private String id;
        private String name;
        private String abbr;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAbbr() {
            return abbr;
        }
    }

    public static class CityData {
        private String id;
        private String name;
        private String abbr;
        /**
         * Only cities carry this; ProvinceData has no such field. Code that mixes both kinds must
         * allow for it being absent, which the flat HotsProvinceCitiesEntity allows with its
         * province flag.
         */
        private String provinceName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAbbr() {
            return abbr;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
