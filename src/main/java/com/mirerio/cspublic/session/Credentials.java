/*
 * Immutable username and password pair passed to and from SessionStore; a password read back may
 * be null if only the username was stored.
 */
package com.mirerio.cspublic.session;

/**
 * 保存的账号和密码
 */
public class Credentials {

    final String username;
    final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

}
