/*
 * Runs each POST on a fresh thread via HttpPostTask, so callbacks execute on that thread;
 * sendWithCookie also asks for the session cookie header.
 */
package com.renratia.doerappsoft.net;

import android.content.Context;

import java.util.Map;

public class AsyncSender {
	
	public void sendWithCookie(Context context,String url,Map params,ResponseCallback callback){
		(new Thread(new HttpPostTask(context, url , params , callback,true))).start();  
	}
	
	public void send(Context context,String url,Map params,ResponseCallback callback){
		(new Thread(new HttpPostTask(context, url , params , callback))).start();  
	}
}
