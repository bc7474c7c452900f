/*
 * Checks that a factory from TypeConvertorFactory.newBuilder converts between its built-in type
 * pairs. Convertors added on one builder must stay out of another factory, and an unknown pair
 * must fail with a ServiceException naming both classes.
 */
package com.mellanix.baize.common.util;

import com.mellanix.baize.common.exception.ServiceException;
import org.junit.jupiter.api.Test;

import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class TypeConvertorFactoryTest {

    @Test
    void convertsDefaultPairs() {
        TypeConvertorFactory factory = TypeConvertorFactory.newBuilder().build();
        assertEquals(12L, factory.convert("12", Long.class));
        assertEquals("2.5", factory.convert(2.5d, String.class));
        // null converts to null without a convertor lookup failing.
        assertNull(factory.convert(null, Long.class));
    }

    @Test
    void builderAdditionsStayInTheirFactory() {
        // The added String to Integer convertor trims first and overrides the default for this
        // factory only.
        TypeConvertorFactory custom = TypeConvertorFactory.newBuilder()
                .addConvertor(String.class, Integer.class, s -> Integer.valueOf(s.trim()))
                .addConvertor(Date.class, Long.class, Date::getTime)
                .build();
        TypeConvertorFactory plain = TypeConvertorFactory.newBuilder().build();
        assertEquals(7, custom.convert(" 7 ", Integer.class));
        assertEquals(5L, custom.convert(new Date(5), Long.class));
        // The plain factory's default String to Integer conversion does not trim, so " 7 " throws
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> plain.convert(" 7 ", Integer.class));
        // getConvertor returns null for a missing pair, whereas convert throws.
        assertNull(plain.getConvertor(Date.class, Long.class));
    }

    @Test
    void missingPairThrowsOnConvert() {
        TypeConvertorFactory factory = TypeConvertorFactory.newBuilder().build();
        // Integer to Long is not among the defaults, so the message names both classes after "no
        // convertor for :".
        ServiceException e = assertThrows(ServiceException.class, () -> factory.convert(1, Long.class));
        assertEquals("no convertor for :java.lang.Integer-java.lang.Long", e.getMessage());
    }
}
