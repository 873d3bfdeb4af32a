package com.mirerio.cspublic.api;

import com.mirerio.cspublic.bean.YLResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器接口
 */
public interface ApiService {

    // 登录, 密码为加密后的密码
    @FormUrlEncoded
    @POST("app/login")
    Call<YLResult> login(@Field("username") String username, @Field("password") String password);

}
