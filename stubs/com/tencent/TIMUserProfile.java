// Stand-in for the Tencent IM SDK: a user's profile (only named as a type by the app).
package com.tencent;

public class TIMUserProfile {
}
