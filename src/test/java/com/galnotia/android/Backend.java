package com.galnotia.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.function.BooleanSupplier;

/**
 * Test helpers over the demo backend (stubs/parse-server, started before the tests).
 */
public final class Backend {
    private Backend() {
    }

    public static ParseUser signIn(String username) throws ParseException {
        return ParseUser.logIn(username, username + "-pass");
    }

    /** Runs the main looper until the condition holds, as Parse answers from its own threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
