/*
 * Checks that ExceptionUtils follows the cause chain to its innermost throwable and reports that
 * throwable's message, and that an exception with no cause counts as its own innermost one.
 */
package com.mellanix.baize.common.exception;

import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class ExceptionUtilsTest {

    @Test
    void findsInnermostCauseAndItsMessage() {
        IOException root = new IOException("disk full");
        // The chain is three deep, so the walk must get past the middle IllegalStateException to
        // reach the IOException.
        RuntimeException outer = new RuntimeException("save failed", new IllegalStateException(root));
        assertSame(root, ExceptionUtils.getEssentialThrowable(outer));
        assertEquals("disk full", ExceptionUtils.getEssentialMessage(outer));
        assertEquals("alone", ExceptionUtils.getEssentialMessage(new RuntimeException("alone")));
    }
}
