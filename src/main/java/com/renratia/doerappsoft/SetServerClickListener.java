/*
 * Click handler that marks the server as not configured in UserSession, opens DoerAppSetServer as
 * a new task and finishes the host activity.
 */
package com.renratia.doerappsoft;

import android.content.Intent;
import android.view.View;

import com.renratia.doerappsoft.untils.UserSession;

class SetServerClickListener implements android.view.View.OnClickListener {

    SetServerClickListener(MineFragment mineFragment) {
        owner = mineFragment;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the new screen starts, so the stored flag is false from this point on
        // unless something later sets it again.
        UserSession.getInstance(owner.getActivity()).setConfigured(false);
        Intent intent = new Intent(owner.getActivity(), DoerAppSetServer.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getActivity().startActivity(intent);
        owner.getActivity().finish();
    }

    final MineFragment owner;
}
