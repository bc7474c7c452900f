/*
 * Checks that GetSetter reads and writes a bean's properties by name. It reads through getX or,
 * for a boolean, isX, and it converts a String argument to the setter's type through the given
 * TypeConvertorFactory. A name with no accessor is ignored.
 */
package com.mellanix.baize.common.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GetSetterTest {

    /**
     * name has only a getter and active only an is-getter, so both read paths are covered.
     */
    public static class User {
        private String name = "Ann";
        private Integer age;
        private boolean active = true;

        public String getName() {
            return name;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public boolean isActive() {
            return active;
        }
    }

    @Test
    void getsAndSetsByPropertyName() {
        User user = new User();
        GetSetter getSetter = new GetSetter(user, TypeConvertorFactory.newBuilder().build());
        assertEquals("Ann", getSetter.get("name"));
        assertEquals(true, getSetter.get("active"));

        getSetter.set("age", "42");
        assertEquals(42, user.getAge());

        // nickname has no accessor at all: set has no visible effect and get returns null rather
        // than throwing.
        getSetter.set("nickname", "x");
        assertNull(getSetter.get("nickname"));
    }
}
