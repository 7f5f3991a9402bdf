/*
 * Switches the finance chart by horizontal swipe on the web view: it records where a press starts,
 * and on each move compares the horizontal travel with ±100 px, flipping the shared activity's
 * mode flags, title and loaded chart.
 */
package com.renratia.doerappsoft.finance;

import android.view.MotionEvent;
import android.view.View;

import com.renratia.doerappsoft.app.ServerUrl;

class ChartTouchListener implements View.OnTouchListener{
	ChartTouchListener(DoerAppFinance activity){
		
		this.activity = activity;
	}
	
	final DoerAppFinance activity;
	
	public float downX, downY, moveX, moveY;
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		
		if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
			downX = motionEvent.getX(); // 获取x坐标
			downY = motionEvent.getY(); // 获取y坐标
		} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {		
			moveX = motionEvent.getX(); // 获取x坐标
			moveY = motionEvent.getY(); // 获取y坐标
			// Dragging left over 100 px, e.g. from x 400 to 250 (−150), loads ReceiveAmt; the mode
			// check keeps later moves of the same drag from reloading it.
			if (moveX-downX < -100 && !activity.receiveMode) {
				activity.chartStarted = true;
				activity.receiveMode = true;
				activity.payMode = false;
				activity.titleText.setText("客户欠款分析");
				activity.webView.loadUrl(ServerUrl.buildUrl(activity.self,"Fin/GetFinanceChart?type=") + "ReceiveAmt");		
			} else if (moveX-downX > 100 && !activity.payMode) {
				activity.chartStarted = true;
				activity.payMode = true;
				activity.receiveMode = false;
				activity.titleText.setText("回款对比图表");
				activity.webView.loadUrl(ServerUrl.buildUrl(activity.self,"Fin/GetFinanceChart?type=") + "RtClientAmt");		
			}
		}
		// Returning false leaves the event unconsumed, so the web view still handles it.
		return false;
	}
}
