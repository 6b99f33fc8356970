/*
 * Tracks which remote video views the multi-person AV room should show, as up to five (identifier,
 * video source type) pairs. requestRemoteVideo toggles a pair. A pair already listed is removed
 * and the shorter list is re-sent to the room. A new pair is appended, the whole list is sent with
 * requestViewList, and VIDEO_SHOW is posted on the default EventBus. closeRemoteVideo asks the
 * room to cancel every view and posts VIDEO_CLOSE. clearRequestList and the public
 * deleteRequestView change only the local list. The room comes from the QavsdkControl singleton,
 * so nothing reaches the room until a room has been set there.
 */
package com.jalnevel.cslive.qcloud;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalnevel.cslive.event.AVEvent;
import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVRoomMulti;
import com.tencent.av.sdk.AVView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

class AVEndpointControl {
	
    private Context mContext = null;
    
    private boolean mRemoteHasVideo = false;//远程是否有视频画面
    private String mRemoteVideoIdentifier = "";//远程视频画面的用户id
    
    /**
     * These are parallel arrays: index i in both describes one requested view, and only indexes 0
     * to mRequestCount-1 are valid. Slots past the count may hold null.
     */
    private String[] mRequestIdentifierList = null;
    private AVView[] mRequestViewList = null;
    private int mRequestCount = 0;
    
    private boolean mIsSupportMultiView = true;
    
    /**
     * The number of 500 ms waits for the endpoint to appear before giving up, so the caller can
     * block for about 1.5 s.
     */
    private int retry_count = 3;
    
    private static final String TAG = "AVEndpointControl";
    
    AVEndpointControl(Context context)
    {
    	mContext = context;
    	mRequestIdentifierList = new String[5];
    	mRequestViewList = new AVView[5];
    	mRequestCount = 0;
    }
    
    /**
     * 是否支持多路画面（始终为支持）
     * 
     */
    public void setIsSupportMultiView(boolean isSupport)
    {
    	// The argument is ignored, so every caller sees true and the multi-view branches are the
    	// ones taken.
    	mIsSupportMultiView = true;
    }
    
    public boolean getIsSupportMultiView()
    {
    	return mIsSupportMultiView;
    }
    
