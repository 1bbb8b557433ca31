/*
 * Callback notified with a SceneNode that has changed.
 */
package com.ralleria.cubed;

interface NodeListener {
    void onNodeChanged(SceneNode node);
}
