/*
 * Holds one best score for a keyX and keyY pair, together with the tracker that created it.
 */
package com.ralleria.cubed;

class ScoreEntry {
  int keyX;
  int keyY;
  long bestScore;
  final BestScoreTracker owner;

  ScoreEntry(BestScoreTracker owner) {
    this.owner = owner;
  }
}
