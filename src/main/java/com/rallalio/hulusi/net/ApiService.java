/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, so Retrofit can generate an
 * implementation that turns each method call into a request. Every method returns an RxJava
 * Observable of BaseResponse wrapping a payload type, and nothing is sent until that Observable is
 * subscribed, which HttpEngine does. POST methods marked FormUrlEncoded send their @Field
 * arguments as form-encoded body parameters under the given keys; the GET methods take no
 * arguments. The payload type named in each return type is what the response body is converted
 * into, so changing it changes how the server's reply is read.
 */
package com.rallalio.hulusi.net;

import com.rallalio.hulusi.bean.AdvertingResponse;
import com.rallalio.hulusi.bean.PhoneLoginResponse;
import com.rallalio.hulusi.ui.dashboard.LookBean;
import com.rallalio.hulusi.ui.home.HomeBean;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayType;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * 微信登录
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/wx-login")
    Observable<BaseResponse<LoginResponse>> getAccessToken(@Field("code") String code);

    /**
     * 微信下单
     * @param amount
     * @param pay_type
     * @param vip
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<WeChartPayResponse>> pay(@Field("amount") String amount, @Field("pay_type") String pay_type, @Field("vip") int vip);


    /**
     * 支付宝下单
     * @param amount
     * @param pay_type
     * @param vip
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<AliPayResponse>> aliPay(@Field("amount") String amount, @Field("pay_type") String pay_type, @Field("vip") int vip);

    /**
     * 获取支付配置
     * @return
     */
    @GET("/api/v1/get-pay-config")
    Observable<BaseResponse<PayConfigResponse>> getPayConfig();

    /**
     * 获取支付开关
     * @return
     */
    @GET("/api/v1/get-pay-type")
    Observable<BaseResponse<List<PayType>>> getPayType();

    /**
     * 获取用户信息
     * @return
     */
    @GET("/api/v1/user-info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    /**
     * 获取用户协议
     * @return
     */
    @GET("api/v1/get-agreement")
    Observable<BaseResponse<AgreeMentResponse>> getAgreementInfo();

    /**
     * 获取客服
     * @return
     */
    @GET("/api/v1/get-customer-service")
    Observable<BaseResponse<CustomerServiceResponse>> getCustomerService();

    /**
     * 首页视频列表
     * @param page
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/hulusi-class")
    Observable<BaseResponse<LookBean>> getHomeComposition(@Field("page") int page, @Field("pid") int id);

    /**
     * 视频列表
     * @param page
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/hulusi-list")
    Observable<BaseResponse<HomeBean>> getVideoList(@Field("page") int page, @Field("class_id") int id);

    /**
     * 获取验证码
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/sms")
    Observable<BaseResponse<List<Object>>> getCode(@Field("mobile") String mobile);

    /**
     * 手机登录
     * @param mobile
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/mobile-login")
    Observable<BaseResponse<PhoneLoginResponse>> mobileLogin(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * qq登录
     * @param username
     * @param avatar
     * @param openid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/qq-login")
    Observable<BaseResponse<LoginResponse>> qqLogin(@Field("username") String username, @Field("avatar") String avatar, @Field("openid") String openid);

    /**
     * 获取开屏广告
     * @return
     */
    @GET("api/v1/advertising")
    Observable<BaseResponse<AdvertingResponse>> getAdverting();

    /**
     * 开屏广告统计
     * @param type
     * @param model
     * @param brand
     * @param sdkInt
     * @param release
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v1/advertising-statistical")
    Observable<BaseResponse<List<Object>>> statistical(@Field("type") int type, @Field("model") String model, @Field("brand") String brand, @Field("sdkInt") int sdkInt, @Field("release") String release);
}
