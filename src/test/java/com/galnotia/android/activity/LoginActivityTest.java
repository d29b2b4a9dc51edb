/*
 * Drives LoginActivity's form with no user signed in: setUp logs out first, so each test starts at
 * the form rather than with a cached session. Success shows as the activity finishing and the next
 * started activity, and failure as an error set on the password field. Both are polled with
 * waitFor, because the backend answers off the main thread. One test calls ParseErrors directly,
 * without the form.
 */
package com.galnotia.android.activity;

import static com.galnotia.android.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galnotia.android.library.R;
import com.galnotia.android.util.ParseErrors;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private EditText username;
    private EditText password;

    @Before
    public void setUp() {
        ParseUser.logOut();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        username = activity.findViewById(R.id.username);
        password = activity.findViewById(R.id.password);
    }

    @Test
    public void rightPasswordOpensMainMenu() throws Exception {
        username.setText("alice");
        password.setText("alice-pass");
        activity.findViewById(R.id.sign_in_button).performClick();
        // The test treats finishing as the sign that the backend accepted the login.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice", ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void wrongPasswordKeepsFormWithMessage() throws Exception {
        username.setText("alice");
        password.setText("wrong");
        // Submits with the keyboard action instead of the button, covering the editor path to the
        // same sign-in.
        password.onEditorAction(R.id.login);
        waitFor(() -> password.getError() != null);
        // The message must be the invalid-login string, not Parse's own text.
        assertEquals(activity.getString(R.string.error_invalid_login), password.getError().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
        assertTrue(!activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unreachableBackendHasItsOwnMessage() {
        // CONNECTION_FAILED gets the app's own string, while any other code, here
        // INVALID_SESSION_TOKEN, passes the exception's message through.
        assertEquals(activity.getString(R.string.error_connection_failed), ParseErrors.getErrorMessage(activity,
                new ParseException(ParseException.CONNECTION_FAILED, "i/o failure")));
        assertEquals("bad session", ParseErrors.getErrorMessage(activity,
                new ParseException(ParseException.INVALID_SESSION_TOKEN, "bad session")));
    }

    @Test
    public void emptyFieldsAreRequired() {
        // With both fields empty, each field gets the required error.
        activity.findViewById(R.id.sign_in_button).performClick();
        String required = activity.getString(R.string.error_field_required);
        assertEquals(required, username.getError().toString());
        assertEquals(required, password.getError().toString());
        // Focus must go to the username field.
        assertTrue(username.isFocused());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
