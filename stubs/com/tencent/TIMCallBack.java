// Stand-in for the Tencent IM SDK: result callback of calls that return no value.
package com.tencent;

public interface TIMCallBack {
    void onSuccess();
}
