/*
 * Handles a week choice on a DoerAppProject spinner: position selects an entry of weekValues,
 * which becomes tag and drives a fresh chart load.
 */
package com.renratia.doerappsoft.project;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renratia.doerappsoft.app.ServerUrl;

class WeekSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final DoerAppProject activity;

    WeekSpinnerListener(DoerAppProject activity)
    {  this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position,long id) {
        activity.tag = activity.weekValues[position];
        Log.e("DoerAppProject", activity.tag);

        // Dropping the cache, including its disk files, before loadUrl keeps an earlier period's
        // chart from being reused. The tag is appended after time= in the chart URL.
        activity.webView.clearCache(true);
        activity.webView.loadUrl(ServerUrl.buildUrl(activity.activity, "Pro/GetManuOdrChart?time=")+ activity.tag);

                }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
