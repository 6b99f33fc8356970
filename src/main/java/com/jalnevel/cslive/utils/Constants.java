/*
 * Gathers values shared across the app: role names with their auth values, action strings built
 * from one package prefix, server base URLs picked by the isDebug flag, string keys, permission
 * request codes, and integer command codes for room messages. All members are static, so callers
 * read them straight from the class and no instance state exists.
 */
package com.jalnevel.cslive.utils;

public class Constants {
    /**
     * Joined with a dot to each ACTION_ name below, so every action string is this value followed
     * by ".ACTION_..."; changing it changes all eight actions at once.
     */
    private final static String PACKAGE = "com.tencent.qcloud.suixinbo";
    public static final String ID_STATUS = "id_status";
    public final static int IS_ALREADY_MEMBER = 10013;
    public final static int IS_ALREADY_IN_ROOM = 10025;

    /**
     * The host and the video member share one auth value while a normal member gets a different
     * one; each auth value sits beside the role name string for the same kind of member.
     */
    public final static long HOST_AUTH = -1;
    public final static String HOST_ROLE = "LiveMaster";
    public final static String VIDEO_MEMBER_ROLE = "LiveGuest";
    public final static String NORMAL_MEMBER_ROLE = "Guest";
    public final static long VIDEO_MEMBER_AUTH = -1;
    public final static long NORMAL_MEMBER_AUTH = 170;

    public final static String ACTION_SURFACE_CREATED = PACKAGE + ".ACTION_SURFACE_CREATED";
    public final static String ACTION_CAMERA_OPEN_IN_LIVE = PACKAGE + ".ACTION_CAMERA_OPEN_IN_LIVE";
    public final static String ACTION_CAMERA_CLOSE_IN_LIVE = PACKAGE + ".ACTION_CAMERA_CLOSE_IN_LIVE";
    public final static String ACTION_SCREEN_SHARE_IN_LIVE = PACKAGE + ".ACTION_SCREEN_SHARE_IN_LIVE";
    public final static String ACTION_CLOSE_CONTEXT_COMPLETE = PACKAGE + ".ACTION_CLOSE_CONTEXT_COMPLETE";
    public final static String ACTION_SWITCH_VIDEO = PACKAGE + ".ACTION_SWITCH_VIDEO";
    public final static String ACTION_HOST_ENTER = PACKAGE + ".ACTION_HOST_ENTER";
    public final static String ACTION_HOST_LEAVE = PACKAGE + ".ACTION_HOST_LEAVE";

    public final static String MCH_ID = "YOUR_MCH_ID";
    public final static String APP_ID = "YOUR_WECHAT_APP_ID";

    public final static String API_KEY = "YOUR_API_KEY";
    //environment
    public static boolean isDebug = false;
    //business services
    public static final String TEST_T = isDebug ? "test_t_" : "t_";
    /**
     * TEST_T, TEST_S and the URLs below are fixed once, when the class initializes, from the value
     * isDebug has at that moment (false); isDebug is not final and can be reassigned later, but
     * these finals keep their first value.
     */
    public static final String TEST_S = isDebug ? "test_s_" : "s_";
    public static final String baseHostUrl = isDebug ? "http://host.example/" : "http://host.example/";

    //picture
    public static final String BASE_PIC_URL = isDebug ? "http://host.example/pic/" : "http://host.example/pic/";

    //base url
    public static final String BASE_LIVE_URL = isDebug ? "http://host.example/" : "http://host.example/";

    /**
     * Unlike the URLs above, this one ignores isDebug and ends with "?", so query parameters can
     * be appended directly.
     */
    public static final String BASE_WEB_URL = "http://host.example/liveUserPaper/indexApp?";

    public static final String USER_INFO = "user_info";

    public static final int AUDIO_VOICE_CHAT_MODE = 0;

    public static final String BD_EXIT_APP = "bd_sxb_exit";

