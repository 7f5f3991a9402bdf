/*
 * Supplies the four stock-warning tabs of DoerAppWorkNoticeSafty. Titles are read from titles by
 * position. getItem creates each tab's fragment only on its first call and stores it on the
 * activity, so later calls and the activity share that same instance.
 */
package com.renratia.doerappsoft.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WorkNoticeSaftyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
    /**
     * The order here must match the switch in getItem: 0 is all, 1 main, 2 aux, 3 packaging.
     * getCount takes the tab count from this array's length, so adding a title without a matching
     * case makes getItem return null for it.
     */
    private final String[] titles =
    {"全部", "主料", "辅料", "包装"};

    final DoerAppWorkNoticeSafty activity;

    public WorkNoticeSaftyPagerAdapter(DoerAppWorkNoticeSafty activity, FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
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
        // Each fragment is created once and then reused.
        switch (position)
        {
            case 0:
                if (activity.allFragment == null)
                    activity.allFragment = new StockWarningAllFragment();
                return activity.allFragment;

            case 1:
                if (activity.mainFragment == null)
                    activity.mainFragment = new StockWarningMainFragment();
                return activity.mainFragment;

            case 2:
                if (activity.auxFragment == null)
                    activity.auxFragment = new StockWarningAuxFragment();
                return activity.auxFragment;

            case 3:
                if (activity.packagingFragment == null)
                    activity.packagingFragment = new StockWarningPackagingFragment();
                return activity.packagingFragment;
        }
        return null;
    }
}
