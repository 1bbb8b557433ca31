/*
 * One board cell's value: a level and a mark. For levels of 1 or more it also builds a drawable
 * from a per-level color and a label texture chosen by level and mark. A level below 1 is an empty
 * tile with a null cell.
 */
package com.ralleria.cubed;

class Tile {

    int level;
    Mark mark;
    NodeListener cell;

    Tile(int level, Mark mark) {
        this.level = level;
        this.mark = mark;
        if(level < 1) {
            this.cell = null;
        } else {
            // Colors are indexed from 0, so level 1 gets the first entry.
            Color4 color = colorForLevel(level - 1);
            Texture labelTexture = labelFor(level, mark);
            this.cell = new CubeDrawer(color, labelTexture);
        }
    }

    private Texture labelFor(int level, Mark mark) {
        Texture texture;
        // Levels below 24 have a label per mark, named with a two-digit level; level 7 with mark X
        // asks for label_07_bow. Level 24 and above share one label whatever the mark.
        if(level < 24) {
            // A null mark throws NullPointerException in this enum switch.
            switch (mark) {
                case NONE:
                    texture = LabelTextures.getTexture("label_" + String.format("%02d", level) + "_woa");
                    break;
                case X:
                    texture = LabelTextures.getTexture("label_" + String.format("%02d", level) + "_bow");
                    break;
                case O:
                    texture = LabelTextures.getTexture("label_" + String.format("%02d", level) + "_wob");
                    break;
                default:
                    texture = LabelTextures.getTexture("clear");
                    break;
            }
        } else {
            texture = LabelTextures.getTexture("label_24_woa");
        }
        return texture;
    }

    private Color4 colorForLevel(int level) {
        Color4 color;
        // Index 9 and above, that is level 10 and up, all use grey.
        switch (level) {
            case 0: color = Color4.PURPLE; break;
            case 1: color = Color4.SKY_BLUE; break;
            case 2: color = Color4.TEAL; break;
            case 3: color = Color4.LIME; break;
            case 4: color = Color4.GOLD; break;
            case 5: color = Color4.ORANGE; break;
            case 6: color = Color4.LIGHT_RED; break;
            case 7: color = Color4.PINK; break;
            case 8: color = Color4.BROWN; break;
            case 9: color = Color4.GREY; break;
            default: color = Color4.GREY; break;
        }
        return color;
    }

    /**
     * Compares only level and mark and ignores the drawable, so separately built tiles with equal
     * values match. t must not be null.
     */
    boolean isSameAs(Tile t) {
        return this.level == t.level && this.mark == t.mark;
    }

}
