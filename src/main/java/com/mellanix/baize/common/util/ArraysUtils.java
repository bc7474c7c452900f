/*
 * Byte-array search helpers that compare ranges with Arrays.equals: one finds the last position of
 * a subsequence, the other tests whether an array ends with one.
 */
package com.mellanix.baize.common.util;

import java.util.Arrays;

public class ArraysUtils {

    public static int lastIndexOf(final byte[] content, final byte[] target) {
        if (content == null || target == null) {
            return -1;
        }
        // A target longer than the content cannot occur in it, so the result is -1. An empty
        // target matches at the first index tried, which is content.length.
        if (content.length < target.length) {
            return -1;
        }
        int targetLength = target.length;
        // Scans start positions from the last one that fits down to 0, so the first hit is the
        // last occurrence. For example, content {1,2,1,2} with target {1,2} checks index 2 first
        // and returns 2.
        for (int i = content.length - targetLength; i >= 0; i--) {
            if (Arrays.equals(content, i, i + targetLength, target, 0, targetLength)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 是否以字节结尾的
     */
    public static boolean endWithBytes(final byte[] content, final byte[] target) {
        if (content == null || target == null) {
            return false;
        }
        if (content.length < target.length) {
            return false;
        }
        int targetLength = target.length;
        int start = content.length - targetLength;
        // Compares only the trailing target.length bytes, so an empty target always yields true.
        return Arrays.equals(content, start, content.length, target, 0, targetLength);
    }
}
