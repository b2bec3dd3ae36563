/*
 * Carries the chosen province, city and district names together. The constructor takes them in
 * that order, and with no setters the values stay as they were built.
 */
package com.weldarix.qianfengapp.utils;

/**
 * Posted when the province, city and district of an address are chosen.
 */
public class SelectLocationDistrictsEvent {
    private String provinceName;
    private String cityName;
    private String districtsName;

    public SelectLocationDistrictsEvent(String provinceName, String cityName, String districtsName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtsName = districtsName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictsName() {
        return districtsName;
    }
}
