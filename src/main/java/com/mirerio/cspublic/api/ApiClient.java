package com.mirerio.cspublic.api;

import c.a.a.a_2;

import retrofit2.Retrofit;

/**
 * 服务器接口的客户端
 */
public class ApiClient {

    /**
     * 服务器地址, 可用系统属性 cspublic.server 替换
     */
    static final String BASE_URL = "http://service.example:8181/";

    public static ApiService getService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("cspublic.server", BASE_URL))
                .addConverterFactory(a_2.a())
                .build();
        return retrofit.create(ApiService.class);
    }

}
