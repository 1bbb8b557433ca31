package com.ralleria.cubed;

/**
 * Which swipes count: the visible frame faces are the three inner walls the camera looks at.
 */
enum SwipeMode {
    ONLY_SWIPES_TOWARDS_VISIBLE_FRAME_FACES,
    ONLY_SWIPES_AWAY_FROM_VISIBLE_FRAME_FACES,
    ALL_SWIPES
}
