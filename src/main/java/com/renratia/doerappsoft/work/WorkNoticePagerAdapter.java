/*
 * Supplies the two tabs of the notice screen. Titles are read from titles by position, and the
 * fragments are cached on the DoerAppWorkNotice instance, so each call to getItem for a position
 * returns the same fragment object.
 */
package com.renratia.doerappsoft.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WorkNoticePagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    private final String[] titles =
    {"生产单", "采购员"};

    final DoerAppWorkNotice notice;

    public WorkNoticePagerAdapter(DoerAppWorkNotice notice, FragmentManager fm)
    {
        super(fm);
        this.notice = notice;
    }

    @Override
    public int getCount()
    {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position)
    {
        // Any position other than 0 or 1 returns null; getCount keeps the pager to those two.
        switch (position)
        {
            case 0:
                if (notice.firstTab == null)
                    notice.firstTab = new WorkMsgFragment();
                return notice.firstTab;

            case 1:
                if (notice.secondTab == null)
                    notice.secondTab = new WorkNoticeFragment();
                return notice.secondTab;
        }
        return null;
    }
}
