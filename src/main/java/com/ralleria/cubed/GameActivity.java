/*
 * Main game screen: it builds the styled title and labels, wires a GameController to the GL view,
 * overlay, score tracker, undo and eye buttons, then resumes a saved game or starts a new one.
 * Game state and best score are written to JSON files on pause, and both are read back on create.
 * Starting a game fades the overlay in over 150 ms. Its end action then saves the best score,
 * starts the game and fades the overlay out again.
 */
package com.ralleria.cubed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.AdView;

import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

public class GameActivity extends android.support.v7.app.AppCompatActivity implements NewGameListener, OnNewGameListener{

    GameController controller;

    @Override
    public void startGame(int level, int difficulty) {
        // The overlay covers the board before the new game is set up. The two values reach
        // ScoreSaveAction in the same order they arrive here.
        controller.glView.overlayView.animate().alpha(1.0f).setDuration(150L).withEndAction(new ScoreSaveAction(this, level, difficulty));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("Lifecycle", "onCreate()");
        // Crash reporting is set up first, before any of the layout or asset work below runs.
        CrashlyticsCore core = new CrashlyticsCore.Builder().disabled(false).build();
        Fabric.with(this, new Crashlytics.Builder().core(core).build());
        setContentView(R.layout.game_activity_layout);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Tinos-Regular.ttf");
        SpannableString spannableString = new SpannableString("CUBED!");
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", typeFace);
        // Both spans cover the whole title, from 0 to its length. Exclusive bounds mean text
        // inserted at either edge does not take the spans.
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(relativeSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableString);

        Typeface workSans = Typeface.createFromAsset(getAssets(), "WorkSans-Medium.ttf");
        ((TextView)findViewById(R.id.difficulty_label_text_view)).setTypeface(workSans);
        ((TextView)findViewById(R.id.game_score_label_text_view)).setTypeface(workSans);
        ((TextView)findViewById(R.id.best_score_label_text_view)).setTypeface(workSans);
        ((TextView)findViewById(R.id.difficulty_text_view)).setTypeface(workSans);
        ((TextView)findViewById(R.id.game_score_text_view)).setTypeface(workSans);
        ((TextView)findViewById(R.id.best_score_text_view)).setTypeface(workSans);
        controller = new GameController();
        controller.glView = (GLGameView)findViewById(R.id.game_gl_view);
        controller.glView.overlayView = findViewById(R.id.game_overlay_view);
        controller.glView.setOnTouchListener(new SwipeTouchListener(controller));
        // The tracker gets both score views and whatever readJsonFile returns for the best-score
        // file.
        controller.scoreCounter = new BestScoreTracker((TextView)findViewById(R.id.game_score_text_view),(TextView)findViewById(R.id.best_score_text_view),JsonFileStore.readJsonFile(this,"Best_Score_File"));
        DisableableFloatingActionButton undoButton = (DisableableFloatingActionButton)findViewById(R.id.undo_fab);
        // The enabled look uses full alpha 255; the disabled look uses 97 of 255, about 38 percent
        // opacity, and a separate icon.
        undoButton.configure("#FFD32F2F",R.drawable.ic_undo_white_24dp,255,"#FFEEEEEE",R.drawable.ic_undo_black_24dp,97);
        // configure has already run, so the button's styles are set and it starts disabled before
        // it is handed on.
        controller.undoManager = new UndoHistory(controller,undoButton);
        DisableableFloatingActionButton eyeButton = (DisableableFloatingActionButton)findViewById(R.id.eye_fab);
        eyeButton.configure("#FF0288D1",R.drawable.ic_remove_red_eye_white_24dp,255,"#FFEEEEEE",R.drawable.ic_remove_red_eye_black_24dp,97);
        eyeButton.setOnClickListener(null);
        eyeButton.setOnTouchListener(new CubeTouchListener(controller, eyeButton));
        // From here on, layer-count changes drive the eye button through FabPageListener's fade
        // rules.
        controller.scoreListener = new FabPageListener(this,eyeButton);
        controller.levelText = ((TextView) findViewById(R.id.difficulty_text_view));
        JSONObject save = JsonFileStore.readJsonFile(this,"Game_Save_File");
        // A saved game takes priority. A fresh game with 3 and 0 starts only when reading the save
        // file yields null.
        if (save != null)
            controller.restoreState(save);
        else
            controller.startGame(3,0);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Requests an ad and marks three devices as test devices, so those devices get test ads.
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("F8D8FF49A501EE701F4F59D5A446E517")
                .addTestDevice("64B9C85322F57C8BEBE6C2D83A98B43B")
                .addTestDevice("13F375527AA52BF91C92716E41F3F9F2")
                .build());
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.game_activity_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Lifecycle", "onDestroy()");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_restart:
                RestartDialogFragment dialog = new RestartDialogFragment();
                // Size and level are copied from the current grid geometry into the dialog's
                // fields before it is shown.
                dialog.size = controller.gridGeometry.size;
                dialog.level = controller.gridGeometry.level;
                dialog.show(getSupportFragmentManager(), "RestartDialog");
                return true;
            case R.id.action_help:
                android.content.Intent intent = new android.content.Intent(this,
                        TutorialActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // The GL view is paused together with the activity; it keeps its EGL context, as set in
        // its constructor.
        controller.glView.onPause();

        Log.d("Lifecycle", "onPause()");
        // Both files are rewritten on every pause, so the game and the best score persist even if
        // the process is later stopped in the background.
        JsonFileStore.writeJsonFile(this,"Game_Save_File", controller.saveState(),1);
        JsonFileStore.writeJsonFile(this, "Best_Score_File", controller.scoreCounter.toJson(), 1);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("Lifecycle", "onRestart()");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.d("Lifecycle", "onResume()");
        // These flags are static and are set through the instance. They mark the view as resumed
        // before its GL thread restarts.
        controller.glView.resumed = true;
        controller.glView.paused = false;
        controller.glView.onResume();
        // One frame is requested because the view built from the layout renders only on demand.
        controller.glView.requestRender();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("Lifecycle", "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Lifecycle", "onStop()");
    }
}
