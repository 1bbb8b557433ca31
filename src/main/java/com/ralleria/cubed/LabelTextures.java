package com.ralleria.cubed;

import android.content.res.Resources;
import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

/**
 * The label textures that Tile asks for by drawable name, one per level and mark. They get their
 * GL names and bitmaps once a GL surface exists, and again whenever a new one is created.
 */
class LabelTextures {

    private static final HashMap<String, Texture> textures = new HashMap<>();

    static {
        for (int level = 1; level < 24; level++) {
            for (String mark : new String[]{"_woa", "_bow", "_wob"}) {
                textures.put("label_" + String.format("%02d", level) + mark, new Texture());
            }
        }
        textures.put("label_24_woa", new Texture());
    }

    static Texture getTexture(String name) {
        return textures.get(name);
    }

    /**
     * Gives every label a GL name, sampled without mipmaps.
     */
    static void loadTextures() {
        int[] ids = new int[textures.size()];
        GLES20.glGenTextures(ids.length, ids, 0);
        int i = 0;
        for (Texture texture : textures.values()) {
            texture.setTextureId(ids[i++]);
            texture.bind();
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        }
    }

    static void reloadTextures(Resources res) {
        for (Map.Entry<String, Texture> entry : textures.entrySet()) {
            entry.getValue().resourceId = res.getIdentifier(entry.getKey(), "drawable", R.class.getPackage().getName());
            entry.getValue().loadResource(res);
        }
    }
}
