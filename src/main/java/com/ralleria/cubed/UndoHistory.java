/*
 * Keeps up to three earlier game states as JSON, with the newest at index numUndoes − 1. It fades
 * the undo button in or out as undo becomes possible. push drops the oldest state when all three
 * slots are full and pop takes the newest. toJson and restoreState save and reload the slots
 * together with the count.
 */
package com.ralleria.cubed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UndoHistory {

    /**
     * Three fixed slots; entries at index numUndoes and above are null or left over from earlier
     * pops.
     */
    JSONObject[] previousStates;
    int numUndoes;
    DisableableFloatingActionButton undoButton;

    /**
     * Registers its own click listener, so the button undoes against this history.
     */
    UndoHistory(GameController game, DisableableFloatingActionButton button) {
        previousStates = new JSONObject[3];
        numUndoes = 0;
        this.undoButton = button;
        undoButton.setOnClickListener(new UndoClickListener(this, game));
    }

    void restoreState(JSONObject state) throws JSONException {
        try {
            // Button visibility follows the restored count before the states are read.
            numUndoes = state.getInt("numUndoes");
            if(canUndo()) {
                undoButton.fadeIn();
            } else {
                undoButton.fadeOut();
            }
            JSONArray previousStateArray = state.getJSONArray("previousStateArray");
            // The saved array must hold at most three entries, as toJson writes.
            for(int i = 0; i < previousStateArray.length(); i++) {
                // Empty slots saved as JSON null come back as null here.
                if(previousStateArray.optJSONObject(i) != null) {
                    previousStates[i] = previousStateArray.getJSONObject(i);
                } else {
                    previousStates[i] = null;
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
            throw e;
        }
    }

    boolean canUndo() {
        return numUndoes > 0;
    }

    void reset() {
        numUndoes = 0;
        for(int i = 0; i < 3; i++) {
            previousStates[i] = null;
        }
        undoButton.fadeOut();
    }

    void push(JSONObject state) {
        // When all three slots are full, slots 1 and 2 move down and the new state fills slot 2.
        // With states A, B, C, pushing D leaves B, C, D.
        if(numUndoes == 3) {
            for(int i = 0; i < 2; i++) {
                previousStates[i] = previousStates[i + 1];
            }
        } else {
            numUndoes++;
        }
        // After the increment numUndoes is at least 1, so the index is 0, 1 or 2.
        previousStates[numUndoes - 1] = state;
        undoButton.fadeIn();
    }

    JSONObject toJson() {
        JSONObject state = new JSONObject();
        try {
            state.put("numUndoes", numUndoes);
            JSONArray previousStateArray = new JSONArray();
            for(int i = 0; i < previousStates.length; i++) {
                previousStateArray.put(previousStates[i]);    // Push null values
            }
            state.put("previousStateArray", previousStateArray);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return state;
    }

    JSONObject pop() {
        if(numUndoes == 0) {
            return null;
        } else {
            // The popped slot is not cleared; the next push overwrites it.
            JSONObject currentState = previousStates[numUndoes - 1];
            numUndoes--;
            if(numUndoes == 0) {
                undoButton.fadeOut();
            }
            return currentState;
        }
    }

}
