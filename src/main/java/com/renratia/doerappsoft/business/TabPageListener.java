/*
 * Keeps three tab indicator images in step with the pager: the selected page's image is set to
 * tab_nor and the other two to tab_sel1. Indices outside 0 to 2 change nothing. The scroll
 * callbacks are empty, so the images change only when a page becomes selected.
 */
package com.renratia.doerappsoft.business;

import android.support.v4.view.ViewPager;

import com.renratia.doerappsoft.R;

class TabPageListener  implements ViewPager.OnPageChangeListener {
    final DoerAppBusinessProgress outer;

    TabPageListener(DoerAppBusinessProgress doerAppBusinessProgress) {
        this.outer = doerAppBusinessProgress;
    }

    @Override
    public void onPageSelected(int index) {
        // Each case sets all three images, so no earlier state needs resetting; adding a page
        // means adding a case and an image view for it.
        switch (index) {
            case 0:
                outer.imageView1
                        .setImageResource(R.drawable.tab_nor);
                outer.imageView2
                        .setImageResource(R.drawable.tab_sel1);
                outer.imageView3
                        .setImageResource(R.drawable.tab_sel1);
                break;
            case 1:
                outer.imageView1
                        .setImageResource(R.drawable.tab_sel1);
                outer.imageView2
                        .setImageResource(R.drawable.tab_nor);
                outer.imageView3
                        .setImageResource(R.drawable.tab_sel1);
                break;
            case 2:
                outer.imageView1
                        .setImageResource(R.drawable.tab_sel1);
                outer.imageView2
                        .setImageResource(R.drawable.tab_sel1);
                outer.imageView3
                        .setImageResource(R.drawable.tab_nor);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
