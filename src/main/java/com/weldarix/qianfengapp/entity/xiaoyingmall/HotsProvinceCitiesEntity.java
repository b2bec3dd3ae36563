/*
 * Flattens a province or a city into one mutable record, so a single list can hold both kinds. Its
 * fields are the union of HotsCitiesEntity's ProvinceData and CityData.
 */
package com.weldarix.qianfengapp.entity.xiaoyingmall;

/**
 * One hot province or city of the address picker's grid.
 */
public class HotsProvinceCitiesEntity {
    private String id;
    private String name;
    private String abbr;
    private String provinceName;
    /**
     * Tells which kind the item is. It is false by default, so a province item must have it set to
     * true.
     */
    private boolean province;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public boolean isProvince() {
        return province;
    }

    public void setProvince(boolean province) {
        this.province = province;
    }
}
