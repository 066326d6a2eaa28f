package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;
import unnamed.PickerViewData;

public class Province implements Serializable, PickerViewData {
    private List<City> cities;
    private String provinceName;

    @Override
    public String getPickerViewText() {
        return provinceName;
    }

    public List<City> getCities() {
        return cities;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
