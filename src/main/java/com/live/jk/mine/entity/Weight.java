/*
 * Picker entry for a weight in kilograms: position 60 stores weight "60" and shows value "60kg",
 * and both strings are fixed at construction.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class Weight implements IPickerViewData {
  private String weight;
  private String value;

  public Weight(int position) {
    weight = position + "";
    value = position + "kg";
  }

  public String getWeight() {
    return weight;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String getPickerViewText() {
    return value;
  }
}
