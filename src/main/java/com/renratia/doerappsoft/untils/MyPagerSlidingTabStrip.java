package com.renratia.doerappsoft.untils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The PagerSlidingTabStrip whose tabs also show the page's icon above the title, when the pager's
 * adapter is a TabProvider.
 */
public class MyPagerSlidingTabStrip extends PagerSlidingTabStrip
{
    public MyPagerSlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected TextView createTab(int position)
    {
        TextView tab = super.createTab(position);

        if (this.pager.getAdapter() instanceof TabProvider)
        {
            tab.setCompoundDrawablesWithIntrinsicBounds(0, ((TabProvider)this.pager.getAdapter()).getPageIconResId(position), 0, 0);
        }

        return tab;
    }
}
