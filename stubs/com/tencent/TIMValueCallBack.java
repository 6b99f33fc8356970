// Stand-in for the Tencent IM SDK: result callback of calls that return a value.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onSuccess(T t);
}
