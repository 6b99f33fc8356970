/*
 * Retrofit interface for adding group members, free and paid course sign-up, and live login. Each
 * method is a POST that returns a cold Observable of ResultModel. Parameters travel as URL query
 * strings, except liveLogin's password, which goes in a form-encoded body. No method sends an
 * encryptValue header. liveLogin's path already contains os_type=3, and Retrofit appends the
 * @Query parameters after it. All paths are relative, so the base URL must end with "/".
 */
package com.jalnevel.cslive.net;

import com.jalnevel.cslive.model.ResultModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LiveService {

    /***
     * 添加群成员
     */
    @POST("buyCourse/addGroupMember")
    Observable<ResultModel> addGroupMember(
            @Query("studentId") String studentId,
            @Query("roomId") String roomId
    );

    /**
     * 免费课报名
     */
    @POST("live/api/freeBuy")
    Observable<ResultModel> signFreeUp(
            @Query("cid") int cid,
            @Query("studentId")String studentId,
            @Query("payType")int payType,
            @Query("promote")String promote
    );


    /**
     * 付费课报名
     */
    @POST("buyCourse/buy")
    Observable<ResultModel> signUp(
            @Query("cid") int cid,
            @Query("studentId")String studentId,
            @Query("payType")int payType,
            @Query("promote")String promote
    );






    /**
     * 直播课登录
     */
    @FormUrlEncoded
    @POST("api/student/loginNew?os_type=3")
    Observable<ResultModel> liveLogin(
            @Query("username") String username,
            @Field("password") String password,
            @Query("ip") String ip,
            @Query("prov_id") String prov_id,
            @Query("city_id") String city_id,
            @Query("area_id") String area_id
    );

}
