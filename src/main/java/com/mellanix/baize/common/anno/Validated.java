/*
 * Contract for objects that check themselves and report the result as a boolean from validate().
 */
package com.mellanix.baize.common.anno;

public interface Validated {

    boolean validate();
}
