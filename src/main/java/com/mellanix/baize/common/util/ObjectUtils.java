/*
 * Small object helpers: conversion of numbers or numeric strings to Integer or Long, closing
 * several resources while tolerating failures, and a lazily supplied default for null.
 */
package com.mellanix.baize.common.util;

import java.util.Objects;
import java.util.function.Supplier;

public class ObjectUtils {

    public static Integer convertToInteger(Object obj) {
        if (Objects.isNull(obj)) {
            return null;
        }
        if (obj instanceof Number number) {
            // Narrowing truncates, so 3.9 gives 3, and a Long beyond int range wraps.
            return number.intValue();
        }
        if (obj instanceof String str) {
            // Integer.valueOf throws NumberFormatException for text such as "1.5" or " 1".
            return Integer.valueOf(str);
        }
        throw new IllegalArgumentException("obj is not a number");
    }

    public static Long convertToLong(Object obj) {
        if (Objects.isNull(obj)) {
            return null;
        }
        if (obj instanceof Number number) {
            return number.longValue();
        }
        if (obj instanceof String str) {
            return Long.valueOf(str);
        }
        throw new IllegalArgumentException("obj is not a number");
    }


    public static void close(AutoCloseable... closeables) {
        if (Objects.isNull(closeables)) {
            return;
        }
        // Closes in argument order. A failure, including a NullPointerException from a null
        // element, is printed and the remaining resources are still closed.
        for (AutoCloseable closeable : closeables) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static <T> T requireObj(T t, Supplier<T> supplier) {
        if (t == null) {
            // The supplier runs only when t is null, so the default is not built otherwise.
            return supplier.get();
        }
        return t;
    }
}
