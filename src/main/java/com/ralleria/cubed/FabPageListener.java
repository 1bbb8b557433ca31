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
    public void onLayerCountChanged(int layerCount) {
        // The button shows from 2 layers up. For example, 1 layer hides it and 2 show it.
        if (layerCount < 2)
            button.fadeOut();
        if (layerCount >= 2)
            button.fadeIn();
    }
}
