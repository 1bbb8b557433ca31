/*
 * Fades the tutorial swipe overlay to transparent over 150 ms; PageChangeListener runs it as the
 * page-change fade starts.
 */
package com.ralleria.cubed;

class HidePageRunnable implements Runnable {
  final PageChangeListener pager;

  HidePageRunnable(PageChangeListener pager) {
    this.pager = pager;
  }
  public void run() {
    pager.activity.swipeOverlayView.animate()
        .alpha(0f)
        .setDuration(150L);
  }
}
