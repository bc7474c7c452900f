/*
 * Argument checks that throw ServiceException with PARAM_ERROR (501) when a condition fails and
 * return silently otherwise. notNull, notEmpty(String), isTrue and isIllegal wrap the message in a
 * fixed phrase. The collection and equality checks pass the message through unchanged.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ErrorCode;
import com.mellanix.baize.common.exception.ServiceException;

import java.util.Collection;
import java.util.Objects;

public class AssertUtils {

    public static void notNull(Object object, String message) {
        if (object == null) {
            // For example, message "userId" yields "userId is null".
            throw new ServiceException(ErrorCode.PARAM_ERROR, String.format("%s is null", message));
        }
    }

    public static void notEmpty(String text, String message) {
        // Only null or zero-length text fails; whitespace such as " " passes.
        if (text == null || text.isEmpty()) {
            throw new ServiceException(ErrorCode.PARAM_ERROR, String.format("%s is empty", message));
        }
    }

    public static void notEmpty(Collection list, String message) {
        if (CollectionUtils.isEmpty(list)) {
            throw new ServiceException(ErrorCode.PARAM_ERROR, message);
        }
    }

    public static void equal(Object arg1, Object arg2, String message) {
        // Objects.equals lets two nulls pass; otherwise it calls arg1.equals(arg2).
        if (!Objects.equals(arg1, arg2)) {
            throw new ServiceException(ErrorCode.PARAM_ERROR, message);
        }
    }

    public static void isTrue(boolean isTrue, String message) {
        if (!isTrue) {
            throw new ServiceException(ErrorCode.PARAM_ERROR, String.format("%s is not true", message));
        }
    }

    public static void isIllegal(boolean isIllegal, String message) {
        // Throws when the flag is false, the same condition as isTrue, with the text "<message> is
        // not illegal".
        if (!isIllegal) {
            throw new ServiceException(ErrorCode.PARAM_ERROR, String.format("%s is not illegal", message));
        }
    }
}
