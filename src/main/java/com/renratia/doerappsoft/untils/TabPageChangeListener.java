/*
 * Passes ViewPager page events to a PagerSlidingTabStrip by writing its fields and calling its
 * methods directly, then forwards each event to the strip's delegatePageListener when one is set.
 * Because it reaches into the strip's fields, it must stay in the strip's package.
 */
package com.renratia.doerappsoft.untils;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
    final PagerSlidingTabStrip strip;

    TabPageChangeListener(PagerSlidingTabStrip strip)
    {
        this.strip = strip;
    }

    @Override
    public void onPageSelected(int position)
    {
        strip.selectedPosition = position;
        strip.updateTabStyles();

        if (strip.delegatePageListener != null)
        {
            strip.delegatePageListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        strip.currentPosition = position;
        strip.currentPositionOffset = positionOffset;
        // The scroll offset is the current tab's width times the page fraction; for example, a 200
        // px tab at offset 0.25 scrolls 50 px past that tab, and invalidate redraws the strip for
        // the new position.
        strip.scrollToChild(position, (int)(strip.tabsContainer.getChildAt(position).getWidth() * positionOffset));
        strip.invalidate();

        if (strip.delegatePageListener != null)
        {
            strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Once scrolling has settled, align the strip with the current page
        if (state == ViewPager.SCROLL_STATE_IDLE)
        {
            // An offset of 0 aligns the strip exactly to the tab of the pager's current item.
            strip.scrollToChild(strip.pager.getCurrentItem(), 0);
        }

        if (strip.delegatePageListener != null)
        {
            strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }
}
