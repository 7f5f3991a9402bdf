package com.renratia.doerappsoft;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

import com.renratia.doerappsoft.untils.TabProvider;

public class HomePagerAdapter extends t implements TabProvider{
	private final String[] titles = { "主页", "我的",};
	final DoerAppHome home;

	public HomePagerAdapter(DoerAppHome home, n fragmentManager) {
        super(fragmentManager);
        this.home = home;
    }

    @Override
    public int b() {
        return titles.length;
    }

    @Override
    public Fragment a(int position) { 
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
    public CharSequence c(int position) {
        return titles[position];
    }
	@Override
	public int getPageIconResId(int position) {
		return this.home.tabIcons[position];
	}
}
