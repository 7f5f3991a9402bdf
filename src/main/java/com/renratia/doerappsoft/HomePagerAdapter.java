/*
 * Supplies DoerAppHome's ViewPager with two pages, and the tab strip with their titles and icons.
 * getItem creates each fragment lazily and caches it in the home activity's fields, so repeated
 * calls for a position return the same instance.
 */
package com.renratia.doerappsoft;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renratia.doerappsoft.untils.TabProvider;

public class HomePagerAdapter extends FragmentPagerAdapter implements TabProvider{
	private final String[] titles = { "主页", "我的",};
	final DoerAppHome home;

	public HomePagerAdapter(DoerAppHome home, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.home = home;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) { 
    	Fragment result = null;
        switch (position) {
            case 0:
            {
            	if(this.home.homeFragment == null){
            		this.home.homeFragment = new HomeFragment();
            	}
                result = this.home.homeFragment;
                break;
            }
            case 1:
            {
                if(this.home.mineFragment == null){
                	this.home.mineFragment = new MineFragment();
                }
                result = this.home.mineFragment;
                break;
            }
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
	@Override
	public int getPageIconResId(int position) {
		// Position indexes DoerAppHome.tabIcons, whose two entries line up with titles.
		return this.home.tabIcons[position];
	}
}
