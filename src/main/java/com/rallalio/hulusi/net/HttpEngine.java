/*
 * Wraps ApiService in static helpers so callers pass only request arguments and an observer. Each
 * helper builds the matching Retrofit Observable from one shared ApiService instance and hands it
 * to setSubscribe. setSubscribe runs the request on an IO thread and delivers results on the
 * Android main thread. No Disposable is returned to the caller, so the observer is the only handle
 * on a request. Most helpers just pass their arguments through; the two order helpers also fix the
 * pay_type value.
 */
package com.rallalio.hulusi.net;

import androidx.annotation.NonNull;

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
import com.rallalio.mylibrary.net.RetrofitServiceManager;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HttpEngine {
    /**
     * Created once when the class is first loaded, from the RetrofitServiceManager singleton, and
     * reused by every helper below, so that manager's configuration applies to all these calls.
     */
    private static ApiService apiService = RetrofitServiceManager.getInstance().create(ApiService.class);

    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * BaseObserver<T> is accepted as a subscriber of Observable<BaseResponse<T>>, so unwrapping
     * BaseResponse into T happens inside BaseObserver. subscribeOn(Schedulers.io()) keeps the
     * network call off the main thread, where Android refuses network access, and
     * observeOn(AndroidSchedulers.mainThread()) brings the callbacks back so observers can update
     * views directly.
     */
    private static <T>void setSubscribe(Observable<BaseResponse<T>> observable,BaseObserver<T> observer){
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 微信登录
     * @param code
     * @param observer
     */
    public static void getAccessToken(String code, @NonNull BaseObserver<LoginResponse> observer){
        setSubscribe(apiService.getAccessToken(code),observer);
    }

    /**
     * 微信下单
     * @param amount
     * @param vip
     * @param observer
     */
    public static void pay(String amount, int vip, @NonNull BaseObserver<WeChartPayResponse> observer){
        // Uses the same /api/v1/pay endpoint as aliPay; only the fixed pay_type "wechat" and the
        // WeChartPayResponse reply type differ, and the caller chooses only amount and vip.
        setSubscribe(apiService.pay(amount,"wechat",vip),observer);
    }

    /**
     * 支付宝下单
     * @param amount
     * @param vip
     * @param observer
     */
    public static void aliPay(String amount, int vip, @NonNull BaseObserver<AliPayResponse> observer){
        // Same request as pay except that pay_type is fixed to "alipay" and the reply is read as
        // AliPayResponse.
        setSubscribe(apiService.aliPay(amount,"alipay",vip),observer);
    }

    /**
     * 获取支付配置
     * @param observer
     */
    public static void getPayConfig(@NonNull MyObserver<PayConfigResponse> observer){
        // Takes a MyObserver rather than a BaseObserver, which compiles only because setSubscribe
        // accepts a BaseObserver and MyObserver is a subtype of it; getCode, phoneLogin and
        // qqLogin do the same.
        setSubscribe(apiService.getPayConfig(),observer);
    }

    /**
     * 获取支付开关
     * @param observer
     */
    public static void getPayType(@NonNull BaseObserver<List<PayType>> observer){
        setSubscribe(apiService.getPayType(),observer);
    }

    /**
     * 获取用户信息
     * @param observer
     */
    public static void getUserInfo(@NonNull BaseObserver<UserInfoResponse> observer){
        setSubscribe(apiService.getUserInfo(),observer);
    }

    /**
     * 获取用户协议
     * @param observer
     */
    public static void getAgreementInfo(@NonNull BaseObserver<AgreeMentResponse> observer){
        setSubscribe(apiService.getAgreementInfo(),observer);
    }

    /**
     * 获取客服
     * @param observer
     */
    public static void getCustomerService(@NonNull BaseObserver<CustomerServiceResponse> observer){
        setSubscribe(apiService.getCustomerService(),observer);
    }

    /**
     * 首页视频列表
     * @param page
     * @param id
     * @param observer
     */
    public static void getHomeData(int page, int id, @NonNull BaseObserver<LookBean> observer){
        // Calls getHomeComposition on /api/v1/hulusi-class, sending page under page and id under
        // the key pid.
        setSubscribe(apiService.getHomeComposition(page,id),observer);
    }

    /**
     * 视频列表
     * @param page
     * @param id
     * @param observer
     */
    public static void getVideoList(int page, int id, @NonNull BaseObserver<HomeBean> observer){
        // Here id is sent as class_id, not as pid as in getHomeData.
        setSubscribe(apiService.getVideoList(page,id),observer);
    }

    /**
     * 获取验证码
     * @param mobile
     * @param observer
     */
    public static void getCode(String mobile, @NonNull MyObserver<List<Object>> observer){
        setSubscribe(apiService.getCode(mobile),observer);
    }

    /**
     * 手机登录
     * @param mobile
     * @param code
     * @param observer
     */
    public static void phoneLogin(String mobile, String code, @NonNull MyObserver<PhoneLoginResponse> observer){
        setSubscribe(apiService.mobileLogin(mobile,code),observer);
    }

    /**
     * qq登录
     * @param username
     * @param avatar
     * @param openid
     * @param observer
     */
    public static void qqLogin(String username, String avatar, String openid, @NonNull MyObserver<LoginResponse> observer){
        setSubscribe(apiService.qqLogin(username,avatar,openid),observer);
    }

    /**
     * 获取开屏广告
     * @param observer
     */
    public static void getAdverting(@NonNull BaseObserver<AdvertingResponse> observer){
        setSubscribe(apiService.getAdverting(),observer);
    }

    /**
     * 开屏广告统计
     * @param type
     * @param model
     * @param brand
     * @param sdkInt
     * @param release
     * @param observer
     */
    public static void statistical(int type, String model, String brand, int sdkInt, String release, @NonNull BaseObserver<List<Object>> observer){
        setSubscribe(apiService.statistical(type,model,brand,sdkInt,release),observer);
    }
}
