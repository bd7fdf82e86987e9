package com.obtenia.pushserver.pushagent.common.result;

/**
 * Whether an agent call went out, and why not.
 */
public class BasicResult {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
