package com.mellanix.baize.common.util;

/**
 * Factories look convertors up by the exact source and target class.
 */
@FunctionalInterface
public interface TypeConvertor<T, K> {
    /**
     * 数据类型转换器
     * @param t 原数据
     * @return 目标数据
     */
    K convert(T t);
}
