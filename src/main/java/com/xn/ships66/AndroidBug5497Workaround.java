/*
 * Sets the content view's layout height to the window's visible frame height after every global
 * layout pass; each assistActivity call adds a new listener with its own remembered height.
 */
package com.xn.ships66;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** Android issue 5497: keeps the content as tall as the visible frame, above the soft keyboard. */
public class AndroidBug5497Workaround {
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        View child = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        AndroidBug5497Workaround workaround = new AndroidBug5497Workaround();
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> workaround.possiblyResize(child));
    }

    private void possiblyResize(View child) {
        Rect visible = new Rect();
        child.getWindowVisibleDisplayFrame(visible);
        // The remembered height starts at 0, so the first nonzero frame resizes. Later passes with
        // an unchanged height skip requestLayout, which would otherwise set off another layout
        // pass each time.
        if (visible.height() != usableHeightPrevious) {
            usableHeightPrevious = visible.height();
            child.getLayoutParams().height = usableHeightPrevious;
            child.requestLayout();
        }
    }
}
