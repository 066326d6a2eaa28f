/*
 * An empty package-private class; only code in this package can refer to it.
 */
package com.live.jk.net.response;

class Lucky_bagBean {
}
