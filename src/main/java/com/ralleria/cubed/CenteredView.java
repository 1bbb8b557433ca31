package com.ralleria.cubed;

class CenteredView extends BaseScene {
    CenteredView(float width, float height)
    {
        super(width,height);
        applyLayout();
    }

    /**
     * Makes this map the view-projection: the aspect scale after the projection after the camera.
     */
    public void applyLayout()
    {
        set(scaleMatrix.multiply(projection).multiply(camera.viewMatrix));
    }
}
