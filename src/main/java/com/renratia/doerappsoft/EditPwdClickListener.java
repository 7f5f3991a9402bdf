/*
 * Click handler that opens the DoerAppEditPwd screen from the activity hosting the given
 * MineFragment, with FLAG_ACTIVITY_NEW_TASK set. The fragment must still be attached when clicked.
 */
package com.renratia.doerappsoft;

import android.content.Intent;
import android.view.View;

class EditPwdClickListener implements android.view.View.OnClickListener {
    EditPwdClickListener(MineFragment mineFragment) {
        owner = mineFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), DoerAppEditPwd.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getActivity().startActivity(intent);
    }

    final MineFragment owner;
}
