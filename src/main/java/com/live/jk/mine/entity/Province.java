/*
 * An entry for the picker: getPickerViewText returns provinceName, so the picker shows the name,
 * and getCities gives the cities under it.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;
import java.util.List;

public class Province implements Serializable, IPickerViewData {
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
