/*
 * Picker entry for a height in centimetres: position 170 stores height "170" and shows value
 * "170cm", and both strings are fixed at construction.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class Height implements IPickerViewData {
  private String height;
  private String value;

  public Height(int position) {
    height = position + "";
    value = position + "cm";
  }

  public String getHeight() {
    return height;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String getPickerViewText() {
    return value;
  }
}
