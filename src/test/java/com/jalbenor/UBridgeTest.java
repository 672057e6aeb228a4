/*
 * Exercises the static UBridge entry points on a Robolectric activity: the stored device id, the
 * quit dialog, haptic pulses, the in-app review request and the SDK level. Before each test the
 * static identity cache is cleared and a fresh activity is handed to Start, which every test
 * relies on.
 */
package com.jalbenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.preference.PreferenceManager;
import android.widget.Button;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UBridgeTest {
    private Activity activity;

    @Before
    public void start() {
        // identity is static and would otherwise carry an id from a previous test into GetUDID.
        UBridge.identity = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UBridge.Start(activity);
    }

    @Test
    public void udidIsCreatedOnceAndKeptAcrossLaunches() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String id = UBridge.GetUDID();
        // Round-tripping through UUID.fromString checks that the id is a canonical UUID string.
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, UBridge.GetUDID());
        assertEquals(id, preferences.getString("_mtudid_", null));

        // Clearing the cache forces a reread, and the stored value is then returned instead of a
        // new id.
        UBridge.identity = null;
        preferences.edit().putString("_mtudid_", "earlier-id").commit();
        assertEquals("earlier-id", UBridge.GetUDID());
    }

    @Test
    public void quitDialogCancelOnlyDismissesAndConfirmFinishes() {
        AlertDialog dialog = quitDialog();
        assertEquals("Message", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), "Cancel");
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        click(quitDialog().getButton(AlertDialog.BUTTON_POSITIVE), "Confirm");
        assertTrue(activity.isFinishing());
    }

    private AlertDialog quitDialog() {
        UBridge.QuitApp();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Checks the label first so a swapped button fails here. It then idles the main looper so work
     * posted by the click runs before the caller asserts.
     */
    private static void click(Button button, String label) {
        assertEquals(label, button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapticPulses20msAtTheTypesAmplitudeOnlyWithAVibrator() {
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // Type 7 stands for a type outside 0 to 2, which the test expects to fall back to the
        // platform default amplitude.
        int[][] typeAndAmplitude = {{0, 50}, {1, 150}, {2, 255}, {7, VibrationEffect.DEFAULT_AMPLITUDE}};
        for (int[] pair : typeAndAmplitude) {
            UBridge.TapticImpact(pair[0]);
            assertEquals(20, vibrator.getMilliseconds());
            // The shadow keeps the recorded segments in a static field with no getter, so the test
            // reads it by reflection.
            List<Object> segments = ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
            float amplitude = ((StepSegment) segments.get(0)).getAmplitude();
            // Segments store amplitude as a fraction of 255, while the default amplitude stays
            // negative. For example, 150 is kept as about 0.588, and 0.588 times 255 rounds back
            // to 150.
            assertEquals(pair[1], Math.round(amplitude < 0 ? amplitude : amplitude * 255));
        }

        // Clears what the loop recorded so the check below sees only the call made without a
        // vibrator.
        ShadowVibrator.reset();
        vibrator.setHasVibrator(false);
        UBridge.TapticImpact(1);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void rateInGameWithoutPlayServicesStartsNoReview() {
        UBridge.RateInGame();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets any posted review work run; no log lines under UBridge's tag means no review
        // flow began.
        assertTrue(ShadowLog.getLogsForTag(UBridge.TAG).isEmpty());
    }

    @Test
    public void sdkVersionIsTheRunningOne() {
        // 35 is the SDK level Robolectric runs this test under.
        assertEquals(35, UBridge.GetAndroidSDKVersion());
    }
}
