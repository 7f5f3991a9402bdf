/*
 * Collects the cookies an HTTP client holds after a request into one string and stores it in
 * private preferences.
 */
package com.renratia.doerappsoft.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;

public class CookieUtils {
	/**
	 * Holds the context of the latest syncCookies call.
	 */
	private static Context appContext;
    public static StringBuffer syncCookies(Context context,HttpClient mDefaultHttpClient) {  
    	appContext = context;
        // The cast requires an AbstractHttpClient, such as the DefaultHttpClient created in
        // HttpPostTask.
        final List<Cookie> cookies = ((AbstractHttpClient) mDefaultHttpClient).getCookieStore().getCookies();  
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < cookies.size(); i++) {  
            Cookie ck = cookies.get(i);  
            String name = ck.getName();  
            String value = ck.getValue();  
  
            // Cookies with an empty name or value are skipped; the rest join as name=value;, e.g.
            // a=1;b=2;, and an empty store saves an empty string.
            if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) { 
            	sb.append(name + "=");
            	sb.append(value + ";");
            }  
        }  
        
        savePreference(appContext,"cookie_path",sb.toString());

        return sb;
    }  
    
    public static void savePreference(Context context,String key,String value)
	{
		SharedPreferences preferences = context.getSharedPreferences("cookie1",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously on the calling thread, here the request's worker thread.
		editor.commit();
	}
}
