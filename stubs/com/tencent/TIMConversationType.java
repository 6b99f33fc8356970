// Stand-in for the Tencent IM SDK: kinds of conversation.
package com.tencent;

public enum TIMConversationType {
    Group
}
