/*
 * Adapts Rx Subscriber errors: onError wraps any Throwable in an ApiException carrying its
 * message, then passes it to the subclass.
 */
package com.jalnevel.cslive.net;

import rx.Subscriber;

public abstract class AbsAPICallback<T> extends Subscriber<T> {

    @Override
    public void onError(Throwable e) {

        ApiException apiException = new ApiException(e);
        apiException.setDisplayMessage(e.getMessage());

        onError(apiException);
    }

    protected abstract void onError(ApiException ex);
}
