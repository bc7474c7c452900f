/*
 * Checks the byte-sequence helpers in ArraysUtils against one five-byte array. lastIndexOf gives
 * the start of the final occurrence or -1, and endWithBytes compares only the trailing bytes.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ArraysUtilsTest {

    private final byte[] content = {1, 2, 1, 2, 3};

    @Test
    void lastIndexOfFindsLastMatch() {
        // {1, 2} occurs at 0 and at 2; the later start wins.
        assertEquals(2, ArraysUtils.lastIndexOf(content, new byte[]{1, 2}));
        assertEquals(-1, ArraysUtils.lastIndexOf(content, new byte[]{2, 2}));
        assertEquals(-1, ArraysUtils.lastIndexOf(new byte[]{1}, new byte[]{1, 2}));
        // An empty pattern matches at the very end, giving the length 5, and a null array gives -1
        // instead of throwing.
        assertEquals(content.length, ArraysUtils.lastIndexOf(content, new byte[0]));
        assertEquals(-1, ArraysUtils.lastIndexOf(null, new byte[]{1}));
    }

    @Test
    void endWithBytesComparesTail() {
        assertTrue(ArraysUtils.endWithBytes(content, new byte[]{2, 3}));
        assertFalse(ArraysUtils.endWithBytes(content, new byte[]{1, 2}));
        // A pattern longer than the array gives false rather than an index error.
        assertFalse(ArraysUtils.endWithBytes(new byte[]{3}, new byte[]{2, 3}));
    }
}
