/*
 * Stand-in for the CircularTimerView library's CircularTimerListener
 * (com.uzairiqbal.circulartimerview): gives the text of each tick and hears the end.
 */
package com.uzairiqbal.circulartimerview;

public interface CircularTimerListener {
    String updateDataOnTick(long remainingTimeInMs);

    void onTimerFinished();
}
