/*
 * Models a three-level tree: each instance has a name and a list of CityListBean, and each
 * CityListBean has a name and a list of area strings. Only this top level implements
 * IPickerViewData; CityListBean does not.
 */
package com.ixmenex.opal.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the address picker data, with its cities and their areas.
 */
public class JsonCityBean implements IPickerViewData {

    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListBean> cityList) {
        this.cityList = cityList;
    }

    /**
     * The picker shows the province name.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityListBean {

        private String name;
        /**
         * The third level is bare Strings, so an area carries nothing beyond its name.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
