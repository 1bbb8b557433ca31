/*
 * Chooses the EGL configuration for the GL surface. It asks for 8-bit RGB with a 24-bit depth
 * buffer, first with multisampling and then without. It returns null and logs if neither request
 * matches anything.
 */
package com.ralleria.cubed;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    final GLGameView gameView;

    EglConfigChooser(GLGameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl10, EGLDisplay eglDisplay) {
        EGLConfig config = null;
        // Try a 4x multisampled config first, then fall back to one without multisampling
        int[] attributeList = new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 24, EGL10.EGL_SAMPLE_BUFFERS, 1, EGL10.EGL_SAMPLES, 4, EGL10.EGL_NONE};

        // There is room for one result: eglChooseConfig fills at most one config and writes the
        // number of matches into numConfigs[0].
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        egl10.eglChooseConfig(eglDisplay, attributeList, configs, 1, numConfigs);

        // A count of zero means no config offers multisample buffers with these sizes. No alpha
        // size is requested in either list.
        if (numConfigs[0] == 0) {
            egl10.eglChooseConfig(eglDisplay, new int[]{EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 24, EGL10.EGL_NONE}, configs, 1, numConfigs);
        }

        if (numConfigs[0] == 0) {
            Log.d("Log", "Bad OGL config");
        } else {
            config = configs[0];
        }
        return config;
    }
}
