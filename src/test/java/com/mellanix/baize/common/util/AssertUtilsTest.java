/*
 * Checks each AssertUtils check used here both ways. Every failing call must throw a
 * ServiceException with code 501 and an exact message, and the passing values must throw nothing.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ServiceException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AssertUtilsTest {

    /**
     * Runs the check, requires a ServiceException, and compares both its code 501 and its full
     * message.
     */
    private static void assertFails(String message, Executable check) {
        ServiceException e = assertThrows(ServiceException.class, check);
        assertEquals(501, e.getCode());
        assertEquals(message, e.getMessage());
    }

    @Test
    void failingChecksThrowParamError() {
        assertFails("id is null", () -> AssertUtils.notNull(null, "id"));
        // For text, the second argument is a name and " is empty" is appended. The list overload
        // below uses its argument as the whole message.
        assertFails("name is empty", () -> AssertUtils.notEmpty((String) null, "name"));
        assertFails("name is empty", () -> AssertUtils.notEmpty("", "name"));
        assertFails("no items", () -> AssertUtils.notEmpty((List<?>) null, "no items"));
        assertFails("no items", () -> AssertUtils.notEmpty(Collections.emptyList(), "no items"));
        assertFails("not same", () -> AssertUtils.equal(1, 2, "not same"));
        // isTrue and isIllegal both fail on false, appending " is not true" or " is not illegal"
        // to the given name.
        assertFails("adult is not true", () -> AssertUtils.isTrue(false, "adult"));
        assertFails("state is not illegal", () -> AssertUtils.isIllegal(false, "state"));
    }

    @Test
    void passingValuesDoNotThrow() {
        assertDoesNotThrow(() -> {
            AssertUtils.notNull(1, "id");
            AssertUtils.notEmpty("x", "name");
            AssertUtils.notEmpty(List.of(1), "no items");
            // Two nulls count as equal, so this does not throw.
            AssertUtils.equal(null, null, "not same");
            AssertUtils.isTrue(true, "adult");
            AssertUtils.isIllegal(true, "state");
        });
    }
}
