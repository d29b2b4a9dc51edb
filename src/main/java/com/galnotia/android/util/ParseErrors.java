/*
 * Maps Parse error codes to messages for the user. OBJECT_NOT_FOUND gets the invalid-login string,
 * CONNECTION_FAILED gets its own string, and any other code returns the exception's own message.
 */
package com.galnotia.android.util;

import android.content.Context;

import com.galnotia.android.library.R;
import com.parse.ParseException;

/**
 * Turns a Parse failure into the message shown to the user.
 */
public class ParseErrors {
    public static String getErrorMessage(Context context, ParseException e) {
        switch (e.getCode()) {
            case ParseException.OBJECT_NOT_FOUND:
                return context.getString(R.string.error_invalid_login);
            case ParseException.CONNECTION_FAILED:
                return context.getString(R.string.error_connection_failed);
            default:
                return e.getMessage();
        }
    }
}
