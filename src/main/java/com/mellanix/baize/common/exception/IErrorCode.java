/*
 * A plain ErrorCode that holds whatever integer code it is given at construction.
 */
package com.mellanix.baize.common.exception;

public class IErrorCode implements ErrorCode {

    private int code;

    public IErrorCode(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
