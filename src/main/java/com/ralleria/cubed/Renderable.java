/*
 * Contract for drawable scene items: update, depth for a scene, draw, opacity.
 */
package com.ralleria.cubed;

interface Renderable {

    void update();

    float computeDepth(BaseScene scene);

    void draw();

    float getOpacity();

}
