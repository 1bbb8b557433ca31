/*
 * Base for scenes: it sets up a frustum projection, a camera at (1,1,1) looking at the origin with
 * +Y up, and a scale matrix from the view size.
 */
package com.ralleria.cubed;

abstract class BaseScene extends GameFrameMap {

    TransformBase projection;
    LookAtMatrix camera;
    GameFrameMap scaleMatrix;

    BaseScene(float width, float height) {
        projection = new FrustumMatrix();
        projection.setTransform(-1f, 1f, 1f, -1f, -10f, -1.5f, -0.01f);

        camera = new LookAtMatrix(new Vector4(1f, 1f, 1f), new Vector4(0f, 0f, 0f), new Vector4(0f, 1f, 0f));
        // For a 1080 by 1920 view this is about 1.78; it becomes the Y scale, and X is scaled by
        // the height.
        float aspectRatio = height / width;
        scaleMatrix = new GameFrameMap().scale(height, aspectRatio, 1f);
    }

}
