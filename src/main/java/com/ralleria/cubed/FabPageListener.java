package com.ralleria.cubed;

class FabPageListener implements ScoreListener{
    final GameActivity activity;
    final DisableableFloatingActionButton button;

    FabPageListener(GameActivity a, DisableableFloatingActionButton b)
    {
        activity = a;
        button = b;
    }

    @Override
    public void onScoreChanged(int score) {
        // The button shows from score 2 up. For example, a score of 1 hides it and 2 shows it.
        if (score < 2)
            button.fadeOut();
        if (score >= 2)
            button.fadeIn();
    }
}
