/*
 * Runs when the page-change fade ends. It shows the page's swipe hint, fading it to 75% opacity
 * over one second. It then sets the page's swipe mode, calls startGame(3, ...) with the page's
 * level, and fades the game overlay back out over 150 ms.
 */
package com.ralleria.cubed;

class ShowPageRunnable implements Runnable {
  final PageChangeListener pager;
  final int index;

  ShowPageRunnable(PageChangeListener pager, int index) {
    this.pager = pager;
    this.index = index;
  }

  public void run() {
    pager.activity.swipeOverlayView.setImageResource(pager.activity.overlayDrawables[index]);
    pager.activity.swipeOverlayView.animate()
        .alpha(0.75f)
        .setDuration(1000L);
    //update board logic
    pager.activity.controller.swipeMode = pager.activity.swipeModes[index];
    pager.activity.controller.startGame(3, pager.activity.pageLevels[index]);
    pager.activity.controller.glView.overlayView.animate()
        .alpha(0f)
        .setDuration(150L);

  }
}
