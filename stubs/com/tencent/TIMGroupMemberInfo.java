// Stand-in for the Tencent IM SDK: a group member's info (only named as a type by the app).
package com.tencent;

public class TIMGroupMemberInfo {
}
