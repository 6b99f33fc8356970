package com.jalnevel.cslive.ui.live.presenters;

import android.content.Context;
import android.util.Log;

import com.jalnevel.cslive.model.ChatModel;
import com.jalnevel.cslive.model.CurLiveInfo;
import com.jalnevel.cslive.qcloud.QavsdkControl;
import com.jalnevel.cslive.ui.live.LiveActivity;
import com.jalnevel.cslive.ui.live.presenters.viewinface.LiveView;
import com.jalnevel.cslive.utils.Constants;
import com.jalnevel.cslive.utils.PrefsUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.tencent.av.sdk.AVCallback;
import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat and commands of the live room's IM group, and the local camera and mic.
 * <p>
 * Messages of the group become calls on the LiveView:
 * <ul>
 * <li>a text element holding {"nickname","headimage","content","sendtime","sex","type"(1 teacher,
 * 2 assistant, 3 student), optional "isImage","width","height"} becomes a ChatModel for
 * refreshText; text that is not such JSON is shown as a student's text under the sender's id;</li>
 * <li>a custom element {"userAction": Constants.AVIMCMD_ENTERLIVE / AVIMCMD_EXITLIVE, "actionParam":
 * name} from another member becomes memberJoin / memberQuit;</li>
 * <li>a custom element {"type":"native","data":{"type": a LiveActivity.Type name, optional
 * "userid"}} becomes refreshUI, unless it names another user; bantext and allowtext are also kept
 * in the preference "disenabledText_" + user + "_" + group that LiveActivity reads.</li>
 * </ul>
 * Commands this user sends (sendCommandMsg) are custom elements holding the given JSON.
 */
public class LiveHelper extends Presenter implements TIMMessageListener {
    private static final String TAG = "LiveHelper";
    private Context mContext;
    private LiveView mLiveView;
    private String mSelfId;
    private String mGroupId;

    public LiveHelper(Context context, LiveView view, String selfId) {
        mContext = context;
        mLiveView = view;
        mSelfId = selfId;
    }

    /**
     * Listens to the given group's messages; null stops listening.
     */
    public void initTIMListener(String groupId) {
        mGroupId = groupId;
        if (groupId == null) {
            TIMManager.getInstance().removeMessageListener(this);
        } else {
            TIMManager.getInstance().addMessageListener(this);
        }
    }

    private TIMConversation getGroupConversation() {
        String groupId = mGroupId != null ? mGroupId : CurLiveInfo.getGroupId();
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
    }

