/*
 * When called on completion, fades the tutorial's swipe overlay to fully transparent over 150 ms.
 */
package com.ralleria.cubed;

class FadeOutAction implements CompletionListener {
  final TutorialActivity activity;

  FadeOutAction(TutorialActivity a) {
    this.activity = a;
  }

  public void onComplete() {
    activity.swipeOverlayView.animate().alpha(0f).setDuration(150L);
  }
}
