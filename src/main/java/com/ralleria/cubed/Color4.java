/*
 * An RGBA color held as four floats from 0 to 1, with shared preset constants. An Android packed
 * int color is split into its channels and each is divided by 255.
 */
package com.ralleria.cubed;

import android.graphics.Color;

class Color4 {

    /**
     * The order is red, green, blue, alpha, and the length is always 4.
     */
    float[] components;

    /**
     * Each constant is one shared instance, and its components array is exposed, so writing to it
     * changes that color for every user.
     */
    public static final Color4 WHITE = new Color4(1f, 1f, 1f, 1f);
    public static final Color4 BLACK = new Color4(0f, 0f, 0f, 1f);

    public static final Color4 RED = new Color4(1f, 0f, 0f, 1f);
    public static final Color4 GREEN = new Color4(0f, 1f, 0f, 1f);
    public static final Color4 BLUE = new Color4(0f, 0f, 1f, 1f);
    public static final Color4 CYAN = new Color4(0f, 1f, 1f, 1f);
    public static final Color4 MAGENTA = new Color4(1f, 0f, 1f, 1f);
    public static final Color4 YELLOW = new Color4(1f, 1f, 0f, 1f);

    /**
     * These are parsed once at class load from #AARRGGBB strings. Color.parseColor throws
     * IllegalArgumentException on a malformed string, which would make Color4 fail to initialize.
     */
    public static final Color4 PURPLE = new Color4(Color.parseColor("#FF8569CF"));
    public static final Color4 SKY_BLUE = new Color4(Color.parseColor("#FF0D9FD8"));
    public static final Color4 TEAL = new Color4(Color.parseColor("#FF00DCD7"));
    public static final Color4 LIME = new Color4(Color.parseColor("#FF8AD749"));
    public static final Color4 GOLD = new Color4(Color.parseColor("#FFEECE00"));
    public static final Color4 ORANGE = new Color4(Color.parseColor("#FFFF9719"));
    public static final Color4 LIGHT_RED = new Color4(Color.parseColor("#FFFF4F4F"));
    public static final Color4 PINK = new Color4(Color.parseColor("#FFD458B4"));
    public static final Color4 BROWN = new Color4(Color.parseColor("#FFA76F37"));
    public static final Color4 GREY = new Color4(Color.parseColor("#FF787878"));

    Color4(float r, float g, float b, float a) {
        components = new float[4];
        components[0] = r;
        components[1] = g;
        components[2] = b;
        components[3] = a;
    }

    /**
     * A channel of 255 becomes 1.0 and a channel of 128 becomes about 0.502.
     */
    Color4(int color) {
        components = new float[4];
        components[0] = Color.red(color) / 255f;
        components[1] = Color.green(color) / 255f;
        components[2] = Color.blue(color) / 255f;
        components[3] = Color.alpha(color) / 255f;
    }

}
