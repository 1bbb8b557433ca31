/*
 * Draws one textured, lit cube whenever a scene node reports a change, using the node's transform
 * as the model matrix. It switches to the lit shader program and binds the texture to unit 6. It
 * then uploads the model and normal matrices and points the position, normal and
 * texture-coordinate attributes at shared GL buffers. Finally it draws through the index mesh and
 * disables those three attributes again.
 */
package com.ralleria.cubed;

import static android.opengl.GLES20.GL_ARRAY_BUFFER;
import static android.opengl.GLES20.GL_ELEMENT_ARRAY_BUFFER;
import static android.opengl.GLES20.GL_TEXTURE6;
import static android.opengl.GLES20.glActiveTexture;
import static android.opengl.GLES20.glBindBuffer;

import android.opengl.Matrix;

class CubeDrawer implements NodeListener {
  VertexBuffer vertexBuffer;
  VertexBuffer colourBuffer;
  VertexBuffer normalBuffer;
  IndexedMesh indexBuffer;
  VertexBuffer textureBuffer;

  Color4 colour;
  Texture tex;

  /**
   * Geometry comes from the shared Meshes objects, so drawers differ only in the colour and
   * texture passed in.
   */
  CubeDrawer(Color4 c, Texture t) {
    this.vertexBuffer = Meshes.cubeVertices;
    this.normalBuffer = Meshes.cubeNormals;
    this.indexBuffer = Meshes.cubeIndices;
    this.textureBuffer = Meshes.cubeTextureIndices;
    this.colour = c;
    this.tex = t;
  }

  public void onNodeChanged(SceneNode node) {
    // The transform is recomputed before it is read, so the model matrix reflects the node's
    // latest state.
    node.computeTransform();
    GameFrameMap modelMatrix = node.getTransform();

    ShaderPrograms.litProgram.use();

    // Unit 6 must match the integer given to u_UnlitTexture just below; changing one without the
    // other makes the shader sample a different unit.
    glActiveTexture(GL_TEXTURE6);
    tex.bind();
    ((Uniform) ShaderPrograms.litProgram.uniforms.get("u_UnlitTexture")).setInt(6);

    ((Uniform) ShaderPrograms.litProgram.uniforms.get("u_MMatrix")).setMatrix4(
        modelMatrix.values);
    // The normal matrix is the transpose of the inverse model matrix, which keeps normals
    // perpendicular to their surfaces under non-uniform scaling.
    GameFrameMap inverse = new GameFrameMap();
    Matrix.invertM(inverse.values, 0, modelMatrix.values, 0);
    GameFrameMap normalMatrix = new GameFrameMap();
    Matrix.transposeM(normalMatrix.values, 0, inverse.values, 0);
    ((Uniform) ShaderPrograms.litProgram.uniforms.get("u_MNormalMatrix")).setMatrix4(
        normalMatrix.values);

    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Position")).enable();
    // Each array buffer is bound just before its attribute's setPointer call, because a GL
    // attribute pointer is tied to the array buffer bound when it is set; a_Colour gets a single
    // value instead of a buffer.
    glBindBuffer(
        GL_ARRAY_BUFFER,
        GLGameView.bufferIds[0]);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Position")).setPointer(4);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Colour")).setValue(colour.components);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Normal")).enable();
    glBindBuffer(
        GL_ARRAY_BUFFER,
        GLGameView.bufferIds[1]);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Normal")).setPointer(4);

    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_TextureCoordinate")).enable();
    glBindBuffer(
        GL_ARRAY_BUFFER,
        GLGameView.bufferIds[2]);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_TextureCoordinate")).setPointer(2);
    // The array buffer can be unbound once all pointers are set; the element buffer bound next is
    // where the draw reads its indices from.
    glBindBuffer(GL_ARRAY_BUFFER, 0);
    glBindBuffer(
        GL_ELEMENT_ARRAY_BUFFER,
        GLGameView.bufferIds[3]);
    indexBuffer.draw(1);
    // Unbinding and disabling the three enabled attributes afterwards leaves no attribute arrays
    // switched on for whatever is drawn next.
    glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0);
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Position")).disable();
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_Normal")).disable();
    ((ShaderAttribute) ShaderPrograms.litProgram.attributes.get("a_TextureCoordinate")).disable();
  }
}
