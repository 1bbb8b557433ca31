package com.ralleria.cubed;

/**
 * Hears the number of layers that hold pieces whenever it is counted.
 */
interface ScoreListener {
    void onLayerCountChanged(int layerCount);
}
