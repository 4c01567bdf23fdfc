/*
 * Stand-in for the SUD game SDK wrapper's SudFSTAPPDecorator (tech.sud.mgp.SudMGPWrapper.decorator):
 * the app's handle on a loaded game. No game SDK is here, so no game runs: loadMG (here on the
 * decorator) gives a plain panel naming the game in place of the game's view, and startMG, pauseMG
 * and destroyMG have nothing to start, pause or end.
 */
package tech.sud.mgp.SudMGPWrapper.decorator;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class SudFSTAPPDecorator {
    public View loadMG(Activity activity, String roomId, String code, long mgId) {
        TextView panel = new TextView(activity);
        panel.setText("Game " + mgId + " is not available");
        panel.setGravity(Gravity.CENTER);
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(0xFF37474F);
        return panel;
    }

    public void startMG() {
    }

    public void pauseMG() {
    }

    public void destroyMG() {
    }
}
