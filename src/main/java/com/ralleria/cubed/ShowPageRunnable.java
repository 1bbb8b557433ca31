package com.ralleria.cubed;

class ShowPageRunnable implements Runnable {
  final PageChangeListener pager;
  final int index;

  ShowPageRunnable(PageChangeListener pager, int index) {
    this.pager = pager;
    this.index = index;
  }

  public void run() {
    pager.activity.tutorialImage.setImageResource(pager.activity.tutorialImageIds[index]);
    pager.activity.tutorialImage.animate()
        .alpha(0.75f)
        .setDuration(1000L);
    //update board logic
    pager.activity.game.settings = pager.activity.pageSettings[index];
    pager.activity.game.start(3, pager.activity.pageStates[index]);
    pager.activity.game.view.overlay.animate()
        .alpha(0f)
        .setDuration(150L);

  }
}
