package com.ralleria.cubed;

import com.ralleria.cubed.grid.Position;

/**
 * One piece as drawn: its tile, its node in the scene, its layer and how much of it shows.
 */
class CubePieceModel implements Renderable {
    Tile piece;
    /**
     * The piece's layer as CubeBoard.assignLayers numbers it: 0 is the one nearest the camera.
     */
    int layer;
    /**
     * Drawn as the piece's opacity: 1 is opaque and 0 skips the piece.
     */
    float opacity = 1f;
    SceneNode transform = new SceneNode();

    CubePieceModel(Tile piece) {
        this.piece = piece;
        transform.listener = piece.cell;
    }

    /**
     * Centres the piece in its cell under parent, three quarters of a cell wide like the frame's
     * quads, with no move left over.
     */
    void place(Position position, GridGeometry config, SceneNode parent) {
        float width = 0.75f * config.cellSize;
        transform.parent = parent;
        transform.baseTransform.setIdentity();
        transform.matrix.setTranslation(
                (position.getX() - config.centreOffset) * config.cellSize,
                (position.getY() - config.centreOffset) * config.cellSize,
                (position.getZ() - config.centreOffset) * config.cellSize)
                .scale(width, width, width);
    }

    public void update() {
        transform.computeTransform();
    }

    /**
     * The depth of the piece's centre after the scene's view-projection, as the depth test sees it.
     */
    public float computeDepth(BaseScene scene) {
        Vector4 centre = scene.transform(transform.getTransform().transform(new Vector4(0f, 0f, 0f)));
        return centre.components[2] / centre.components[3];
    }

    public void draw() {
        transform.listener.onNodeChanged(transform);
    }

    public float getOpacity() {
        return opacity;
    }
}
