/*
 * On each page change, sets the controller's reset listener to the one for the selected page. It
 * then fades the game view's overlay in over 150 ms, hiding the swipe hint when the fade starts.
 * When the fade ends it runs ShowPageRunnable for the new page index.
 */
package com.ralleria.cubed;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
  final TutorialActivity activity;

  PageChangeListener(TutorialActivity instance) {
    this.activity = instance;
  }
  public void onPageSelected(int i) {
    //fade out board
    activity.controller.resetListener = activity.resetListeners[i];
    activity.controller.glView.overlayView.animate()
        .alpha(1.05f)
        .setDuration(150L)
        .withStartAction(new HidePageRunnable(this))
        .withEndAction(new ShowPageRunnable(this, i));
  }

  public void onPageScrolled(int i, float v, int i1) {}

  public void onPageScrollStateChanged(int i) {}
}
