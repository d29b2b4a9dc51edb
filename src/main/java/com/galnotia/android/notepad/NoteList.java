/*
 * Shows and adds entries of one Parse class for each user. Subclasses pick the class and the title
 * by overriding getParseClassName and getTitleResId, as LeadList does. The query and each saved
 * entry both use the current user's username, so a user sees only entries saved under that name.
 * Saving runs in the background, and its callback either clears the field and reloads the adapter
 * or shows the Parse error on the field.
 */
package com.galnotia.android.notepad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.activity.BaseActivity;
import com.galnotia.android.library.R;
import com.galnotia.android.util.ParseErrors;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseQueryAdapter;
import com.parse.ParseUser;
import com.parse.SaveCallback;

/**
 * The signed-in user's notes, kept on the backend in the Parse class Note, newest first. A text
 * typed in and added is saved for the user and the list reloads.
 */
public class NoteList extends BaseActivity {
    private ParseQueryAdapter<ParseObject> adapter;
    private EditText textField;

    /** The Parse class the entries are kept in. */
    protected String getParseClassName() {
        // Read both by the query factory and by addEntry, so an override changes where entries are
        // read from and where they are saved.
        return "Note";
    }

    protected int getTitleResId() {
        return R.string.my_notes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(true);
        setTitle(getTitleResId());
        setContentView(R.layout.note_list_layout);
        textField = (EditText) findViewById(R.id.note_text);

        adapter = new ParseQueryAdapter<ParseObject>(this, new ParseQueryAdapter.QueryFactory<ParseObject>() {
            @Override
            public ParseQuery<ParseObject> create() {
                ParseQuery<ParseObject> query = ParseQuery.getQuery(getParseClassName());
                // Expects a signed-in user, and the factory runs again each time the adapter
                // loads.
                query.whereEqualTo("username", ParseUser.getCurrentUser().getUsername());
                query.addDescendingOrder("createdAt");
                return query;
            }
        });
        // Each row shows the record's text field.
        adapter.setTextKey("text");
        // Setting the adapter loads the list.
        ((ListView) findViewById(R.id.note_list)).setAdapter(adapter);

        findViewById(R.id.note_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addEntry();
            }
        });
        applyTheme((LinearLayout) findViewById(R.id.rootlayout));
    }

    private void addEntry() {
        String text = textField.getText().toString();
        // An empty field gets the required error, and nothing is saved.
        if (TextUtils.isEmpty(text)) {
            textField.setError(getString(R.string.error_field_required));
            return;
        }
        ParseObject entry = new ParseObject(getParseClassName());
        entry.put("username", ParseUser.getCurrentUser().getUsername());
        entry.put("text", text);
        // The field keeps its text until the save succeeds, so a failed save can be sent again.
        entry.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    textField.setText("");
                    // Running the query again puts the new entry at the top, since the list is
                    // sorted newest first.
                    adapter.loadObjects();
                } else {
                    textField.setError(ParseErrors.getErrorMessage(NoteList.this, e));
                }
            }
        });
    }
}
