/*
 * Stand-in for the CarouselLayoutManager library's CarouselZoomPostLayoutListener
 * (com.mig35.carousellayoutmanager): shrinks each item the farther it is from the centre.
 */
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {
    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + Math.abs(itemPositionToCenterDiff) / 2f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
