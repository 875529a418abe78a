/*
 * Carries a city's display name, pinyin spelling and numeric code, plus a factory for the
 * nationwide pseudo-city.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;

public class CityEntity {
    private String cityName;
    private String pinyin;
    private int cityCode;
    /**
     * These two codes mark the nationwide entry and an unknown city. Constructors that take no
     * code leave cityCode at 0, the same value as CITY_CODE_UNKNOWN.
     */
    public static int CITY_CODE_NATIONAL = 10000000;
    public static int CITY_CODE_UNKNOWN = 0;

    public CityEntity() {
    }

    public CityEntity(String name, int code) {
        this.cityName = name;
        this.cityCode = code;
    }

    public CityEntity(String cityName, String pinyin, int cityCode) {
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.cityCode = cityCode;
    }

    public CityEntity(String name, String pinyin) {
        this.cityName = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return cityName;
    }

    public void setName(String name) {
        this.cityName = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public static CityEntity getNationalEntity() {
        // Takes its name from a string resource through the application's static context, so that
        // context must be set before this is called. The pinyin stays null.
        CityEntity city = new CityEntity(YzApplication.context.getString(R.string.national), CITY_CODE_NATIONAL);
        return city;
    }
}