    public static final String USER_SIG = "user_sig";
    public static final String USER_ROOM_NUM = "user_room_num";
    public static final String USER_ID = "user_id";
    public static final String USER_SIGN = "user_sign";
    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";

    public static final String LOG_LEVEL = "log_level";
    public static final String LIVE_ANIMATOR = "live_animator";
    /**
     * The values 1 and 2 differ so the two permission requests can be told apart by code;
     * REQUEST_PERMISSIONS_DOWN below also holds 1.
     */
    public final static int LOCATION_PERMISSION_REQ_CODE = 1;
    public final static int WRITE_PERMISSION_REQ_CODE = 2;

    public final static int ACCOUNT_TYPE = 0;
    public final static int SDK_APPID = 0;

    /**
     * HOST (1) and MEMBER (0) are role flags, while MEMBER_ENTER through HOST_BACK form a separate
     * 1 to 4 sequence, so the same number means different things in each group.
     */
    public static final int HOST = 1;
    public static final int MEMBER = 0;

    public static final int MEMBER_ENTER = 1;
    public static final int MEMBER_EXIT = 2;
    public static final int HOST_LEAVE = 3;
    public static final int HOST_BACK = 4;

    public static final int AVIMCMD_NONE =              0;//  无事件
    public static final int AVIMCMD_ENTERLIVE =         1;// 用户加入直播
    public static final int AVIMCMD_EXITLIVE =          2;// 用户退出直播
    public static final int AVIMCMD_PRAISE =            3;// 点赞消息
    public static final int AVIMCMD_HOST_LEAVE =        4;// 主播暂时离开
    public static final int AVIMCMD_HOST_BACK =         5;// 主播回来了

    /**
     * Multi-party commands have their own range: AVIMCMD_MULTI is 2048 and the sub-commands count
     * up from 2049 to 2059, well clear of the 0 to 5 basic commands.
     */
    public static final int AVIMCMD_MULTI =                     2048;// 连麦相关
    public static final int AVIMCMD_MULTI_HOST_INVITE =         2049;// 主播邀请
    public static final int AVIMCMD_MULTI_CANCEL_INTERACT =     2050;// 取消邀请、下麦
    public static final int AVIMCMD_MULTI_JOIN =                2051;// 参与连麦
    public static final int AVIMCMD_MULTI_REFUSE =              2052;// 拒绝连麦

    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTMIC =      2053;// 打开麦克风
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTMIC =     2054;// 关闭麦克风
    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTCAMERA =   2055;// 打开摄像头
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTCAMERA =  2056;// 关闭摄像头
    public static final int AVIMCMD_MULTI_HOST_CANCELINVITE =           2057;// 取消邀请
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_CAMERA =        2058;// 开关摄像头
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_MIC =           2059;// 开关麦克风

    public static final String CMD_KEY = "userAction";
    public static final String CMD_PARAM = "actionParam";

    public final static int VIDEO_VIEW_MAX = 4;

    /**
     * Unlike its neighbours, FRAGMENT_TYPE is not final, so any code may reassign it at run time.
     */
    public static String FRAGMENT_TYPE = "type";
    public static final String APPLY_CHATROOM = "申请加入";
    public static final String EXTRA_IDENTIFIER = "identifier";

    public final static int TEXT_TYPE = 0;
    /**
     * AVIMCMD_TEXT is -1, outside both the 0 to 5 and the 2048 to 2059 command ranges, so it
     * cannot collide with a command code.
     */
    public final static int AVIMCMD_TEXT = -1;
    public static final int REQUEST_PERMISSIONS_DOWN = 1;

    /**
     * Error codes count up from this large negative base: DEMO_ERROR_NULL_POINTER is -99999999 + 1
     * = -99999998.
     */
    public static final int DEMO_ERROR_BASE                     = -99999999;
    public static final int DEMO_ERROR_NULL_POINTER             = DEMO_ERROR_BASE + 1;
}
