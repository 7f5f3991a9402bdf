/*
 * Builds server URLs from the session's address and port and hands POST requests to one shared
 * AsyncSender, with or without the session cookie.
 */
package com.renratia.doerappsoft.net;

import android.content.Context;

import com.renratia.doerappsoft.untils.UserSession;

import java.util.Map;

public class RequestHelper {
	
	private static AsyncSender sender =  new AsyncSender();
	
	public static String buildUrl(Context context,String uri){
		System.out.println(UserSession.getInstance(context).getServerAddress()
				+ ":"
				+ UserSession.getInstance(context).getServerPort()
				+ "/"
				+ uri);
		// Joins address, port and uri as address:port/uri, e.g. port 8080 and uri
		// Fin/GetReceiveAmtTotal give …:8080/Fin/GetReceiveAmtTotal; the same string is printed
		// first.
		return UserSession.getInstance(context).getServerAddress()
				+ ":"
				+ UserSession.getInstance(context).getServerPort()
				+ "/"
				+ uri;
	}
	
	/**
	 * Overloads without a map pass null params, so HttpPostTask sends an empty form.
	 */
	public static void postRequest(Context context,String uri,ResponseCallback callback){
		sender.send(context, buildUrl(context,uri), null, callback);
	}
	
	public static void postRequest(Context context,String uri,Map params,ResponseCallback callback){
		sender.send(context, buildUrl(context,uri), params, callback);
	}
	
	public static void postWithCookie(Context context,String uri,ResponseCallback callback){
		sender.sendWithCookie(context, buildUrl(context,uri), null, callback);
	}
	
	public static void postWithCookie(Context context,String uri,Map params,ResponseCallback callback){
		sender.sendWithCookie(context, buildUrl(context,uri), params, callback);
	}
}
