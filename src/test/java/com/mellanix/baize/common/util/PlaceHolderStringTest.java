/*
 * Checks that PlaceHolderString puts the set value at every ${key} occurrence.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PlaceHolderStringTest {

    @Test
    void fillsValuesAndBlanksMissingOnes() {
        // The later null for "name" leaves Bob in place, ${missing} becomes empty text, and
        // ${user.name}, whose key has a dot, is left as written.
        PlaceHolderString text = new PlaceHolderString("Hi ${name}, ${name}!${missing} ${user.name}")
                .setHolderValue("name", "Bob")
                .setHolderValue("name", null);
        assertEquals("Hi Bob, Bob! ${user.name}", text.getReplacedString());
    }
}
