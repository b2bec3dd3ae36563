/*
 * Holds one page of goods in data, and totalCount counts all items, not just this page. The page
 * itself is not Serializable, but each GoodsInfoData is, so single items can be Java-serialized.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.io.Serializable;
import java.util.List;

/**
 * A page of goods items and the total count.
 */
public class GoodsSpuEntity {
    private int totalCount;
    private List<GoodsInfoData> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<GoodsInfoData> getData() {
        return data;
    }

    public static class GoodsInfoData implements Serializable {
        private String id;
        private String spuName;
        private String spuImage;
        private float minPrice;
        /**
         * Kept apart from minPrice. Both are floats, so round them before display: 9.9 is stored
         * as about 9.899999618530273.
         */
        private float minDiscountedPrice;
        private int saledAmount;
        private boolean presale;

        public String getId() {
            return id;
        }

        public String getSpuName() {
            return spuName;
        }

        public String getSpuImage() {
            return spuImage;
        }

        public float getMinPrice() {
            return minPrice;
        }

        public float getMinDiscountedPrice() {
            return minDiscountedPrice;
        }

        public int getSaledAmount() {
            return saledAmount;
        }

        public boolean isPresale() {
            return presale;
        }
    }
}
