/*
 * Holds the parsed server reply; Gson fills the fields by name, and absent ones stay false or
 * null.
 */
package com.mirerio.cspublic.bean;

/**
 * 服务器返回的结果
 */
public class YLResult {

    boolean success;
    String errorMessage;

    public boolean isSuccessful() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
