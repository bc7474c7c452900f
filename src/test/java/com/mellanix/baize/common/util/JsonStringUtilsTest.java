/*
 * Checks that JsonStringUtils.parseString splits only where the delimiter is outside quotes,
 * braces and brackets, trims each part and drops empty ones.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonStringUtilsTest {

    @Test
    void splitsOutsideQuotesBracesAndBrackets() {
        // The "}" inside the quoted value must not close the object, nested brackets stay one
        // part, and the empty piece between ",," is dropped.
        String input = " a ,{\"b\":1,\"c\":\"}\"},, [1,[2,3]] ,\"x,y\"";
        assertEquals(List.of("a", "{\"b\":1,\"c\":\"}\"}", "[1,[2,3]]", "\"x,y\""),
                JsonStringUtils.parseString(input, ","));
        assertEquals(List.of("a", "b"), JsonStringUtils.parseString("a||b", "||"));
        assertTrue(JsonStringUtils.parseString("", ",").isEmpty());
    }
}
