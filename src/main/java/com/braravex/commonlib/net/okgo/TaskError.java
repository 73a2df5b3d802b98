package com.braravex.commonlib.net.okgo;

/**
 * A failed request: the message to show and the answer the server sent.
 */
public class TaskError extends Exception {
    private String message;
    private String content;

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
