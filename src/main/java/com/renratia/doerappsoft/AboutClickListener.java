/*
 * Click handler that opens the DoerAppAbout screen from the activity hosting the given
 * MineFragment, with FLAG_ACTIVITY_NEW_TASK set on the intent.
 */
package com.renratia.doerappsoft;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements android.view.View.OnClickListener {

    AboutClickListener(MineFragment mineFragment) {
        owner = mineFragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at click time, so the fragment must still be attached when the
        // click arrives.
        Intent intent = new Intent(owner.getActivity(), DoerAppAbout.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.getActivity().startActivity(intent);
    }

    final MineFragment owner;
}
