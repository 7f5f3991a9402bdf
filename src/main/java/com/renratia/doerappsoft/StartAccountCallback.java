/*
 * Handles the account set reply on the start screen. On success it builds StartAccountItem objects
 * into a private list, reads CompanyName and opens DoerAppLogin with that name under the extra key
 * doer.app.company.name. It then finishes the start screen. Errors, parse failures and a success
 * value other than "true" lead to no navigation.
 */
package com.renratia.doerappsoft;

import android.content.Intent;

import com.renratia.doerappsoft.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class StartAccountCallback implements ResponseCallback {

    StartAccountCallback(DoerAppStart start) {
        owner = start;
        // Starts empty for each callback instance, so accounts from separate requests never mix.
        accounts = new ArrayList();
    }

    /**
     * An error leaves the user on the start screen and shows no message from here.
     */
    @Override
    public void onError(int code, String cookie, Object extra) {

    }

    @Override
    public void onResponse(int code, String cookie, String response, Object extra) {
        System.out.println(response);
        try {
            JSONObject json = new JSONObject(response);
            String success = json.getString("success");
            if (success.equals("true")) {
                JSONObject result = json.getJSONObject("result");
                JSONArray array = result.getJSONArray("AccountSet");
                for (int n = 0; n < array.length(); n++) {
                    JSONObject account = array.getJSONObject(n);
                    StartAccountItem accountItem = new StartAccountItem(owner);
                    accountItem.setId(account.getString("Id"));
                    accountItem.setName(account.getString("Name"));
                    accounts.add(accountItem);
                }
                // Read after the loop, so a malformed account entry throws before any navigation
                // happens.
                String companyName = result.getString("CompanyName");
                Intent intent = new Intent(owner.activity, DoerAppLogin.class);
                intent.putExtra("doer.app.company.name", companyName);
                owner.startActivity(intent);
                // Finishing removes the start screen once the login screen has been launched.
                owner.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List accounts;
    final DoerAppStart owner;

}
