package com.renratia.doerappsoft.untils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page with the adapter's page title. Touching a tab pages
 * to it; paging moves the indicator under the tabs and colours the selected tab's text (through
 * TabPageChangeListener).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements View.OnClickListener
{
    final LinearLayout tabsContainer;
    ViewPager pager;
    ViewPager.OnPageChangeListener delegatePageListener;
    int currentPosition;
    float currentPositionOffset;
    int selectedPosition;

    private final Paint paint = new Paint();
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    private boolean shouldExpand;
    private int indicatorHeight;
    private int underlineHeight;
    private int tabTextSize;
    private int tabBackgroundResId;
    private final int dividerPadding;
    private final int tabPadding;
    private final int scrollOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);

        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.tabsContainer);

        this.indicatorHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        this.underlineHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        this.dividerPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        this.tabPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        this.scrollOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        this.tabTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on. The
     * adapter must be set first.
     */
    public void setViewPager(ViewPager pager)
    {
        this.pager = pager;
        pager.setOnPageChangeListener(new TabPageChangeListener(this));

        this.tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
        {
            TextView tab = createTab(i);
            tab.setOnClickListener(this);
            this.tabsContainer.addView(tab);
        }

        this.currentPosition = pager.getCurrentItem();
        this.selectedPosition = this.currentPosition;
        updateTabStyles();
    }

    /**
     * The tab for one page: its title, centred.
     */
    protected TextView createTab(int position)
    {
        TextView tab = new TextView(getContext());
        tab.setText(this.pager.getAdapter().getPageTitle(position));
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(this.tabPadding, 0, this.tabPadding, 0);
        return tab;
    }

    @Override
    public void onClick(View tab)
    {
        this.pager.setCurrentItem(this.tabsContainer.indexOfChild(tab));
    }

    /**
     * Applies width, background, text size and colour to every tab; the selected one takes the
     * selected text colour.
     */
    void updateTabStyles()
    {
        for (int i = 0; i < this.tabsContainer.getChildCount(); i++)
        {
            TextView tab = (TextView)this.tabsContainer.getChildAt(i);
            // Expanded tabs share the strip's width equally; otherwise each is as wide as its text
            tab.setLayoutParams(this.shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setBackgroundResource(this.tabBackgroundResId);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabTextSize);
            tab.setTextColor(i == this.selectedPosition ? this.selectedTabTextColor : this.tabTextColor);
        }
    }

    /**
     * Scrolls the row so that the given tab, moved on by offset pixels, sits scrollOffset from the
     * left edge (the first tab stays at the edge).
     */
    void scrollToChild(int position, int offset)
    {
        if (this.tabsContainer.getChildCount() == 0)
        {
            return;
        }

        int scrollX = this.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0)
        {
            scrollX -= this.scrollOffset;
        }
        scrollTo(scrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (this.tabsContainer.getChildCount() == 0)
        {
            return;
        }

        int height = getHeight();

        // The line along the whole bottom edge
        this.paint.setColor(this.underlineColor);
        canvas.drawRect(0, height - this.underlineHeight, this.tabsContainer.getWidth(), height, this.paint);

        // The indicator under the current tab, sliding towards the next by the swiped fraction
        View currentTab = this.tabsContainer.getChildAt(this.currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        if (this.currentPositionOffset > 0 && this.currentPosition < this.tabsContainer.getChildCount() - 1)
        {
            View nextTab = this.tabsContainer.getChildAt(this.currentPosition + 1);
            left = this.currentPositionOffset * nextTab.getLeft() + (1 - this.currentPositionOffset) * left;
            right = this.currentPositionOffset * nextTab.getRight() + (1 - this.currentPositionOffset) * right;
        }
        this.paint.setColor(this.indicatorColor);
        canvas.drawRect(left, height - this.indicatorHeight, right, height, this.paint);

        // The dividers between the tabs
        this.paint.setColor(this.dividerColor);
        for (int i = 0; i < this.tabsContainer.getChildCount() - 1; i++)
        {
            View tab = this.tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding, this.paint);
        }
    }

    public void setShouldExpand(boolean shouldExpand)
    {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    public void setDividerColor(int color)
    {
        this.dividerColor = color;
        invalidate();
    }

    public void setUnderlineHeight(int height)
    {
        this.underlineHeight = height;
        invalidate();
    }

    public void setIndicatorHeight(int height)
    {
        this.indicatorHeight = height;
        invalidate();
    }

    public void setIndicatorColor(int color)
    {
        this.indicatorColor = color;
        invalidate();
    }

    /**
     * The text size in pixels.
     */
    public void setTextSize(int size)
    {
        this.tabTextSize = size;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color)
    {
        this.selectedTabTextColor = color;
        updateTabStyles();
    }

    /**
     * The drawable behind each tab; 0 for none.
     */
    public void setTabBackground(int resId)
    {
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }
}
