/*
 * Forwards a key and value to StringTransform.apply and returns its result.
 */
package com.base.text.util.strings;

import unnamed.StringTransform;

public final class StringUtil {

    public static String relay(String key, String value) {
        return StringTransform.apply(key, value);
    }

}
