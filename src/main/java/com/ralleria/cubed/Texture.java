/*
 * Wraps a GL texture name plus a resource id; loadResource decodes the resource and uploads it
 * into whichever name setTextureId stored.
 */
package com.ralleria.cubed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;

class Texture {

    int resourceId;
    private int textureId;

    Texture() {}

    Texture(int id)
    {
        resourceId = id;
    }

    void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    void setTextureId(int id)
    {
        textureId = id;
    }

    public void loadResource(Resources res) {
        BitmapFactory.Options myOptions = new BitmapFactory.Options();
        // No density scaling is applied, so the texture keeps the image's stored pixel size.
        myOptions.inScaled = false;
        if (Build.VERSION.SDK_INT ==23)
            myOptions.inPremultiplied = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resourceId, myOptions);
        upload(bitmap);
        // The bitmap can be recycled here because texImage2D has already copied its pixels to GL.
        bitmap.recycle();
    }

    public void upload(Bitmap bitmap)
    {
        bind();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
}
