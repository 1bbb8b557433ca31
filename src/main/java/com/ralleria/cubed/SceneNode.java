/*
 * A node in a transform tree, holding a tweened base transform and a local matrix.
 */
package com.ralleria.cubed;

class SceneNode {
    protected TweenTransform baseTransform;
    protected GameFrameMap matrix = new GameFrameMap();
    protected GameFrameMap transform;
    NodeListener listener;
    SceneNode parent;

    public SceneNode() {
        matrix.setIdentity();
        baseTransform = new TweenTransform();
    }

    /**
     * Returns the parent's world transform times baseTransform times matrix, recomputed up the
     * chain on each call. The result is cached for getTransform, which returns null until the
     * first call.
     */
    public GameFrameMap computeTransform() {
        if (parent != null) {
            transform = parent.computeTransform().multiply(baseTransform).multiply(matrix);
            return transform;
        }
        transform = baseTransform.multiply(matrix);
        return transform;
    }

    public GameFrameMap getTransform() { return transform; }
}
