package com.ralleria.cubed;

class CenteredView extends BaseScene {
    CenteredView(float width, float height)
    {
        super(width,height);
        applyLayout();
    }

    /**
     * Recomputes positions for the current level, so call it again after the level changes.
     */
    public void applyLayout()
    {
        float[] temp = layoutSource.compute(settings.level);
        setLayout(layoutTransform.convert(temp));
    }
}
