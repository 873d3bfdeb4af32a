/*
 * Builds the Retrofit API service, taking the base URL from the system property cspublic.server or
 * else BASE_URL, with bodies handled by the Gson converter factory.
 */
package com.mirerio.cspublic.api;

import com.mirerio.cspublic.api.converter.GsonConverterFactory;

import retrofit2.Retrofit;

/**
 * 服务器接口的客户端
 */
public class ApiClient {

    /**
     * 服务器地址, 可用系统属性 cspublic.server 替换
     */
    static final String BASE_URL = "http://service.example:8181/";

    /**
     * A fresh Retrofit is built on every call, so a changed cspublic.server takes effect on the
     * next call; the URL must end in '/' or Retrofit's builder rejects it.
     */
    public static ApiService getService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cspublic.server", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

}
