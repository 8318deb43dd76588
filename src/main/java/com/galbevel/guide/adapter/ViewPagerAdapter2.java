/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at a position to
 * the ViewPager and returns that view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the view again.
 */
package com.galbevel.guide.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {

    private List<View> views;
    private PageListener listener;

    public ViewPagerAdapter2(List<View> views){
        this.views = views;
    }

    public void setListener(PageListener listener){
        this.listener = listener;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(views.get(position));
        // Fires on each page creation, which includes neighbouring pages the ViewPager builds
        // ahead, not only the page on screen.
        if (listener!=null){
            listener.onPageChange(position);
        }
        return views.get(position);
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    public interface PageListener{
        void onPageChange(int pos);
    }
}
