/*
 * Builds a request URL by joining the session's server address, a colon, its port, a slash and the
 * given relative path, and prints the result before returning it.
 */
package com.renratia.doerappsoft.app;

import android.content.Context;

import com.renratia.doerappsoft.untils.UserSession;

public class ServerUrl {

    /**
     * URL拼接.
     */
    public static String buildUrl(Context context, String url) {
        System.out.println(UserSession.getInstance(context)
                .getServerAddress()
                + ":" + UserSession.getInstance(context).getServerPort() + "/" + url);
        // Example: address A, port 8080 and url "Login/Login" give "A:8080/Login/Login"; no scheme
        // is added here.
        return UserSession.getInstance(context).getServerAddress() + ":"
                + UserSession.getInstance(context).getServerPort() + "/" + url;
    }
}
