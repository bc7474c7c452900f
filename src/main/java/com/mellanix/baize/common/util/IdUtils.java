/*
 * Returns random UUID text with the hyphens removed, 32 hexadecimal characters.
 */
package com.mellanix.baize.common.util;

import java.util.UUID;

public class IdUtils {

    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
