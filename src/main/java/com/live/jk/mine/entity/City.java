/*
 * Picker entry for a city; the picker shows cityName, which nothing in this class assigns.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class City implements IPickerViewData {
  private String cityName;

  public City() {
  }

  public String getCityName() {
    return cityName;
  }

  @Override
  public String getPickerViewText() {
    return cityName;
  }
}
