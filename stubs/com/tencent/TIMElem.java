// Stand-in for the Tencent IM SDK: one element (part) of a message.
package com.tencent;

public abstract class TIMElem {
}
