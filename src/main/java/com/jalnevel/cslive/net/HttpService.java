package com.jalnevel.cslive.net;

import com.jalnevel.cslive.model.ResultModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface: every call is a POST whose parameters travel as URL query strings; only the
 * passwords of userRegister and userLogin travel in a form-encoded request body. The encryptValue
 * is sent as an HTTP header, and int values go as their decimal text. Retrofit leaves out a query
 * parameter whose value is null. Paths with a leading "/"
 * (codeLogin, getTeacherInfo) resolve from the host root and ignore any path in the base URL. The
 * other paths resolve relative to the base URL, so the base URL must end with "/". gradeList,
 * courseList, subjectCourse, cardList and getGroupMemberCount send no encryptValue header. Each
 * method returns a cold Observable, so no request is made until it is subscribed. Subscribing
 * twice sends the request twice.
 */
public interface HttpService {

    /**
     * 获取最新的版本信息
     */
    @POST("student/api/apkVersion")
    Observable<ResultModel> getVersion(
            @Query("plat_type") int platType,
            @Header("encryptValue") int encryptValue);

    /***
     * 验证码登录
     */
    @POST("/student/api/loginByCode")
    Observable<ResultModel> codeLogin(
            @Query("phone") String phone,
            @Query("identifyCode") String identifyCode,
            @Header("encryptValue") String encryptValue);

    /***
     * 获取验证码
     */
    @POST("student/api/getIdentifyCode")
    Observable<ResultModel> userCode(
            @Query("phone") String phone,
            @Header("encryptValue") String encryptValue);

    /***
     * 注册
     */
    @FormUrlEncoded
    @POST("student/api/regStudent")
    Observable<ResultModel> userRegister(
            @Query("phone") String phone,
            @Field("pwd") String pwd,
            @Query("identifyCode") String identifyCode,
            @Header("encryptValue") String encryptValue);

    /***
     * 登录
     */
    @FormUrlEncoded
    @POST("student/api/login")
    Observable<ResultModel> userLogin(
            @Query("nickName") String nickName,
            @Field("pwd") String pwd,
            @Header("encryptValue") String encryptValue);


    /***
     * 获取用户信息
     */
    @POST("student/api/getStudentById")
    Observable<ResultModel> getStudentById(
            @Query("studentId") String studentId,
            @Header("encryptValue") String encryptValue);


    /***
     * 获取教师信息
     */
    @POST("/student/api/getTeacherMsg")
    Observable<ResultModel> getTeacherInfo(
            @Query("teacherId") String teacherId,
            @Header("encryptValue") String encryptValue);




    /**
     * 首页直播课
     */
    @POST("live/api/getFirstPageLiveRev")
    Observable<ResultModel> homeCourseList(

            @Query("school_Id") int schoolId,
            @Query("pageNo") int pageNo,
            @Query("rowCount") int rowCount,
            @Header("encryptValue") int encryptValue);



    /**
     * 获取全部年级
     */
    @POST("student/api/getAllGrade")
    Observable<ResultModel> gradeList(@Query("school_Id") int schoolId);

    /**
     * 获取科目
     */
    @POST("student/api/getSubjectList")
    Observable<ResultModel> courseList(@Query("school_Id") int schoolId);


    /**
     * 学科直播课
     */
    @POST("live/api/getLiveRev")
    Observable<ResultModel> subjectCourse(
            @Query("school_Id") int schoolId,
            @Query("gradeId") String gradeId,
            @Query("subjectId") String subjectId,
            @Query("pageNo") int pageNo,
            @Query("rowCount") int rowCount);


    /**
     * 我的直播课程
     */
    @POST("live/api/liveRegCourse")
    Observable<ResultModel> myCourse(
            @Query("studentId") String studentId,
            @Header("encryptValue") String encryptValue);


    /**
     * 直播课程录播
     */
    @POST("live/api/playback")
    Observable<ResultModel> playback(
            @Query("studentId") int studentId,
            @Header("encryptValue") String encryptValue);

    /**
     * 我的录播视频回放
     */
    @POST("live/api/playLecture")
    Observable<ResultModel> playLecture(
            @Query("studentId") int studentId,
            @Header("encryptValue") String encryptValue);


    /**
     *直播课程详情
     */
    @POST("live/api/getCourseByIdNew")
    Observable<ResultModel> myCourseDetail(
            @Query("studentId") int studentId,
            @Query("courseId") int courseId,
            @Header("encryptValue") int encryptValue);


    /**
     * 直播课程回放
     */
    @POST("live/api/getPlayBackUrl")
    Observable<ResultModel> getPlayBackUrl(
            @Query("lectureId") String lectureId,
            @Query("courseId") String courseId,
            @Header("encryptValue") String encryptValue);


    /**
     * 获取我的VIP会员
     */
    @POST("vip/api/myVip")
    Observable<ResultModel> myMember(
            @Query("studentId") int studentId,
            @Header("encryptValue") int encryptValue);


    /**
     * 获取VIP会员列表
     */
    @POST("vip/api/getVipList")
    Observable<ResultModel> cardList();


    /**
     * 创建VIP会员订单
     */
    @POST("vip/api/createVipOrder")
    Observable<ResultModel> memberPay(
            @Query("studentId") int studentId,
            @Query("vipId") String vipId,
            @Query("payWay") int payWay,
            @Header("encryptValue") int encryptValue);



    /**
     * 组合课程
     */
    @POST("live/package/getMyPackage")
    Observable<ResultModel> myComboCourse(
            @Query("studentId") String studentId,
            @Header("encryptValue") String encryptValue);


    /**
     * 组合多课程详情
     */
    @POST("live/package/getPackageDetail")
    Observable<ResultModel> myComboCourseDetail(
            @Query("packageId") int packageId,
            @Header("encryptValue") int encryptValue);


    /***
     * 获取群成员数量
     */
    @POST("live/api/dealLeatureRoomSize")
    Observable<ResultModel> getGroupMemberCount(
            @Query("studentId") String studentId,
            @Query("roomId") String roomId,
            @Query("flag") int flag,
            @Query("source") int source,
            @Query("version") String version
    );
}
