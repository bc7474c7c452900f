/*
 * An ErrorCode that also carries a message, which ServiceException adopts as its default text.
 */
package com.mellanix.baize.common.exception;

public interface MsgErrorCode extends ErrorCode {

    String getMsg();
}
