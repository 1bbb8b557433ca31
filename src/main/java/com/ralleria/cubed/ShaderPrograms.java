/*
 * Each program is a static field built from a vertex source, a fragment source and two raw
 * HashMaps that wrap every uniform and attribute name listed for it. Drawing code fetches a
 * wrapper by its exact name and casts it, as BoardFrame.draw does with u_MMatrix and a_Position. A
 * name left out of these lists makes HashMap.get return null, so any uniform or attribute added to
 * a source string needs its name added here too.
 */
package com.ralleria.cubed;

import java.util.HashMap;

/**
 * The game's GLSL ES 1.00 programs: litProgram draws the pieces in their colour with their label
 * unlit on top, lightProgram the white frame, and pieceProgram plain black shapes.
 */
class ShaderPrograms {

    /**
     * The light term runs from 0.6 to 1.0: a normal pointing straight against u_LightDirection
     * gives 0.6 + 0.4 * 1 = 1.0, and one facing away gives 0.6. Normals go through u_MNormalMatrix
     * with w = 0, so translation drops out. Where the label's alpha is 1, the label's colour
     * replaces the piece's colour. The fragment's alpha is u_Transparency alone.
     */
    static final ShaderProgram litProgram = new ShaderProgram(
            "uniform mat4 u_VPMatrix;\n"
                    + "uniform mat4 u_MMatrix;\n"
                    + "uniform mat4 u_MNormalMatrix;\n"
                    + "uniform vec4 u_LightDirection;\n"
                    + "attribute vec4 a_Position;\n"
                    + "attribute vec4 a_Colour;\n"
                    + "attribute vec4 a_Normal;\n"
                    + "attribute vec2 a_TextureCoordinate;\n"
                    + "varying vec4 v_Colour;\n"
                    + "varying vec2 v_TextureCoordinate;\n"
                    + "void main() {\n"
                    + "  vec3 normal = normalize((u_MNormalMatrix * vec4(a_Normal.xyz, 0.0)).xyz);\n"
                    + "  float light = 0.6 + 0.4 * max(dot(normal, -u_LightDirection.xyz), 0.0);\n"
                    + "  v_Colour = vec4(a_Colour.rgb * light, a_Colour.a);\n"
                    + "  v_TextureCoordinate = a_TextureCoordinate;\n"
                    + "  gl_Position = u_VPMatrix * u_MMatrix * a_Position;\n"
                    + "}\n",
            "precision mediump float;\n"
                    + "uniform sampler2D u_UnlitTexture;\n"
                    + "uniform float u_Transparency;\n"
                    + "varying vec4 v_Colour;\n"
                    + "varying vec2 v_TextureCoordinate;\n"
                    + "void main() {\n"
                    + "  vec4 label = texture2D(u_UnlitTexture, v_TextureCoordinate);\n"
                    + "  gl_FragColor = vec4(mix(v_Colour.rgb, label.rgb, label.a), u_Transparency);\n"
                    + "}\n",
            uniforms("u_VPMatrix", "u_MMatrix", "u_MNormalMatrix", "u_LightDirection", "u_Transparency", "u_UnlitTexture"),
            attributes("a_Position", "a_Colour", "a_Normal", "a_TextureCoordinate"));

    /**
     * Normals go through u_MMatrix itself with w = 0, which drops its translation. The light term
     * stays between 0.8 and 1.0, so the frame's shade only varies within that range.
     */
    static final ShaderProgram lightProgram = new ShaderProgram(
            "uniform mat4 u_VPMatrix;\n"
                    + "uniform mat4 u_MMatrix;\n"
                    + "uniform vec4 u_LightDir;\n"
                    + "attribute vec4 a_Position;\n"
                    + "attribute vec4 a_Normal;\n"
                    + "varying float v_Light;\n"
                    + "void main() {\n"
                    + "  vec3 normal = normalize((u_MMatrix * vec4(a_Normal.xyz, 0.0)).xyz);\n"
                    + "  v_Light = 0.8 + 0.2 * max(dot(normal, -u_LightDir.xyz), 0.0);\n"
                    + "  gl_Position = u_VPMatrix * u_MMatrix * a_Position;\n"
                    + "}\n",
            "precision mediump float;\n"
                    + "varying float v_Light;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = vec4(vec3(v_Light), 1.0);\n"
                    + "}\n",
            uniforms("u_VPMatrix", "u_MMatrix", "u_LightDir"),
            attributes("a_Position", "a_Normal"));

    /**
     * Positions are multiplied by u_VPMatrix only, so the vertices handed to this program must
     * already be in world space.
     */
    static final ShaderProgram pieceProgram = new ShaderProgram(
            "uniform mat4 u_VPMatrix;\n"
                    + "attribute vec4 a_Position;\n"
                    + "void main() {\n"
                    + "  gl_Position = u_VPMatrix * a_Position;\n"
                    + "}\n",
            "precision mediump float;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);\n"
                    + "}\n",
            uniforms("u_VPMatrix"),
            attributes("a_Position"));

    /**
     * Each listed name becomes the key to a new Uniform of that name. A repeated name replaces the
     * earlier entry, so each name ends up with one wrapper.
     */
    private static HashMap uniforms(String... names) {
        HashMap map = new HashMap();
        for (String name : names) {
            map.put(name, new Uniform(name));
        }
        return map;
    }

    /**
     * Built the same way as uniforms, with one ShaderAttribute per name.
     */
    private static HashMap attributes(String... names) {
        HashMap map = new HashMap();
        for (String name : names) {
            map.put(name, new ShaderAttribute(name));
        }
        return map;
    }
}
