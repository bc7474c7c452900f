/*
 * Pins down how ServiceException picks its code and message from an error code, an explicit
 * message and a cause. A non-blank explicit text wins, then a MsgErrorCode's own text, and a
 * missing code falls back to 500.
 */
package com.mellanix.baize.common.exception;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class ServiceExceptionTest {

    /**
     * An error code that carries its own text, used to see when that text is chosen over an
     * explicit message.
     */
    private static final MsgErrorCode NOT_FOUND = new MsgErrorCode() {
        @Override
        public String getMsg() {
            return "not found";
        }

        @Override
        public int getCode() {
            return 404;
        }
    };

    @Test
    void takesCodeAndMessage() {
        ServiceException e = new ServiceException(ErrorCode.PARAM_ERROR, "bad id");
        assertEquals(501, e.getCode());
        assertEquals("bad id", e.getMessage());
        assertEquals(402, new ServiceException(new IErrorCode(402)).getCode());
    }

    @Test
    void explicitMessageWithTextBeatsMsgErrorCode() {
        assertEquals("not found", new ServiceException(NOT_FOUND).getMessage());
        assertEquals("no user", new ServiceException(NOT_FOUND, "no user").getMessage());
        // A whitespace-only message counts as absent, so the code's own text "not found" is used
        // and 404 is kept.
        ServiceException blank = new ServiceException(NOT_FOUND, "  ");
        assertEquals(404, blank.getCode());
        assertEquals("not found", blank.getMessage());
    }

    @Test
    void nullCodeGivesServerError() {
        assertEquals(500, new ServiceException((ErrorCode) null).getCode());
        assertEquals(500, new ServiceException("failed").getCode());
    }

    @Test
    void causeMessageIsUsed() {
        IllegalStateException cause = new IllegalStateException("boom");
        ServiceException e = new ServiceException(ErrorCode.SERVER_ERROR, cause);
        assertEquals("boom", e.getMessage());
        assertSame(cause, e.getCause());
        // With a numeric code and a null message, the cause's toString form, class name included,
        // becomes the message. The ErrorCode constructor above takes only the cause's message.
        assertEquals("java.lang.IllegalStateException: boom",
                new ServiceException(503, null, cause).getMessage());
    }
}
