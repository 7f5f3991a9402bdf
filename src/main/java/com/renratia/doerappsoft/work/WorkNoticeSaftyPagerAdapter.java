package com.renratia.doerappsoft.work;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class WorkNoticeSaftyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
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
        // Positions map to fields whose names do not follow the tab titles: 0 (全部) is ruleData, 1
        // (主料) filterData, 2 (辅料) sortData, and 3 (包装) safetyNoticeData. Each fragment is created
        // once and then reused.
        switch (position)
        {
            case 0:
                if (activity.ruleData == null)
                    activity.ruleData = new StockWarningAllFragment();
                return activity.ruleData;

            case 1:
                if (activity.filterData == null)
                    activity.filterData = new StockWarningMainFragment();
                return activity.filterData;

            case 2:
                if (activity.sortData == null)
                    activity.sortData = new StockWarningAuxFragment();
                return activity.sortData;

            case 3:
                if (activity.safetyNoticeData == null)
                    activity.safetyNoticeData = new StockWarningPackagingFragment();
                return activity.safetyNoticeData;
        }
        // Reached only for a position outside 0 to 3, which getCount never allows with four
        // titles.
        return null;
    }
}
