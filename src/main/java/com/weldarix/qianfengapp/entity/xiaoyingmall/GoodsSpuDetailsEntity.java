/*
 * Holds one SPU's images, description, lowest price, sales count and presale state, plus its list
 * of SkuInfoData. The whole object graph is Serializable. Every field is read-only except each
 * SKU's selected flag, which setSelected changes.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

import java.io.Serializable;
import java.util.List;

/**
 * The details of one goods item (SPU) and its SKUs.
 */
public class GoodsSpuDetailsEntity implements Serializable {
    private String spuImage;
    private String spuDesc;
    private List<String> imageList;
    private String detailImage;
    /**
     * Prices are binary floats, so 19.9 is stored as about 19.899999618530273. Format or round
     * them before showing or comparing.
     */
    private float minPrice;
    private int saledAmount;
    private boolean presale;
    /**
     * Kept as a string; nothing here parses it.
     */
    private String endTime;
    private List<SkuInfoData> skuInfos;

    public String getSpuImage() {
        return spuImage;
    }

    public String getSpuDesc() {
        return spuDesc;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public int getSaledAmount() {
        return saledAmount;
    }

    public boolean isPresale() {
        return presale;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<SkuInfoData> getSkuInfos() {
        return skuInfos;
    }

    public static class SkuInfoData implements Serializable {
        private String id;
        private String skuName;
        private String skuImage;
        private float skuPrice;
        private int maxNums;
        /**
         * Boxed Booleans can be null when unset. Using one where a boolean is needed unboxes it
         * and throws NullPointerException, so compare it with Boolean.TRUE instead.
         */
        private Boolean freeShipping;
        private Boolean returnInsurance;
        private Boolean sevenDaysRefunds;
        private Boolean virtual;
        /**
         * A primitive, so it starts false; setSelected is the only method in this class that
         * writes it.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public float getSkuPrice() {
            return skuPrice;
        }

        public int getMaxNums() {
            return maxNums;
        }

        public Boolean getFreeShipping() {
            return freeShipping;
        }

        public Boolean getReturnInsurance() {
            return returnInsurance;
        }

        public Boolean getSevenDaysRefunds() {
            return sevenDaysRefunds;
        }

        public Boolean getVirtual() {
            return virtual;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
