/*
 * An exception that wraps a cause and can carry a display message. getMessage returns that message
 * when it is non-empty, and otherwise the usual message built from the cause.
 */
package com.jalnevel.cslive.net;

import android.text.TextUtils;

public class ApiException extends Exception {

    private String displayMessage;

    public ApiException(Throwable throwable) {
        super(throwable);
    }


    public String getDisplayMessage() {
        return displayMessage;
    }

    @Override
    public String getMessage() {
        if (TextUtils.isEmpty(displayMessage)) {
            return super.getMessage();
        }
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
