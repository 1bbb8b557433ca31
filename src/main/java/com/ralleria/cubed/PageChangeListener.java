package com.ralleria.cubed;

import android.support.v4.view.dl;

class PageChangeListener implements dl {
  final TutorialActivity activity;

  PageChangeListener(TutorialActivity instance) {
    this.activity = instance;
  }
  /**
   * The page's reset listener is swapped in first, then the overlay covers the board; the new page
   * loads only when that fade ends.
   */
  public void a(int i) {
    //fade out board
    activity.game.resetListener = activity.resetListeners[i];
    activity.game.view.overlay.animate()
        .alpha(1.05f)
        .setDuration(150L)
        .withStartAction(new HidePageRunnable(this))
        .withEndAction(new ShowPageRunnable(this, i));
  }

  public void a(int i, float v, int i1) {}

  public void b(int i) {}
}
