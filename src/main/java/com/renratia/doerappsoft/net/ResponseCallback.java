/*
 * Results of HttpPostTask, delivered on its worker thread, not the main thread.
 */
package com.renratia.doerappsoft.net;

public interface ResponseCallback {
	public void onResponse(int statusCode,String cookie,String body,Object obj);
	public void onError(int statusCode,String cookie,Object obj);
}
