/*
 * Checks that generateUuid returns 32 lower-case hex characters without dashes and that two calls
 * give different ids.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IdUtilsTest {

    @Test
    void generatesDistinctHexIds() {
        String id = IdUtils.generateUuid();
        assertTrue(id.matches("[0-9a-f]{32}"), id);
        assertNotEquals(id, IdUtils.generateUuid());
    }
}
