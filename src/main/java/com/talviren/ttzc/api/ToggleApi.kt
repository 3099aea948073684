/*
 * Declares the app's remote calls as Retrofit GET requests that return RxJava Observables, so no
 * request runs until a caller subscribes. The interface holds no state and needs no call order,
 * but getIpAddress needs an IP string from its caller.
 */
package com.talviren.ttzc.api

import com.talviren.ttzc.entity.toggle.BaiduAddress
import com.talviren.ttzc.entity.toggle.FirstToggleResponse
import com.talviren.ttzc.entity.toggle.SecondToggleResponse
import com.talviren.ttzc.entity.toggle.ShareData

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ToggleApi {

    /**
     * 获取第一次开关
     */
    @GET("http://first-toggle.example/3h45gj/ka9f/api/forward/oomDFi54LKQxJrDy")
    fun getFirstToggleData(): Observable<FirstToggleResponse>


    /**
     * 获取第二次开关
     */
    @GET("https://api.bmob.cn/1/classes/Erchong")
    @Headers("X-Bmob-Application-Id: YOUR_BMOB_APPLICATION_ID", "X-Bmob-REST-API-Key:YOUR_BMOB_REST_API_KEY")
    fun getSecondToggleData(@Query("where") json: String): Observable<SecondToggleResponse>

    /*
    * 获取ip
    * */
    @GET("http://pv.sohu.com/cityjson?ie=utf-8")
    fun getIp(): Observable<ResponseBody>

    /**
     * 获取ip所在地信息
     */
    @GET("http://api.map.baidu.com/location/ip?ak=YOUR_BAIDU_MAP_AK&coor=bd09ll")
    fun getIpAddress(@Query("ip") ip: String): Observable<BaiduAddress>

    /**
     * 获取分享数据
     */
    @GET("http://share-data.example/Home/Outs/index/mchid/58ed71815bc96.html")
    fun getShareData(): Observable<ShareData>

    /**
     * 获取时间
     */
    @GET("http://time.beijing-time.org/time.asp")
    fun getSeverTime(): Observable<ResponseBody>
}
