/*
 * Walks a throwable's cause chain down to its deepest cause, and returns either that root
 * throwable or its message.
 */
package com.mellanix.baize.common.exception;

import java.util.Objects;

public class ExceptionUtils {


    /**
     * 获取异常的本质异常
     */
    public static String getEssentialMessage(Throwable throwable) {
        Throwable essentialThrowable = getEssentialThrowable(throwable);
        // The result may be null when the root cause carries no message.
        return essentialThrowable.getMessage();
    }

    /**
     * 递归获取异常的本质
     */
    public static Throwable getEssentialThrowable(Throwable throwable) {
        Throwable cause = throwable.getCause();
        // A null cause marks the root. Stopping when the cause is the throwable itself prevents
        // endless recursion on a self-referencing cause.
        if (Objects.nonNull(cause) && cause != throwable) {
            return getEssentialThrowable(cause);
        } else {
            return throwable;
        }
    }
}
