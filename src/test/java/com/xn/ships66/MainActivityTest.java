/*
 * Robolectric tests that launch MainActivity from the package's launch intent. They check that the
 * start page loads, that the task moves to the back only when cdvStartInBackground is true, that
 * view 100 follows the visible frame height, and that missing permissions are requested in one
 * batch.
 */
package com.xn.ships66;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() drives a new activity through create, start and resume on every call, so only
     * application-wide state, such as granted permissions, carries over between launches.
     */
    private static MainActivity launch(boolean background) {
        return Robolectric.buildActivity(MainActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xn.ships66").putExtra("cdvStartInBackground", background)).setup().get();
    }

    @Test
    public void launchTracesAndLoadsThePageInFrontOrBack() {
        for (boolean background : new boolean[] {false, true}) {
            MainActivity activity = launch(background);
            assertEquals("file:///android_asset/www/index.html", shadowOf((WebView) activity.findViewById(100)).getLastLoadedUrl());
            assertEquals(background, shadowOf(activity).isTaskMovedToBack());
        }
        // Index 3 is the fourth StatService entry logged in this test, across both launches, so it
        // depends on how many StatService calls MainActivity makes before autoTrace.
        assertEquals("autoTrace com.xn.ships66.MainActivity", ShadowLog.getLogsForTag("StatService").get(3).msg);
    }

    @Test
    public void webViewHeightFollowsVisibleFrame() {
        View webView = launch(false).findViewById(100);
        Rect frame = new Rect();
        webView.getWindowVisibleDisplayFrame(frame);
        assertEquals(frame.height(), webView.getLayoutParams().height);
        // The test shrinks the screen to 300dp and then restores the original height. Dispatching
        // the layout event by hand runs the resize listener, so both a change and a return to the
        // starting height are checked.
        for (int height : new int[] {300, frame.height()}) {
            RuntimeEnvironment.setQualifiers("+h" + height + "dp");
            webView.getViewTreeObserver().dispatchOnGlobalLayout();
            assertEquals(height, webView.getLayoutParams().height);
        }
    }

    @Test
    public void missingPermissionsAreRequestedTogether() {
        String[] all = {WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,
                READ_EXTERNAL_STORAGE, RECORD_AUDIO};
        PermissionsRequest request = shadowOf(launch(false)).getLastRequestedPermission();
        assertArrayEquals(all, request.requestedPermissions);
        assertEquals(100, request.requestCode);
        // Grants are made on the application, so the next launch sees all six and must request
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        assertNull(shadowOf(launch(false)).getLastRequestedPermission());
    }
}
