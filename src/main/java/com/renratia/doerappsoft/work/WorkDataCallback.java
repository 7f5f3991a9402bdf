package com.renratia.doerappsoft.work;

import com.renratia.doerappsoft.net.ResponseCallback;

/**
 * Only prints the response body. Nothing reaches the fragment's handler or its items.
 */
class WorkDataCallback implements ResponseCallback {
  private final WorkNoticeFragment owner;
    WorkDataCallback(WorkNoticeFragment owner)
    {
        this.owner=owner;
    }
   

   
	@Override
	public void onError(int code, String data, Object extra) {
			
	}
	

	@Override
	public void onResponse(int code, String url, String response, Object extra) {
		System.out.println(response);
	}
}
