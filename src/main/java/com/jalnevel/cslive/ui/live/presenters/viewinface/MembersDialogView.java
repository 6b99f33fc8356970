/*
 * View callback that receives the list of members to show in a dialog.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

import com.jalnevel.cslive.model.MemberInfo;

import java.util.ArrayList;

public interface MembersDialogView extends MvpView {
    void showMembersList(ArrayList<MemberInfo> memberInfoList);
}
