/*
 * Tutorial screen with four pages, each described by the same index in four parallel arrays: an
 * overlay drawable, a swipe mode, a board reset action and a level. onCreate fills the arrays,
 * applies page 0 to the controller and overlay, and starts a 3, 0 game. That game adds no pieces
 * on its own and animates at 600 ms, and a PageChangeListener is registered for later pages. The
 * GL view is paused and resumed together with the activity.
 */
package com.ralleria.cubed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.ImageView;

public class TutorialActivity extends android.support.v7.app.AppCompatActivity {

    GameController controller;
    ImageView swipeOverlayView;

    SwipeMode[] swipeModes;
    int[] overlayDrawables;
    int[] pageLevels;
    BoardResetListener[] resetListeners;

    private static int dpToPx(Context context, int dp) {
        // Converts density-independent pixels to pixels for this display. For example, -48 dp at
        // density 2.0 gives -96 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity_layout);
        overlayDrawables = new int[4];
        swipeModes = new SwipeMode[4];
        resetListeners = new BoardResetListener[4];
        pageLevels = new int[4];

        overlayDrawables[0] = R.drawable.swipe_towards_overlay;
        swipeModes[0] = SwipeMode.ONLY_SWIPES_TOWARDS_VISIBLE_FRAME_FACES;
        resetListeners[0] = new PlaceFarCornerAction(this);
        pageLevels[0] = 0;

        overlayDrawables[1] = R.drawable.swipe_away_overlay;
        swipeModes[1] = SwipeMode.ONLY_SWIPES_AWAY_FROM_VISIBLE_FRAME_FACES;
        resetListeners[1] = new PlaceNearCornerAction(this);
        pageLevels[1] = 0;

        overlayDrawables[2] = R.drawable.swipe_all_overlay;
        swipeModes[2] = SwipeMode.ALL_SWIPES;
        resetListeners[2] = new PlaceAllCornersAction(this);
        pageLevels[2] = 0;

        // The last page shows no swipe overlay, marked by resource id 0, and uses level 2 instead
        // of 0.
        overlayDrawables[3] = 0;
        swipeModes[3] = SwipeMode.ALL_SWIPES;
        resetListeners[3] = new PlaceXOPatternAction(this);
        pageLevels[3] = 2;
        controller = new GameController();
        controller.glView = (GLGameView)findViewById(R.id.tutorial_gl_view);
        controller.glView.overlayView = findViewById(R.id.tutorial_overlay_view);
        swipeOverlayView = (ImageView)findViewById(R.id.swipe_overlay_image_view);
        controller.autoAddPiece = false;
        controller.glView.animationController.setDuration(600);
        controller.completionListener = new FadeOutAction(this);
        swipeOverlayView.setImageResource(overlayDrawables[0]);
        controller.swipeMode = swipeModes[0];
        controller.resetListener = resetListeners[0];
        controller.glView.setOnTouchListener(new SwipeTouchListener(controller));
        ViewPager viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
        // A negative margin pulls neighbouring pages in so they overlap the current one. With
        // clipToPadding off, they can also draw into the padding.
        viewPager.setPageMargin(dpToPx(this,-48));
        // Two pages on each side stay built, so from either middle page all four pages stay in
        // memory.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setClipToPadding(false);
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getLayoutInflater());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        controller.startGame(3,0);
        swipeOverlayView.animate().alpha(0.75f).setDuration(1000);

    }

    @Override
    public void onPause()
    {
        super.onPause();
        controller.glView.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        controller.glView.onResume();
        controller.glView.requestRender();
    }
}
