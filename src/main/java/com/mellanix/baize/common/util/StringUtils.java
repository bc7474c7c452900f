package com.mellanix.baize.common.util;

public class StringUtils {

    /**
     * False for null, "" and whitespace-only text.
     */
    public static boolean hasText(String str) {
        return str != null && !str.isBlank();
    }

    /**
     * Upper-cases the character at index, for example upcaseAt("name", 0) gives "Name".
     */
    public static String upcaseAt(String str, int index) {
        char[] chars = str.toCharArray();
        chars[index] = Character.toUpperCase(chars[index]);
        return new String(chars);
    }
}