    public void requestRemoteVideo(String identifier, int videoSrcType)
    {
    	Log.d("requestRemoteVideo", "mIsSupportMultiView: "+mIsSupportMultiView);

        QavsdkControl qavsdkCtrl = QavsdkControl.getInstance();
    	AVRoomMulti room = qavsdkCtrl.getAvRoomMulti();
    	if (room != null) {
			AVEndpoint endPoint = null;
			int i = 0;
        	// Polls the room for the endpoint. This sleeps on the calling thread between tries.
        	while (i < retry_count)
        	{
        		endPoint = room.getEndpointById(identifier);
        		if (endPoint != null)
        		{
        			break;
        		}
        		else
        		{
					// 只有成功等待后才计入重试次数
					try {
						Thread.sleep(500);
						i++;
						Log.e(TAG, "retry count:"+i);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
        	}
        	
        	if (endPoint == null) {
        		Toast.makeText(mContext, "请退出重试...", Toast.LENGTH_LONG).show();
				return;
			}
        	
        	// A request for the user's own identifier changes nothing, because only remote views
        	// are managed here.
        	if (!identifier.equals(qavsdkCtrl.getSelfIdentifier())) {
        		if (mIsSupportMultiView) {//支持模式多路视频
            		boolean bInList = false;
            		
            		int index;
            		// Matches on both identifier and source type, so one user's camera and another
            		// source count as separate entries. When nothing matches, index ends at
            		// mRequestCount.
            		for (index = 0; index < mRequestCount; ++index)
            		{
            			if ((mRequestIdentifierList[index].equals(identifier)) &&
            					(mRequestViewList[index].videoSrcType == videoSrcType)) {
            				bInList = true;
            				break;
            			}
            		}

            		if (bInList) {//取消请求
                        if (deleteRequestView(index)) {
                            // Once the last view is removed, the room is told to cancel all views
                            // instead of being sent an empty list.
                            if (mRequestCount != 0) {
                                QavsdkControl.getInstance().getAvRoomMulti().requestViewList(mRequestIdentifierList, mRequestViewList, mRequestCount, null);
                            } else {
                                QavsdkControl.getInstance().getAvRoomMulti().cancelAllView(null);
                            }
                        }
            		}
            		else {//请求显示
            		        // The arrays hold 5 entries, so at most five views can be requested at
            		        // once; a sixth request is not added.
            		        if (mRequestCount >= mRequestViewList.length) {
            		            return;
            		        }
            		        AVView view = new AVView();
            		        view.videoSrcType = videoSrcType;
            		        view.viewSizeType = AVView.VIEW_SIZE_TYPE_BIG;
            		        mRequestViewList[mRequestCount] = view;
            		        mRequestIdentifierList[mRequestCount] = identifier;
            		        mRequestCount ++ ;
            		        // The full current list is sent each time, not just the new view.
            		        // Example: after A's camera is already listed, requesting B's camera
            		        // sends both A and B with count 2.
            		        QavsdkControl.getInstance().getAvRoomMulti().requestViewList(mRequestIdentifierList, mRequestViewList, mRequestCount, null);

                            HashMap<String, Object> data = new HashMap<String, Object>();
                            data.put("identifier", identifier);
                            data.put("videoSrcType", videoSrcType);
                            AVEvent avEvent = new AVEvent(AVEvent.Type.VIDEO_SHOW, data);
                            EventBus.getDefault().post(avEvent);
            		}	
				}
        	}
		}
    }
    public void closeRemoteVideo()
    {
    	QavsdkControl qavsdkCtrl = QavsdkControl.getInstance();
    	AVRoomMulti room = qavsdkCtrl.getAvRoomMulti();
    	if (room != null) {
    		if (!mIsSupportMultiView) {//不支持多路视频
    			mRemoteHasVideo = false;
    			mRemoteVideoIdentifier = "";
    		}
    		else {
    			// Only the room is told to cancel. The local arrays and count stay as they are
    			// until clearRequestList runs.
    			if (mRequestCount > 0) {//取消所有
    				QavsdkControl.getInstance().getAvRoomMulti().cancelAllView(null);
				}
			}
		}

        // Posted even when there is no room.
        AVEvent avEvent = new AVEvent(AVEvent.Type.VIDEO_CLOSE, null);
        EventBus.getDefault().post(avEvent);
    }
    
    /**
     * Rebuilds both arrays without the given position. When toArray gets a larger array, it sets
     * the slot after the last element to null. Example: [A,B,C] with count 3, delete 1, gives
     * [A,C,null,null,null] with count 2. An out-of-range position changes nothing and returns
     * false.
     */
    private boolean deleteRequestView(int position)
    {
    	boolean bSuccess = false;
    	ArrayList<String> mTmpRequestIdentifierList = new ArrayList<String>();
    	ArrayList<AVView> mTmpRequestViewList = new ArrayList<AVView>();
    	if (position >= 0 && position < mRequestCount) {
			for (int i = 0; i < mRequestCount; ++i)
			{
				if (i != position) {
					mTmpRequestIdentifierList.add(mRequestIdentifierList[i]);
					mTmpRequestViewList.add(mRequestViewList[i]);
				}
			}
			mRequestIdentifierList = mTmpRequestIdentifierList.toArray(new String[5]);
			mRequestViewList = mTmpRequestViewList.toArray(new AVView[5]);
			mRequestCount --;
			bSuccess = true;
		}
    	return bSuccess;
    }

    /**
     * Removes a matching pair from the local list only; the room is not sent the new list. An
     * empty identifier or a pair that is not listed does nothing.
     */
    public void deleteRequestView(String identifier, int videoSrcType) {
        if (TextUtils.isEmpty(identifier)) {
            return ;
        }
        boolean bInList = false;
        int i;

        for (i = 0; i < mRequestCount; ++i)
        {
            if ((mRequestIdentifierList[i].equals(identifier)) &&
                    (mRequestViewList[i].videoSrcType == videoSrcType)) {
                bInList = true;
                break;
            }
        }
        if (bInList) {
            deleteRequestView(i);
        }
    }

    public void clearRequestList()
    {
		mRequestIdentifierList = new String[5];
		mRequestViewList = new AVView[5];
		mRequestCount = 0;
    }
    
    public boolean isInRequestList(String identifier, int videoSrcType)
    {
    	boolean bInList = false;
		// An empty identifier or source type 0 answers false without searching.
		if (TextUtils.isEmpty(identifier) || videoSrcType == 0)
		{
			return bInList;
		}

		for (int i = 0; i < mRequestCount; ++i)
		{
			if ((mRequestIdentifierList[i].equals(identifier)) && 
					(mRequestViewList[i].videoSrcType == videoSrcType)) {
				bInList = true;
				break;
			}
		}
		
		return bInList;
    }
}
