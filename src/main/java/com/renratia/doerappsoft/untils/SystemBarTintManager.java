/*
 * Adds colored tint views behind an activity's translucent status and navigation bars. The
 * constructor works out which bars are translucent from the theme attributes and the window flags,
 * and builds a SystemBarConfig from that result. It then clears navigation translucency if the
 * config reports no navigation bar. Finally it adds one hidden View to the decor view for each bar
 * that is still translucent. The public setters change the visibility and color of those views,
 * and each one first checks the matching translucent flag, because the view exists only when that
 * flag was true at construction.
 */
package com.renratia.doerappsoft.untils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public class SystemBarTintManager
{
    /**
     * Set once when the class loads; it stays null below KitKat or when the reflective lookup
     * fails.
     */
    static String mainKeysValue;
    private final SystemBarConfig config;
    private boolean statusTintEnabled;
    private View statusTintView;
    private boolean navTintEnabled;
    private View navTintView;
    private boolean translucentStatus;
    private boolean translucentNavigation;

    static
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Reads the "qemu.hw.mainkeys" system property through the hidden SystemProperties API
            try
            {
                Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                getMethod.setAccessible(true);
                mainKeysValue = (String)getMethod.invoke(null, "qemu.hw.mainkeys");
            }
            catch (Throwable e)
            {
                // Catching Throwable keeps a failed lookup, such as a missing class or method,
                // from aborting class initialization.
                mainKeysValue = null;
            }
        }
    }

    /**
     * Below KitKat both translucent flags stay false, so no tint views are added and every setter
     * below does nothing.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public SystemBarTintManager(Activity activity)
    {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup)window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Index 0 of the returned array is the status attribute and index 1 the navigation
            // attribute, matching the getBoolean indexes below; an absent attribute reads as
            // false.
            TypedArray attrs = activity.obtainStyledAttributes(new int[] {android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation});

            try
            {
                this.translucentStatus = attrs.getBoolean(0, false);
                this.translucentNavigation = attrs.getBoolean(1, false);
            }
            finally
            {
                // Recycling in finally returns the TypedArray even if a read throws.
                attrs.recycle();
            }

            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A flag set in code counts even when the theme attribute is false.
            if ((windowParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0)
            {
                this.translucentStatus = true;
            }

            if ((windowParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0)
            {
                this.translucentNavigation = true;
            }
        }

        // The config is built before the no-navigation-bar check, so it receives the translucency
        // value read from the theme and flags.
        this.config = new SystemBarConfig(activity, this.translucentStatus, this.translucentNavigation);

        // With no navigation bar there is nothing to tint, so clearing the flag also stops
        // addNavTintView and turns the navigation setters into no-ops.
        if (!this.config.hasNavigationBar())
        {
            this.translucentNavigation = false;
        }

        // Navigation translucency is settled before the status view is added, because
        // addStatusTintView reads it to size its margin.
        if (this.translucentStatus)
        {
            this.addStatusTintView(activity, decorView);
        }

        if (this.translucentNavigation)
        {
            this.addNavTintView(activity, decorView);
        }
    }

    private void addStatusTintView(Context context, ViewGroup decorView)
    {
        this.statusTintView = new View(context);
        // Full width, status-bar height, pinned to the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.config.getStatusBarHeight());
        params.gravity = Gravity.TOP;

        // When the navigation bar sits on the side, the right margin keeps the status tint from
        // covering it; for example, a side bar 96 px wide gives a rightMargin of 96.
        if (this.translucentNavigation && !this.config.isNavigationAtBottom())
        {
            params.rightMargin = this.config.getNavigationBarWidth();
        }

        this.statusTintView.setLayoutParams(params);
        this.statusTintView.setBackgroundColor(-1728053248);
        // Starts hidden until setStatusTintEnabled(true) is called.
        this.statusTintView.setVisibility(View.GONE);
        // Added as a child of the decor view, after the children it already holds.
        decorView.addView(this.statusTintView);
    }

    private void addNavTintView(Context context, ViewGroup decorView)
    {
        this.navTintView = new View(context);
        FrameLayout.LayoutParams params;

        // The view spans the bar's height at the bottom, or its width on the side.
        if (this.config.isNavigationAtBottom())
        {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, this.config.getNavigationBarHeight());
            params.gravity = Gravity.BOTTOM;
        }
        else
        {
            params = new FrameLayout.LayoutParams(this.config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }

        this.navTintView.setLayoutParams(params);
        // Uses the same starting color as the status tint view.
        this.navTintView.setBackgroundColor(-1728053248);
        this.navTintView.setVisibility(View.GONE);
        decorView.addView(this.navTintView);
    }

    /**
     * Applies one color to both bars; the part for a bar that is not translucent is ignored.
     */
    public void setTintColor(int color)
    {
        this.setStatusTintColor(color);
        this.setNavTintColor(color);
    }

    public void setStatusTintEnabled(boolean enabled)
    {
        // The flag is stored even when no status view exists.
        this.statusTintEnabled = enabled;

        // The guard prevents a null view access, since statusTintView is only created when
        // translucentStatus was true.
        if (this.translucentStatus)
        {
            this.statusTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setStatusTintColor(int color)
    {
        if (this.translucentStatus)
        {
            this.statusTintView.setBackgroundColor(color);
        }
    }

    public void setNavTintEnabled(boolean enabled)
    {
        this.navTintEnabled = enabled;

        if (this.translucentNavigation)
        {
            this.navTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavTintColor(int color)
    {
        if (this.translucentNavigation)
        {
            this.navTintView.setBackgroundColor(color);
        }
    }
}
