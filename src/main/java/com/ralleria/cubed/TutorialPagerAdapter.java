/*
 * Feeds a ViewPager four tutorial pages, each inflated from the same layout with its own text. A
 * page's view is created on instantiate and removed on destroy. That view is also the key object
 * that isViewFromObject compares.
 */
package com.ralleria.cubed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TutorialPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;

    String[] pageTexts;

    TutorialPagerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        // The array length must match the 4 that getCount returns, or a position would index past
        // the texts.
        pageTexts = new String[4];
        pageTexts[0] = "Swipe towards a white face to push all the cubes towards it. Your swipe only counts if at least one cube moves.";
        pageTexts[1] = "Swipe away from a face to push all the cubes away from it and show the opposite face.";
        pageTexts[2] = "Score by pushing identical cubes together and making them combine.";
        pageTexts[3] = "At higher difficulty levels, watch out for \"black\" and \"white\" cubes which won't combine with each other.";
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.tutorial_page_layout, container, false);
        TextView tutorialTextView = (TextView)layout.findViewById(R.id.tutorial_text_view);
        tutorialTextView.setText(pageTexts[position]);
        // Index 0 inserts the page as the container's first child.
        container.addView(layout, 0);
        return layout;
    }

    /**
     * The container must be a ViewPager, or the cast throws ClassCastException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return (view == (View)object);
    }

}
