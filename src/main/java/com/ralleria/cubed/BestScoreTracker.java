package com.ralleria.cubed;

import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the current score, the best score for the selected key, and one stored best per (keyX,
 * keyY) pair, shown in two TextViews.
 */
public class BestScoreTracker {
  long score;
  long bestScore;

  ArrayList scores;

  TextView scoreView;
  TextView bestView;

  BestScoreTracker(TextView s, TextView b, JSONObject bestScoreJSONList) {
    scoreView = s;
    bestView = b;
    loadScores(bestScoreJSONList);
  }

  /**
   * Null data, or data without a "bestScoreList" array, gives an empty list instead of an error.
   */
  private void loadScores(JSONObject data) {
    if (data == null) {
      scores = new ArrayList();
      return;
    }
    JSONArray bestStates;
    try {
      bestStates = data.getJSONArray("bestScoreList");
    } catch (JSONException e) {
      scores = new ArrayList();
      return;
    }
    scores = new ArrayList(bestStates.length());
    for (int i = 0; i < bestStates.length(); i++) {
      try {
        JSONArray keyWithBestScore = bestStates.getJSONArray(i);
        // The entry is added before its fields are parsed, so row i stays at index i.
        scores.add(i, new ScoreEntry(this));
        ((ScoreEntry) scores.get(i)).keyX = keyWithBestScore.getInt(0);
        ((ScoreEntry) scores.get(i)).keyY = keyWithBestScore.getInt(1);
        ((ScoreEntry) scores.get(i)).bestScore = keyWithBestScore.getLong(2);
      } catch (JSONException e){
        scores.set(i, null);
      }
    }
  }

  /**
   * Each entry becomes [keyX, keyY, bestScore] under "bestScoreList", which is the layout
   * loadScores reads back.
   */
  JSONObject toJson() {
    JSONArray bestScoreJSONList = new JSONArray();
    for (int i = 0; i < scores.size(); i++) {
      JSONArray keyWithBestScore = new JSONArray();
      keyWithBestScore.put(((ScoreEntry) scores.get(i)).keyX);
      keyWithBestScore.put(((ScoreEntry) scores.get(i)).keyY);
      keyWithBestScore.put(((ScoreEntry) scores.get(i)).bestScore);
      bestScoreJSONList.put(keyWithBestScore);
    }

    JSONObject d = new JSONObject();
    try {
      d.put("bestScoreList", bestScoreJSONList);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return d;
  }

  //Updates the best score variable
  public void selectEntry(int keyX, int keyY) {
    //Look for a possible match
    //If match exists, set bestScore equal to the match
    //If no match found, add a new entry at the end
    bestScore = 0;
    for (int i = 0; i < scores.size(); i++) {
      if (((ScoreEntry) scores.get(i)).keyX == keyX && ((ScoreEntry) scores.get(i)).keyY == keyY) {
        bestScore = ((ScoreEntry) scores.get(i)).bestScore;
        return;
      }
    }
    // The search runs first, so each key gets at most one entry; a new one starts at 0 so
    // saveBestScore can find it later.
    ScoreEntry s = new ScoreEntry(this);
    s.keyX = keyX;
    s.keyY = keyY;
    s.bestScore = bestScore;
    scores.add(s);
  }

  //needs keyX and keyY because that tells this obj which score to compare
  public void updateScore(int keyX, int keyY) { //should only be called when player has a new score
    scoreView.setText(String.valueOf(score));
    // Only a strictly higher score replaces the best, so a tie leaves both the view and the stored
    // entry unchanged.
    if (score > bestScore) {
      bestScore = score;
      saveBestScore(keyX, keyY);
    }
  }

  public void saveBestScore(int keyX, int keyY) { //should only be called when player has beaten
                                                        //  the best score for the current display key
    //Set the TextView equal to bestScore
    bestView.setText(String.valueOf(bestScore));
    //Find entry and save bestScore to correct entry
    for (int idx = 0; idx < scores.size(); ++idx) {
      // If no entry matches, only the view changes. Calling selectEntry for the key first
      // guarantees a match.
      if (((ScoreEntry) scores.get(idx)).keyX == keyX && ((ScoreEntry) scores.get(idx)).keyY == keyY) {
        ((ScoreEntry) scores.get(idx)).bestScore = bestScore;
        return;
      }
    }
  }

}
