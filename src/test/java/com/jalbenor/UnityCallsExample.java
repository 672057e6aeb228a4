/*
 * Drives UBridge by reflection from a -Dcalls property such as "TapticImpact:1;GetUDID", printing
 * each call's result and any dialog it newly shows. Each call is matched by name and argument
 * count, and its text arguments are converted to the parameter types. The latest dialog is
 * compared before and after the call to spot a new one.
 */
package com.jalbenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Plays Unity's part: starts UBridge, then calls the static methods named in -Dcalls, in order. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsExample {
    @Test
    public void run() throws Exception {
        UBridge.Start(Robolectric.buildActivity(Activity.class).setup().get());
        // An unset property gives one empty call name, which is then reported as not found.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] parts = call.split(":", 2);
            String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
            // Calls needing arguments are written "Name:a,b"; a bare name means no arguments.
            Method method = find(parts[0], args.length);
            if (method == null) {
                System.out.println(call + " -> UBridge has no " + parts[0] + " with " + args.length + " argument(s)");
                continue;
            }
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = convert(method.getParameterTypes()[i], args[i]);
            }
            // Taken before the call so that a dialog left open by an earlier call is not reported
            // again.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            Object result = method.invoke(null, values);
            System.out.println(call + " -> " + (method.getReturnType() == void.class ? "done" : result));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                System.out.println("   dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                        + " [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]"
                        + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
            }
        }
    }

    /**
     * Returns the first declared method with the name and parameter count, so among same-count
     * overloads the pick follows reflection order. Returns null when none matches.
     */
    private static Method find(String name, int count) {
        for (Method method : UBridge.class.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        return null;
    }

    /**
     * Types other than int, long, float and boolean receive the raw text; a malformed number
     * throws and ends the run.
     */
    private static Object convert(Class<?> type, String arg) {
        if (type == int.class) return Integer.parseInt(arg);
        if (type == long.class) return Long.parseLong(arg);
        if (type == float.class) return Float.parseFloat(arg);
        if (type == boolean.class) return Boolean.parseBoolean(arg);
        return arg;
    }
}
