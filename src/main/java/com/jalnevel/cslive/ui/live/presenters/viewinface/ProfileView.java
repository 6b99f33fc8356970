/*
 * Receives one user profile, a list of profiles with an int id, or group member entries; it does
 * not extend MvpView.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMUserProfile;

import java.util.List;

public interface ProfileView {
    void updateProfileInfo(TIMUserProfile timUserProfile);
    void updateUserInfo(int id,List<TIMUserProfile> timUserProfiles);
    void updateuser(List<TIMGroupMemberInfo> timGroupMemberInfos);
}
