package com.ralleria.cubed;

import java.util.Comparator;

/**
 * Sort order for the renderable list. An opacity of 1 or more counts as opaque. Depth comes from
 * the current camera on every comparison, so view.camera must be set before sorting. Equal depths
 * return 0, so Collections.sort, being stable, keeps their existing order.
 */
class DepthComparator implements Comparator
{
    final GameRenderer renderer;

    DepthComparator(GameRenderer renderer)
    {
        this.renderer = renderer;
    }
    // Fully opaque renderables sort before translucent ones; opaque ones by ascending
    // depth, translucent ones by descending depth.
    public int compareDepth(Renderable a, Renderable b)
    {
        if (a.getOpacity() >= 1) {
            if (b.getOpacity() >= 1) {
                float depthA = a.computeDepth(renderer.view.camera);
                float depthB = b.computeDepth(renderer.view.camera);
                float diff = depthA - depthB;
                if (diff < 0) return -1;
                if (diff > 0) return 1;
                return 0;
            }
            return -1;
        }
        if (b.getOpacity() >= 1) {
            return 1;
        }
        float depthA = a.computeDepth(renderer.view.camera);
        float depthB = b.computeDepth(renderer.view.camera);
        float diff = depthA - depthB;
        if (diff < 0) return 1;
        if (diff > 0) return -1;
        return 0;
    }
    public int compare(Object a, Object b)
    {
        return compareDepth((Renderable)a, (Renderable)b);
    }
}
