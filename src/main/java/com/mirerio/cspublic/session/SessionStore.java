/*
 * Keeps login credentials in the private SharedPreferences file named by PREFS. Saving writes both
 * keys, reading returns them as Credentials, and clearing empties the file. Whether credentials
 * exist is decided by the username key alone.
 */
package com.mirerio.cspublic.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息的保存, 存在 SharedPreferences 里
 */
public class SessionStore {

    static final String PREFS = "session";
    static final String KEY_USERNAME = "username";
    static final String KEY_PASSWORD = "password";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // 没有保存时返回 null
    public static Credentials getCredentials(Context context) {
        SharedPreferences prefs = prefs(context);
        String username = prefs.getString(KEY_USERNAME, null);
        // A missing username means nothing is saved, even if a password key is present.
        if (username == null) {
            return null;
        }
        return new Credentials(username, prefs.getString(KEY_PASSWORD, null));
    }

    public static void saveCredentials(Context context, Credentials credentials) {
        // apply updates memory at once and writes to disk in the background, so a getCredentials
        // right afterwards already sees the new values.
        prefs(context).edit()
                .putString(KEY_USERNAME, credentials.getUsername())
                .putString(KEY_PASSWORD, credentials.getPassword())
                .apply();
    }

    public static void clearCredentials(Context context) {
        // Removes every key in this preferences file, not only the two credential keys.
        prefs(context).edit().clear().apply();
    }

}
