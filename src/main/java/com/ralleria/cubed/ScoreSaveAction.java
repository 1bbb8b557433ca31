/*
 * Runnable run once the overlay has faded in: it writes the best score, starts a game with the
 * stored values in their order, then fades the overlay out over 150 ms.
 */
package com.ralleria.cubed;

class ScoreSaveAction implements Runnable{
    final GameActivity activity;
    final int size;
    final int level;
    ScoreSaveAction(GameActivity a, int s, int l){
        activity = a;
        size = s;
        level = l;
    }
    @Override
    public void run() {
        JsonFileStore.writeJsonFile(activity, "Best_Score_File", activity.controller.scoreCounter.toJson(),1);
        activity.controller.startGame(size, level);
        activity.controller.glView.overlayView.animate().alpha(0.0f).setDuration(150L);
    }
}
