/*
 * Gallery adapter for the home screen adverts. Each list element is an OrderInfo whose title holds
 * an image address. A newly created ImageView starts an ImageLoadTask, which fills that view
 * through AdvertImageCallback when loading finishes.
 */
package com.renratia.doerappsoft;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.renratia.doerappsoft.model.OrderInfo;
import com.renratia.doerappsoft.untils.ImageLoadTask;

import java.util.ArrayList;

// 广告适配器
class AdvertAdapter extends BaseAdapter {

    public AdvertAdapter(HomeFragment homeFragment, Context context, ArrayList list) {
        super();
        owner = homeFragment;
        this.context = context;
        adverts = list;
    }

    @Override
    public int getCount() {
        return adverts.size();
    }

    @Override
    public Object getItem(int position) {
        return adverts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only a freshly created view starts a load; a recycled convertView is returned as it is,
        // keeping whatever image it already showed.
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));

            ImageLoadTask task = new ImageLoadTask(owner.activity, new AdvertImageCallback(this, imageView));
            // The cast requires every list element to be an OrderInfo, which is what
            // AdvertsCallback adds.
            OrderInfo order = (OrderInfo) adverts.get(position);
            task.execute(order.getTitle());
        } else {
            imageView = (ImageView) convertView;
        }
        return imageView;
    }

    private Context context;
    /**
     * Holds the same list object that was passed in, so getCount follows later changes to
     * HomeFragment.adverts.
     */
    private ArrayList adverts;

    final HomeFragment owner;
}
