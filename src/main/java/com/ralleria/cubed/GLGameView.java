/*
 * OpenGL ES 2.0 surface view that owns the game's renderer, a synchronized list of renderables and
 * an animation controller, and keeps its measured size at a width-to-height ratio of 1 to 1.15.
 * Its static flags are shared by every instance.
 */
package com.ralleria.cubed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GLGameView extends GLSurfaceView {

    /**
     * These are static, so a write through any instance, like the one in GameActivity.onResume,
     * changes them for all views.
     */
    static boolean resumed = false;
    static boolean paused = false;

    static int[] tempA;
    static int[] tempB;
    static int[] bufferIds = new int[4];
    static boolean surfaceReady = false;
    static boolean surfaceLost = false;
    static boolean boardMeshBuilt = false;
    GameRenderer renderer;
    List renderables;
    BaseScene camera;
    View overlayView;
    AnimationController animationController;
    FrameListener frameListener;
    Renderable frame;
    Comparator depthComparator;

    public GLGameView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        renderer = new GameRenderer(this, context);
        setRenderer(renderer);
        renderables = Collections.synchronizedList(new ArrayList());
        animationController = new AnimationController(this);
    }

    public GLGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setEGLConfigChooser(new EglConfigChooser(this));
        renderer = new GameRenderer(this, context);
        setRenderer(renderer);
        // Unlike the one-argument constructor, this one also picks the EGL config and renders only
        // when requestRender is called.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        renderables = Collections.synchronizedList(new ArrayList());
        animationController = new AnimationController(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Width becomes the largest value that still fits 1.15 times itself in the height. For
        // example, 1000x1000 gives 869, and the height becomes (int)(869*1.15) = 999.
        height = Math.min(width, (int) (height/1.15f));
        width = height;
        setMeasuredDimension(width, (int) (height*1.15f));
    }
}
