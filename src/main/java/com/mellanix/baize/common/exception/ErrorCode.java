/*
 * Numeric error codes, with lambda constants for success (200), server error (500) and parameter
 * error (501).
 */
package com.mellanix.baize.common.exception;

/**
 * 错误异常代码
 */
public interface ErrorCode {

    ErrorCode SUCCESS_CODE = () -> 200;

    ErrorCode SERVER_ERROR = () -> 500;

    ErrorCode PARAM_ERROR = () -> 501;

    int getCode();
}
