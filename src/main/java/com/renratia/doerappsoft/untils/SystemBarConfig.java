package com.renratia.doerappsoft.untils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The sizes and placement of this device's status and navigation bars, read from the system's
 * dimension resources, as SystemBarTintManager needs them to place its tint views. The sizes are
 * the same whether or not the bars are translucent; the manager decides from its own flags which
 * tint views it adds.
 */
class SystemBarConfig
{
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean inPortrait;
    private final int smallestWidthDp;
    private final boolean hasNavigationBar;

    SystemBarConfig(Activity activity, boolean translucentStatus, boolean translucentNavigation)
    {
        Resources res = activity.getResources();
        this.inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        this.smallestWidthDp = res.getConfiguration().smallestScreenWidthDp;
        this.statusBarHeight = getSystemDimension(res, "status_bar_height");
        this.navigationBarHeight = getSystemDimension(res, this.inPortrait ? "navigation_bar_height"
                : "navigation_bar_height_landscape");
        this.navigationBarWidth = getSystemDimension(res, "navigation_bar_width");

        // "1" in qemu.hw.mainkeys means hardware keys (no bar), "0" forces a bar; otherwise the
        // system's config_showNavigationBar decides.
        int showId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean showNavigationBar = showId != 0 && res.getBoolean(showId);
        if ("1".equals(SystemBarTintManager.mainKeysValue))
        {
            showNavigationBar = false;
        }
        else if ("0".equals(SystemBarTintManager.mainKeysValue))
        {
            showNavigationBar = true;
        }
        this.hasNavigationBar = showNavigationBar && this.navigationBarHeight > 0;
    }

    private static int getSystemDimension(Resources res, String name)
    {
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }

    int getStatusBarHeight()
    {
        return this.statusBarHeight;
    }

    boolean hasNavigationBar()
    {
        return this.hasNavigationBar;
    }

    /**
     * Phones keep the navigation bar at the bottom in portrait and move it to the side in
     * landscape; tablets (600 dp and wider) keep it at the bottom.
     */
    boolean isNavigationAtBottom()
    {
        return this.smallestWidthDp >= 600 || this.inPortrait;
    }

    int getNavigationBarHeight()
    {
        return this.navigationBarHeight;
    }

    int getNavigationBarWidth()
    {
        return this.navigationBarWidth;
    }
}
