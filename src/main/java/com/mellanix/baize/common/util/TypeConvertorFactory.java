/*
 * Converts values between String and boxed number or Boolean types by looking up a converter keyed
 * on the source and target class names. A static table holds the built-in converters, and each
 * factory instance copies it. The Builder adds or overrides entries on its own instance before
 * `build` returns it. Lookup uses the exact runtime class, so a primitive class or a different
 * class never matches a key.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ServiceException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TypeConvertorFactory {

    public static final TypeConvertor<String, String> STRING_STRING = t -> t;
    public static final TypeConvertor<String, Long> STRING_LONG = Long::valueOf;
    public static final TypeConvertor<String, Integer> STRING_INTEGER = Integer::valueOf;
    public static final TypeConvertor<String, Double> STRING_DOUBLE = Double::valueOf;
    public static final TypeConvertor<String, Float> STRING_FLOAT = Float::valueOf;
    public static final TypeConvertor<String, Byte> STRING_BYTE = Byte::valueOf;
    /**
     * `Boolean.valueOf` yields true only for "true" in any letter case; every other string,
     * including "yes" or "1", yields false.
     */
    public static final TypeConvertor<String, Boolean> STRING_BOOLEAN = Boolean::valueOf;

    /**
     * Uses fully qualified names, e.g. String to Long gives "java.lang.String-java.lang.Long".
     */
    private static String getConvertKey(Class source, Class target) {
        return String.format("%s-%s", source.getName(), target.getName());
    }

    private static final Map<String, TypeConvertor<Object, Object>> INIT_CONVERTOR_MAP;

    private static <T, K> void addConvertor(Class<T> source, Class<K> target, TypeConvertor<T, K> convertor) {
        // The unchecked cast lets differently typed converters share one map; the key alone keeps
        // the source and target types matched.
        INIT_CONVERTOR_MAP.put(getConvertKey(source, target), (TypeConvertor<Object, Object>) convertor);
    }

    static {
        INIT_CONVERTOR_MAP = new HashMap<>();

        addConvertor(String.class, String.class, STRING_STRING);
        addConvertor(String.class, Long.class, STRING_LONG);
        addConvertor(String.class, Integer.class, STRING_INTEGER);
        addConvertor(String.class, Double.class, STRING_DOUBLE);
        addConvertor(String.class, Float.class, STRING_FLOAT);
        addConvertor(String.class, Byte.class, STRING_BYTE);
        addConvertor(String.class, Boolean.class, STRING_BOOLEAN);

        addConvertor(Long.class, String.class, String::valueOf);
        addConvertor(Integer.class, String.class, String::valueOf);
        addConvertor(Double.class, String.class, String::valueOf);
        addConvertor(Float.class, String.class, String::valueOf);
        addConvertor(Byte.class, String.class, String::valueOf);
        addConvertor(Boolean.class, String.class, String::valueOf);
    }

    /**
     * The copy means Builder additions change only this factory, not the static table or other
     * factories.
     */
    private Map<String, TypeConvertor<Object, Object>> convertorMap = new HashMap<>(INIT_CONVERTOR_MAP);

    /**
     * Null input returns null before any lookup. For example, `convert("42", Long.class)` finds
     * `STRING_LONG` and returns 42L, while a parse failure such as `convert("x", Long.class)`
     * propagates `NumberFormatException`.
     */
    public <T, K> K convert(T obj, Class<K> target) {
        if (Objects.isNull(obj)) {
            return null;
        }
        TypeConvertor<Object, Object> convertor = convertorMap.get(getConvertKey(obj.getClass(), target));
        if (convertor == null) {
            // A missing source and target pair fails here, and the message includes the key.
            throw new ServiceException("no convertor for :" + getConvertKey(obj.getClass(), target));
        }
        return (K) convertor.convert(obj);
    }

    /**
     * Returns null for an unregistered pair instead of throwing as `convert` does.
     */
    public TypeConvertor<Object, Object> getConvertor(Class<?> source, Class<?> target) {
        return convertorMap.get(getConvertKey(source, target));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final TypeConvertorFactory factory = new TypeConvertorFactory();

        private Builder() {}

        public <T, K> Builder addConvertor(Class<T> source, Class<K> target, TypeConvertor<T, K> convertor) {
            // `put` replaces any existing converter for the same pair, including a built-in one.
            this.factory.convertorMap.put(getConvertKey(source, target), (TypeConvertor<Object, Object>) convertor);
            return this;
        }

        /**
         * Every call returns the same instance, so later `addConvertor` calls still change the
         * built factory.
         */
        public TypeConvertorFactory build() {
            return this.factory;
        }

    }

}
