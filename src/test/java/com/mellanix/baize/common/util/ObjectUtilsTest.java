/*
 * Checks the Integer and Long conversions in ObjectUtils. It also checks close, which keeps going
 * past failures and nulls, and requireObj, which falls back to a supplier.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ObjectUtilsTest {

    @Test
    void convertsNumbersAndStrings() {
        // A Double is truncated, 3.9 to 3, not rounded. A type that is neither a number nor a
        // string throws IllegalArgumentException.
        assertEquals(3, ObjectUtils.convertToInteger(3.9));
        assertEquals(42, ObjectUtils.convertToInteger("42"));
        assertNull(ObjectUtils.convertToInteger(null));
        assertThrows(IllegalArgumentException.class, () -> ObjectUtils.convertToInteger(new Object()));
        // 5000000000 is beyond the Integer range, so the Long conversion must not pass through
        // int.
        assertEquals(5_000_000_000L, ObjectUtils.convertToLong("5000000000"));
        assertEquals(7L, ObjectUtils.convertToLong(7));
        assertNull(ObjectUtils.convertToLong(null));
        assertThrows(IllegalArgumentException.class, () -> ObjectUtils.convertToLong(List.of()));
    }

    @Test
    void closeGoesOnAfterAFailure() {
        List<String> closed = new ArrayList<>();
        // The first closeable throws and the second is null, yet the third still runs, so close
        // neither propagates the failure nor stops at null.
        ObjectUtils.close(() -> {
            throw new IllegalStateException("first fails");
        }, null, () -> closed.add("second"));
        assertEquals(List.of("second"), closed);
    }

    @Test
    void requireObjCallsSupplierOnlyForNull() {
        // The supplier throws if it is ever called, which proves it runs only when the value is
        // null.
        assertEquals("given", ObjectUtils.requireObj("given", () -> {
            throw new AssertionError("supplier called");
        }));
        assertEquals("default", ObjectUtils.requireObj(null, () -> "default"));
    }
}
