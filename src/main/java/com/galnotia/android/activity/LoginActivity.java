/*
 * Signs a user in to Parse: attemptLogin checks that both fields are filled, then swaps the form
 * for a progress view and runs LoginTask off the main thread. The task returns null on success or
 * an error text on failure, and waits two seconds before reporting a failure. Back on the main
 * thread, success closes this screen and opens the main menu, while failure shows the error on the
 * password field and brings the form back. The loginTask field stops a second login from starting
 * while one is running.
 */
package com.galnotia.android.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotia.android.util.ParseErrors;
import com.galnotia.android.library.R;
import com.parse.ParseException;
import com.parse.ParseUser;

public class LoginActivity extends Activity {

    /**
     * Non-null only while a login is running; onCancelled and handleResult clear it so another
     * attempt can start.
     */
    private LoginTask loginTask = null;

    private EditText usernameField;
    private EditText passwordField;

    private View progressView;
    private View formView;

    public void attemptLogin() {
        // Ignores repeated taps or Enter presses while a login is already in flight.
        if (loginTask != null) {
            return;
        }

        usernameField.setError(null);
        passwordField.setError(null);

        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(password)) {
            passwordField.setError(getString(R.string.error_field_required));
            focusView = passwordField;
            cancel = true;
        }

        // Checked after the password so that, when both fields are empty, both show an error but
        // focusView ends as usernameField and the cursor goes there.
        if (TextUtils.isEmpty(username)) {
            usernameField.setError(getString(R.string.error_field_required));
            focusView = usernameField;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            showProgress(true);
            loginTask = new LoginTask(username, password);
            loginTask.execute((Void) null);
        }
    }

    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and again when each fade ends, and the fades run over the
        // platform's short animation time; with show true the form fades to alpha 0 and becomes
        // GONE while the progress view fades to 1.
        formView.setVisibility(show ? View.GONE : View.VISIBLE);
        formView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                formView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        progressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void startMainMenu() {
        Intent i = new Intent(this, MainMenuActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login_activity_layout);
        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.password);

        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Enter on the password field starts a login when the action id is the login IME
                // action or IME_NULL; returning true consumes the event.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        Button loginButton = (Button) findViewById(R.id.sign_in_button);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });

        // showProgress needs both views, and no click can reach it before onCreate has returned.
        formView = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
    }

    public class LoginTask extends AsyncTask<Void, Void, String> {
        private final String username;
        private final String password;

        LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * Swallows the interruption, so an interrupted pause simply ends early.
         */
        private void pause(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String errDescription = null;
            try {
                ParseUser.logIn(username, password);
            } catch (ParseException e) {
                Log.i("ParseException", e.getMessage());
                errDescription = ParseErrors.getErrorMessage(getBaseContext(), e);
            }

            // Covers logIn returning without throwing but leaving no current user, so that case is
            // still reported as a failure.
            if (ParseUser.getCurrentUser() == null && errDescription == null) {
                errDescription = "An unexpected error has occurred.";
            }

            // Wait a moment before reporting a failed login
            if (errDescription != null) {
                pause(2000);
            }

            return errDescription;
        }

        @Override
        protected void onCancelled() {
            loginTask = null;
            showProgress(false);
        }

        /**
         * Runs on the main thread through onPostExecute. It clears loginTask and hides the
         * progress view first, so the form is usable again whatever the outcome; a null result
         * means success, so this screen finishes and the main menu opens.
         */
        protected void handleResult(String res) {
            loginTask = null;
            showProgress(false);
            if (res == null) {
                finish();
                startMainMenu();
            } else {
                passwordField.setError(res);
                passwordField.requestFocus();
            }
        }

        @Override
        protected void onPostExecute(final String res) {
            handleResult(res);
        }
    }
}
