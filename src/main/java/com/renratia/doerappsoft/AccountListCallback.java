/*
 * Parses the account set list reply for the login screen. On success it fills the owner's
 * companyName, items array and entries list, then sends message 1 to the owner's handler.
 * Transport errors and JSON parse failures both send message 3 instead.
 */
package com.renratia.doerappsoft;

import com.renratia.doerappsoft.net.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 账套列表
class AccountListCallback implements ResponseCallback {
    AccountListCallback(DoerAppLogin doerAppLogin) {
        owner = doerAppLogin;
    }

    @Override
    public void onError(int code, String cookie, Object extra) {
        owner.handler.sendEmptyMessage(3);
    }

    @Override
    public void onResponse(int i, String cookie, String response, Object extra) {
        System.out.println(response);
        try {
            JSONObject json = new JSONObject(response);
            String success = json.getString("success");
            // A reply whose success field is anything but "true" sends no message and leaves the
            // owner untouched.
            if (success.equals("true")) {
                JSONObject result = json.getJSONObject("result");
                JSONArray array = result.getJSONArray("AccountSet");

                owner.companyName = result.getString("CompanyName");

                // items is replaced by a new array sized to the reply, but entries is appended to,
                // so index n matches in both only if entries was empty before; for example, two
                // accounts give items of length 2 and entries positions 0 and 1.
                owner.items = new String[array.length()];
                for (int n = 0; n < array.length(); n++) {
                    JSONObject account = array.getJSONObject(n);
                    AccountItem accountItem = new AccountItem(owner);
                    accountItem.setId(account.getString("Id"));
                    accountItem.setName(account.getString("Name"));

                    owner.entries.add(accountItem);
                    owner.items[n] = accountItem.getName();
                }
                // Sent only after the loop has added every entry, so the handler sees complete
                // lists.
                owner.handler.sendEmptyMessage(1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            owner.handler.sendEmptyMessage(3);
        }
    }

    final DoerAppLogin owner;
}
