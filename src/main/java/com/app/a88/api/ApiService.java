/*
 * Declares the HTTP endpoints as Retrofit calls for the client built by ApiModel. Two kinds of
 * endpoint are covered. Path-style endpoints have their JSON parsed into ResponseData wrappers.
 * httpapi.aspx endpoints are told apart only by their skey and act query values and return a raw
 * ResponseBody that the caller must parse. Every request passes through ServiceApiInterceptor, so
 * scheme, host and port come from Constants.MainApi whenever it parses.
 */
package com.app.a88.api;

import com.app.a88.module.BetData;
import com.app.a88.module.GameData;
import com.app.a88.module.HistoryData;
import com.app.a88.module.HistorySecData;
import com.app.a88.module.LobbyData;
import com.app.a88.module.LoginData;
import com.app.a88.module.ResponseData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @GET("common/public/verifycode/{time_stamp}")
    Call<ResponseBody> getVerifyCode(@Path("time_stamp")long time_stamp);

    /**
     * Only password travels in the form body; userName and verifyCode go in the URL query, and the
     * token goes in the Access-Token header, which the logger redacts.
     */
    @FormUrlEncoded
    @POST("user/login/submit")
    Call<ResponseData<LoginData>> Login(@Query("userName")String userid,@Field("password")String password,@Query("verifyCode")String verificationCode,@Header("Access-Token")String token);

    @POST("user/login/logout")
    Call<ResponseData<Boolean>> Logout(@Query("memberId")Long memberId,@Query("token")String token);

    @GET("common/hall/getHallData")
    Call<ResponseData<LobbyData>> Lobby(@Query("gameTypeNo")String gameTypeNo,@Query("dealType")int dealType,@Query("token")String token);

    @GET("common/gameTable/getDetail")
    Call<ResponseData<GameData>> Game(@Query("memberId")Long memberId,@Query("tableId")long tableId,@Query("limitId")int limitId,@Query("token")String token);

    @GET("common/hall/getBetRecordSummaryList")
    Call<ResponseData<HistoryData>> History(@Query("memberId")Long memberId,@Query("timestart")Long timestart,@Query("timeend")Long timeend,@Query("token")String token);

    @GET("common/hall/getBetRecordList")
    Call<ResponseData<HistorySecData>> HistorySec(@Query("memberId")Long memberId,@Query("timestart")Long timestart,@Query("timeend")Long timeend,@Query("token")String token);

    /**
     * Overloads the httpapi.aspx Bet below by parameter types. Here every bet area amount is a
     * double sent in the query string, and the result is parsed into BetData.
     */
    @POST("common/lottery/saveBet")
    Call<ResponseData<BetData>> Bet(
            @Query("memberId")Long memberId,
            @Query("tableId")long tableId,
            @Query("shoeNo")long shoeNo,
            @Query("juNo")long juNo,
            @Query("gameNo")String gameNo,
            @Query("zhuang")double zhuang,
            @Query("he")double he,
            @Query("xian")double xian,
            @Query("zhuangDui")double zhuangDui,
            @Query("xianDui")double xianDui,
            @Query("zhuangFree")double zhuangFree,
            @Query("superSix")double superSix,
            @Query("dragonSeven")double dragonSeven,
            @Query("bearEight")double bearEight,
            @Query("bigTiger")double bigTiger,
            @Query("smallTiger")double smallTiger,
            @Query("token")String token
    );

    /**
     * A FormUrlEncoded method needs at least one Field, so verifyCode goes in the body rather than
     * the query.
     */
    @FormUrlEncoded
    @POST("user/login/guestSubmit")
    Call<ResponseBody> guestSubmit( @Field("verifyCode")String code);

    //lineTest 線路檢測測試json 路徑
    @GET
    Call<ResponseBody> lineTest(@Url String url,@Query("skey")String key,@Query("act") int act);


    @GET("httpapi.aspx")
    Call<ResponseBody> getLogin(@Query("skey") String key, @Query("act")int act, @Query("username")String username, @Query("pwd")String pwd,@Query("lang")String lang);

    @GET("httpapi.aspx")
    Call<ResponseBody> getCall(@Query("skey") String key, @Query("act")int act);

    @GET("httpapi.aspx")
    Call<ResponseBody> getAllDesk(@Query("skey") String key, @Query("act")int act,@Query("sessionID")String sessionID,@Query("username")String username,@Query("gameType")String gameType);

    @GET("httpapi.aspx")
    Call<ResponseBody> getSingleDesk(@Query("skey") String key, @Query("act")int act,@Query("desk")int desk, @Query("sessionID")String sessionID,@Query("username")String username);

    @GET("httpapi.aspx")
    Call<ResponseBody> video(@Query("skey") String key, @Query("act")int act,@Query("desk")int desk, @Query("sessionID")String sessionID,@Query("username")String username,@Query("lang")String lang);

    @GET("httpapi.aspx")
    Call<ResponseBody> getLimit(@Query("skey") String key, @Query("act")int act,@Query("desk")int desk, @Query("xianId")int xianId);

    /**
     * Amounts here are ints, unlike the double amounts of the saveBet overload; both overloads
     * share the Java name Bet.
     */
    @GET("httpapi.aspx")
    Call<ResponseBody> Bet(@Query("skey") String key, @Query("act")int act, @Query("sessionID")String sessionID, @Query("username")String username, @Query("y_z")int y_z,
                           @Query("y_x")int y_x, @Query("y_zd")int y_zd, @Query("y_xd")int y_xd, @Query("y_h")int y_h, @Query("desk")int desk, @Query("xian")int xian);

    @GET("httpapi.aspx")
    Call<ResponseBody> Card(@Query("skey") String key, @Query("act")int act, @Query("GameID")String GameID, @Query("username")String username);

    @GET("httpapi.aspx")
    Call<ResponseBody> HistorySecond(@Query("skey") String key, @Query("act")int act, @Query("username")String username,@Query("sday")String sday);

    @GET("httpapi.aspx")
    Call<ResponseBody> LhBet(@Query("skey") String key, @Query("act")int act, @Query("sessionID")String sessionID, @Query("username")String username, @Query("long")int longs,
                           @Query("hu")int hu, @Query("he")int he, @Query("desk")int desk, @Query("xian")int xian);

    /**
     * Sends the old and new passwords as query values of a GET; ChangePwd below is the path-style
     * counterpart, which puts them in form fields.
     */
    @GET("httpapi.aspx")
    Call<ResponseBody> Changepwd(@Query("skey") String key, @Query("act")int act, @Query("opwd")String oldPassword, @Query("npwd")String newPassword, @Query("username")String username);

    /**
     * Mixes locations: memberId and token go in the query, while the three password fields go in
     * the form body.
     */
    @FormUrlEncoded
    @POST("user/login/editPasswordSubmit")
    Call<ResponseData<Boolean>> ChangePwd(@Query("memberId")Long memberId,@Field("oldPassword")String oldPassword,@Field("newPassword")String newPassword,@Field("newPassword2")String newPassword2,@Query("token")String token);

}
