/*
 * Stand-in for the CircularTimerView library's TimeFormatEnum (com.uzairiqbal.circulartimerview):
 * the unit of a timer's length.
 */
package com.uzairiqbal.circulartimerview;

public enum TimeFormatEnum {
    SECONDS(1000L);

    final long millis;

    TimeFormatEnum(long millis) {
        this.millis = millis;
    }
}
