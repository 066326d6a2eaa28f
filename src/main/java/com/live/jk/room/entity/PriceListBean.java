/*
 * A Serializable type with no fields, so it only names a payload type.
 */
package com.live.jk.room.entity;

import java.io.Serializable;

public class PriceListBean implements Serializable {
}
