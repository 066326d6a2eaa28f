/*
 * An empty Serializable type with no fields, so an instance carries only its class.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;

public class GoodsBuyBean implements Serializable {
}
