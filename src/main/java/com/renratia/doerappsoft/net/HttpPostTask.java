/*
 * Performs one form-encoded POST with a fresh Apache HTTP client, optionally adding the session
 * cookie header, then saves the client's cookies through CookieUtils, reads the body as text and
 * reports to the callback on the running thread; once the request is attempted, the connection
 * manager is shut down.
 */
package com.renratia.doerappsoft.net;

import android.content.Context;
import android.util.Log;

import com.renratia.doerappsoft.untils.UserSession;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostTask implements Runnable{

	public HttpPostTask(Context context, String url, Map params,
			ResponseCallback callback) {
		super();
		this.url = url;
		this.context = context;
		this.params = params;
		this.callback = callback;
	}
	
	public HttpPostTask(Context context, String url, Map params,
			ResponseCallback callback,boolean cookie) {
		super();
		this.url = url;
		this.context = context;
		this.params = params;
		this.callback = callback;
		this.cookieFlag = cookie;
	}

	private Context context;
	
	private String url;

	private Map params;

	private ResponseCallback callback;
	
	/**
	 * Set only by the five-argument constructor; run clears it after adding the header once.
	 */
	private boolean cookieFlag = false;
	
	/**
	 * Together with responseBody, stays at 0 or null if the request fails before a response
	 * arrives, and is passed that way to onError.
	 */
	private int statusCode;
	
	private String responseBody;

	private static final String TAG = null;
	
	/**
	 * Joins lines without line breaks, e.g. a body of {"a": and 1} on two lines becomes {"a":1};
	 * an IOException ends reading early, keeping what was read, and the stream is closed either
	 * way.
	 */
	private String readStream(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		try {
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	public void run() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		
		if(cookieFlag){
			cookieFlag=false;
			httpPost.addHeader("cookie",UserSession.getInstance(context).getCookie());
		}
		
		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		
		if (params != null) {
			Set keys = params.keySet();
			for (Iterator i = keys.iterator(); i.hasNext();) {
				// Keys and values must be Strings; other types throw ClassCastException here,
				// outside the try block.
				String key = (String) i.next();
				pairs.add(new BasicNameValuePair(key, (String) params.get(key)));
				Log.i(TAG, "URI code:" + key + "==" + params.get(key));
			}
		}
		
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
			HttpResponse response = httpClient.execute(httpPost);
			Log.i(TAG,"return response http code:"+ response.getStatusLine().getStatusCode());
			
			statusCode = response.getStatusLine().getStatusCode();
			
			// The client is new for this request, so its store holds only cookies that this
			// response set.
			StringBuffer sb = CookieUtils.syncCookies(context, httpClient);
			
			responseBody = readStream(response.getEntity().getContent());
			callback.onResponse(
					statusCode,
					sb.toString(),
					responseBody,response);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			// The body slot of onError gets responseBody, which is null if the failure came before
			// the body was read.
			callback.onError(statusCode,
					responseBody,e);
		} catch (IOException e) {
			e.printStackTrace();
			callback.onError(statusCode,
					responseBody,e);
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
}
