/*
 * Builds each screen from the intent that names it, so the sign-in screen and the screen it starts
 * are created the same way through launch. signIn fills the form, taps the button, then runs the
 * main looper until either an activity is started or the password field shows an error. After that
 * it reads the rows of the new screen's list.
 */
package com.galnotia.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotia.android.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app with Robolectric as its host, doing the host's part: it launches the manifest's
 * launcher activity, types the username and password given on the command line, taps Sign in and
 * prints the screen it lands on. README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInExample {
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and the class it names must be an Activity, or
        // asSubclass throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through its start-up lifecycle, so its views exist before
        // they are read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void signIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity login = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Kept in a variable because its error marks a failed sign-in in the loop below.
        EditText password = login.findViewById(R.id.password);
        ((EditText) login.findViewById(R.id.username)).setText(System.getProperty("username", ""));
        password.setText(System.getProperty("password", ""));
        login.findViewById(R.id.sign_in_button).performClick();

        Intent next = null;
        // Polls up to 1000 times, 20 ms apart (about 20 seconds), and stops early once a screen is
        // started or the password field has an error.
        for (int i = 0; i < 1000 && next == null && password.getError() == null; i++) {
            // Idling runs the work that the backend's answer posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(login).getNextStartedActivity();
        }
        if (next == null) {
            // The error is null here when the loop ran out of time.
            System.out.println("Still on " + login.getClass().getSimpleName() + ": " + password.getError());
            return;
        }
        Activity screen = launch(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Title: " + screen.getTitle());
        ListView list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row fresh, without a recycled view, and reads its name field.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            System.out.println("  " + (i + 1) + ". " + name.getText());
        }
    }
}