    /**
     * Sends a chat message; it comes back through the group listener like everyone's.
     */
    public void sendGroupText(TIMMessage msg) {
        getGroupConversation().sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.d(TAG, "sendGroupText succ");
            }
        });
    }

    /**
     * Sends an AV room command (Constants.AVIMCMD_*) with its parameter.
     */
    public void sendGroupMessage(int cmd, String param) {
        sendGroupMessage(cmd, param, null);
    }

    private void sendGroupMessage(int cmd, String param, TIMValueCallBack<TIMMessage> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.CMD_KEY, cmd);
            json.put(Constants.CMD_PARAM, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendCustom(json, callback);
    }

    public void sendCommandMsg(JSONObject json) {
        sendCustom(json, null);
    }

    private void sendCustom(JSONObject json, TIMValueCallBack<TIMMessage> callback) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        try {
            elem.setData(json.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }
        msg.addElement(elem);
        getGroupConversation().sendMessage(msg, callback);
    }

    /**
     * A purposeful quit first tells the group (AVIMCMD_EXITLIVE); then the view is told it may quit.
     */
    public void perpareQuitRoom(boolean bPurpose) {
        if (!bPurpose) {
            if (mLiveView != null) {
                mLiveView.readyToQuit();
            }
            return;
        }
        sendGroupMessage(Constants.AVIMCMD_EXITLIVE, "", new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (mLiveView != null) {
                    mLiveView.readyToQuit();
                }
            }
        });
    }

    public void openCameraAndMic() {
        AVContext avContext = QavsdkControl.getInstance().getAVContext();
        if (avContext == null) {
            return;
        }
        avContext.getVideoCtrl().enableCamera(AVVideoCtrl.FRONT_CAMERA, true, new AVCallback() {
            @Override
            public void onComplete(int result, String errInfo) {
                if (result == 0 && mLiveView != null) {
                    mLiveView.showVideoView(true, QavsdkControl.getInstance().getSelfIdentifier());
                }
            }
        });
        avContext.getAudioCtrl().enableMic(true);
    }

    /**
     * Mirrors the local picture when the front camera previews.
     */
    public void setCameraPreviewChangeCallback() {
        AVContext avContext = QavsdkControl.getInstance().getAVContext();
        if (avContext == null) {
            return;
        }
        avContext.getVideoCtrl().setCameraPreviewChangeCallback(new AVVideoCtrl.CameraPreviewChangeCallback() {
            @Override
            public void onCameraPreviewChangeCallback(int cameraId) {
                QavsdkControl.getInstance().setMirror(cameraId == AVVideoCtrl.FRONT_CAMERA);
            }
        });
    }

    /**
     * Changes this member's authority and role in the AV room, then opens (up) or closes the mic.
     */
    public void changeAuthandRole(final boolean up, long auth, final String role) {
        final AVRoomMulti room = QavsdkControl.getInstance().getAvRoomMulti();
        if (room == null) {
            return;
        }
        room.changeAuthority(auth, new AVCallback() {
            @Override
            public void onComplete(int result, String errInfo) {
                if (result != 0) {
                    Log.e(TAG, "changeAuthority failed " + result + " " + errInfo);
                    return;
                }
                room.changeAVControlRole(role, new AVCallback() {
                    @Override
                    public void onComplete(int result, String errInfo) {
                        AVContext avContext = QavsdkControl.getInstance().getAVContext();
                        if (result == 0 && avContext != null) {
                            avContext.getAudioCtrl().enableMic(up);
                        }
                    }
                });
            }
        });
    }

    public void requestViewList(ArrayList<String> ids) {
        requestViews(ids, AVView.VIDEO_SRC_TYPE_CAMERA);
    }

    public void requestScreenViewList(ArrayList<String> ids) {
        requestViews(ids, AVView.VIDEO_SRC_TYPE_SCREEN);
    }

    private void requestViews(ArrayList<String> ids, int videoSrcType) {
        AVRoomMulti room = QavsdkControl.getInstance().getAvRoomMulti();
        if (room == null || ids == null || ids.isEmpty()) {
            return;
        }
        String[] identifiers = ids.toArray(new String[ids.size()]);
        AVView[] views = new AVView[identifiers.length];
        for (int i = 0; i < views.length; i++) {
            views[i] = new AVView();
            views[i].videoSrcType = videoSrcType;
            views[i].viewSizeType = AVView.VIEW_SIZE_TYPE_BIG;
        }
        room.requestViewList(identifiers, views, identifiers.length, new AVRoomMulti.RequestViewListCompleteCallback() {
            @Override
            public void onComplete(String[] identifierList, AVView[] viewList, int count, int result) {
                if (result != 0 || mLiveView == null) {
                    return;
                }
                for (int i = 0; i < count; i++) {
                    QavsdkControl.getInstance().addRemoteVideoMembers(identifierList[i]);
                    mLiveView.showVideoView(false, identifierList[i]);
                }
            }
        });
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        if (mLiveView == null || mGroupId == null) {
            return false;
        }
        for (TIMMessage msg : list) {
            TIMConversation conversation = msg.getConversation();
            if (conversation == null || conversation.getType() != TIMConversationType.Group
                    || !mGroupId.equals(conversation.getPeer())) {
                continue;
            }
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                if (elem instanceof TIMTextElem) {
                    handleText(msg.getSender(), ((TIMTextElem) elem).getText());
                } else if (elem instanceof TIMCustomElem) {
                    handleCustom(msg.getSender(), ((TIMCustomElem) elem).getData());
                }
                if (mLiveView == null) {
                    return false;
                }
            }
        }
        return false;
    }

    private void handleText(String sender, String text) {
        ChatModel chatModel = new ChatModel();
        try {
            JSONObject json = new JSONObject(text);
            chatModel.name = json.optString("nickname", sender);
            chatModel.headImg = json.optString("headimage", null);
            chatModel.content = json.optString("content");
            chatModel.sendtime = json.optString("sendtime", null);
            chatModel.sex = json.optString("sex", null);
            chatModel.type = json.optInt("type", 3);
            chatModel.isImage = json.optBoolean("isImage", false);
            chatModel.width = json.optInt("width");
            chatModel.height = json.optInt("height");
        } catch (JSONException e) {
            chatModel.name = sender;
            chatModel.content = text;
            chatModel.type = 3;
        }
        mLiveView.refreshText(chatModel);
    }

    private void handleCustom(String sender, byte[] data) {
        JSONObject json;
        try {
            json = new JSONObject(new String(data, "UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "bad custom message from " + sender);
            return;
        }
        boolean fromSelf = sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
        if (json.has(Constants.CMD_KEY)) {
            if (fromSelf) {
                return;
            }
            String param = json.optString(Constants.CMD_PARAM);
            switch (json.optInt(Constants.CMD_KEY)) {
                case Constants.AVIMCMD_ENTERLIVE:
                    mLiveView.memberJoin(sender, param);
                    break;
                case Constants.AVIMCMD_EXITLIVE:
                    mLiveView.memberQuit(sender, param);
                    break;
                default:
                    break;
            }
            return;
        }
        if (!"native".equals(json.optString("type"))) {
            return;
        }
        JSONObject cmd = json.optJSONObject("data");
        if (cmd == null) {
            return;
        }
        String userId = cmd.optString("userid", null);
        if (userId != null && !userId.equals(mSelfId)) {
            return;
        }
        LiveActivity.Type type;
        try {
            type = LiveActivity.Type.valueOf(cmd.optString("type"));
        } catch (IllegalArgumentException e) {
            return;
        }
        if (type == LiveActivity.Type.bantext || type == LiveActivity.Type.allowtext) {
            PrefsUtils.write(mContext, "disenabledText_" + mSelfId + "_" + mGroupId, type == LiveActivity.Type.allowtext);
        }
        mLiveView.refreshUI(sender, type);
    }

    @Override
    public void onDestory() {
        TIMManager.getInstance().removeMessageListener(this);
        mLiveView = null;
        mContext = null;
    }
}
