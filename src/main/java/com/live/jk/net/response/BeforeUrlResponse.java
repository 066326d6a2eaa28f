/*
 * An empty Serializable type with no fields or methods.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class BeforeUrlResponse implements Serializable {
}
