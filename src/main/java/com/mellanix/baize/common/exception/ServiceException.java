/*
 * Unchecked business exception that pairs a numeric code with a message stored apart from the
 * Throwable detail message. Constructors that take no code default it to SERVER_ERROR (500). The
 * ErrorCode constructors route through init, which takes the code and any MsgErrorCode text and
 * lets an explicit non-blank message win. getMessage prefers that stored message and otherwise
 * falls back to the Throwable's own, such as the cause's text when a cause was given.
 */
package com.mellanix.baize.common.exception;

import com.mellanix.baize.common.util.StringUtils;

import java.util.Objects;

/**
 * 业务异常
 */
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = -4184861182170499060L;

    private int code;

    /**
     * Kept separately from the superclass detail so that it can be replaced through setMessage
     * after construction.
     */
    private String message;


    @Override
    public String getMessage() {
        // Stored text rejected by StringUtils.hasText falls through to the Throwable message.
        if (StringUtils.hasText(message))
            return message;
        return super.getMessage();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public ServiceException() {
        this.code = ErrorCode.SERVER_ERROR.getCode();
    }

    public ServiceException(String message) {
        this.message = message;
        this.code = ErrorCode.SERVER_ERROR.getCode();
    }

    /**
     * Leaves message unset, so getMessage falls back to the Throwable message, which is null here.
     */
    public ServiceException(int code) {
        this.code = code;
    }

    public ServiceException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ServiceException(int code, String message, Throwable cause) {
        super(cause);
        this.code = code;
        this.message = message;
    }

    public ServiceException(ErrorCode code) {
        this.init(code, null);
    }

    public ServiceException(ErrorCode errorCode, Throwable e) {
        super(e);
        // The cause's message becomes the override text, while super(e) also records the cause so
        // its chain can be walked.
        this.init(errorCode, e.getMessage());
    }

    public ServiceException(ErrorCode errorCode, String msg) {
        this.init(errorCode, msg);
    }

    private void init(ErrorCode errorCode, String msg) {
        if (Objects.nonNull(errorCode)) {
            this.code = errorCode.getCode();
            // Example: a MsgErrorCode with code 400 and text "missing", plus msg "", gives code
            // 400 and message "missing". Passing msg "gone" instead gives "gone".
            if (errorCode instanceof MsgErrorCode msgErrorCode) {
                this.message = msgErrorCode.getMsg();
            }
        } else {
            // A null ErrorCode falls back to 500 instead of failing.
            this.code = ErrorCode.SERVER_ERROR.getCode();
        }
        if (StringUtils.hasText(msg)) {
            this.message = msg;
        }
    }
}
