// Stand-in for the Tencent IM SDK: kinds of conversation.
package com.tencent;

public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
