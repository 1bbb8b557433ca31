package com.ralleria.cubed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer for the GLGameView. GLSurfaceView calls these methods on its own GL thread, so every
 * GLES20 call for the game belongs here.
 */
class GameRenderer implements GLSurfaceView.Renderer {
    final GLGameView view;

    // The GLGameView creates the GameRenderer and passes in itself and its context.
    GameRenderer(GLGameView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        // Update, sort and draw all run under the list's lock, so code that synchronizes on the
        // same list cannot change it partway through a frame.
        synchronized (view.renderables) {
            for (Renderable r : (List<Renderable>) view.renderables) {
                r.update();
            }

            // Sort by depth so that translucent renderables are drawn after opaque ones.
            Collections.sort(view.renderables, view.depthComparator);

            ShaderPrograms.litProgram.use();
            ((Uniform)ShaderPrograms.litProgram.uniforms.get("u_Transparency")).setFloat(1.0f);
            // The frame is always drawn first at full opacity. Each renderable then uses its
            // opacity as u_Transparency, and an opacity of 0 skips its draw entirely.
            view.frame.draw();
            for (Renderable r : (List<Renderable>) view.renderables) {
                if (r.getOpacity() != 0) {
                    // The lit program is selected again before each draw so the transparency
                    // uniform lands on it, whatever program the previous draw left active.
                    ShaderPrograms.litProgram.use();
                    ((Uniform)ShaderPrograms.litProgram.uniforms.get("u_Transparency")).setFloat(r.getOpacity());
                    r.draw();
                }
            }
        }
    }

    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Set the OpenGL viewport to the same size as the surface.
        GLES20.glViewport(0, 0, width, height);

        // The camera must exist before the uniforms below read its vpMatrix. The comparator reads
        // view.camera on every comparison, so it follows the new camera.
        view.camera = new CenteredView(1.15f, 1.34f);


        ShaderPrograms.pieceProgram.use();
        ((Uniform)ShaderPrograms.pieceProgram.uniforms.get("u_VPMatrix")).setMatrix4(view.camera.values);
        ShaderPrograms.litProgram.use();
        ((Uniform)ShaderPrograms.litProgram.uniforms.get("u_VPMatrix")).setMatrix4(view.camera.values);
        ShaderPrograms.lightProgram.use();
        ((Uniform)ShaderPrograms.lightProgram.uniforms.get("u_VPMatrix")).setMatrix4(view.camera.values);

        view.depthComparator = new DepthComparator(this);
    }

    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // 224/255 ≈ 0.878 on each channel, a light grey.
        GLES20.glClearColor(224 / 255.0f, 224 / 255.0f, 224 / 255.0f, 1.0f);

        // Compile/link the OpenGL programs
        ShaderPrograms.litProgram.link();
        ShaderPrograms.lightProgram.link();
        ShaderPrograms.pieceProgram.link();

        // The lighting direction is fixed in world coordinate space and shared by the lit
        // and light programs.
        Vector4 lightDirection = new Vector4(0, -1, -2, 0);
        // (0, -1, -2) has length √5 ≈ 2.236, so this gives about (0, -0.447, -0.894, 0). A w of 0
        // keeps it a direction that translation cannot move.
        lightDirection = lightDirection.normalize();
        ShaderPrograms.litProgram.use();
        ((Uniform)ShaderPrograms.litProgram.uniforms.get("u_LightDirection")).setVec4(lightDirection.components);
        ShaderPrograms.lightProgram.use();
        ((Uniform)ShaderPrograms.lightProgram.uniforms.get("u_LightDir")).setVec4(lightDirection.components);

        ShaderPrograms.litProgram.use();
        ((Uniform)ShaderPrograms.litProgram.uniforms.get("u_Transparency")).setFloat(1.0f);

        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        DisplayMetrics metrics = this.view.getResources().getDisplayMetrics();
        GLES20.glEnable(GLES20.GL_POLYGON_OFFSET_FILL);

        // Pushes filled polygons slightly back in depth, so lines drawn over the same edges pass
        // the depth test.
        GLES20.glPolygonOffset(0, 0.1f);

        // Scales line width with screen density. For example, density 2.0 gives 2 × 4 / 3.5 ≈ 2.29
        // px.
        GLES20.glLineWidth(metrics.density * 4f / 3.5f);

        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending. Translucent pieces only come out right because DepthComparator
        // draws them after the opaque ones.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Create hardware buffers to store vertex data, indices, and material data.
        GLGameView.bufferIds = new int[4];
        // The sizes passed to glBufferData are byte counts and must match the contents of the
        // Meshes.
        GLES20.glGenBuffers(4, GLGameView.bufferIds, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, GLGameView.bufferIds[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 384, Meshes.cubeVertices.buffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, GLGameView.bufferIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 384, Meshes.cubeNormals.buffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, GLGameView.bufferIds[2]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 192, Meshes.cubeTextureIndices.buffer, GLES20.GL_STATIC_DRAW);
        // Unbinding after the uploads stops later buffer calls from writing into these buffers.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, GLGameView.bufferIds[3]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 144, Meshes.cubeIndices.data, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        // These flags are set only once all four buffers hold data.
        GLGameView.surfaceReady = true;
        GLGameView.surfaceLost = false;

        LabelTextures.loadTextures();

        // Runs after loadTextures and needs the context's resources.
        LabelTextures.reloadTextures(this.context.getResources());

        view.overlayView.animate().alpha(0).setDuration(150);

        // The listener is told last, after GL state, buffers and textures are ready.
        if (view.frameListener != null) {view.frameListener.onFrame();}
    }

    Context context;
}
