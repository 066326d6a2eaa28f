/*
 * A Serializable type with no fields, so it only names a payload type.
 */
package com.live.jk.single.entity;

import java.io.Serializable;

public class SingleEnterRoomResponse implements Serializable {
}
