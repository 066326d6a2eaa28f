/*
 * A Serializable type that has no fields or methods.
 */
package com.live.jk.find;

import java.io.Serializable;

public class FindVoiceGetOptionBean implements Serializable {
}
