/*
 * Robolectric tests for the note screen and its LeadList subclass, which store entries through
 * Parse for the signed-in user bob. open builds a screen and waits until its list adapter holds at
 * least one entry. text checks an entry's owner before returning its text. Saving and loading
 * finish later than the click, so the tests poll with waitFor or sleep before asserting.
 */
package com.galnotia.android.notepad;

import static com.galnotia.android.Backend.signIn;
import static com.galnotia.android.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galnotia.android.library.R;
import com.galnotia.android.nsdl.LeadList;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {
    @Before
    public void setUp() throws Exception {
        signIn("bob");
    }

    private static ListAdapter open(Class<? extends NoteList> screen) throws Exception {
        NoteList activity = Robolectric.buildActivity(screen).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.note_list)).getAdapter();
        // open only returns once at least one stored entry has loaded.
        waitFor(() -> adapter.getCount() > 0);
        return adapter;
    }

    private static String text(ListAdapter adapter, int position) {
        ParseObject entry = (ParseObject) adapter.getItem(position);
        // Every listed entry must belong to bob, not only those this test added.
        assertEquals("bob", entry.getString("username"));
        return entry.getString("text");
    }

    @Test
    public void addedEntriesAreListedNewestFirstAndKept() throws Exception {
        for (Class<? extends NoteList> screen : Arrays.asList(NoteList.class, LeadList.class)) {
            NoteList activity = Robolectric.buildActivity(screen).setup().get();
            EditText field = activity.findViewById(R.id.note_text);
            ListAdapter adapter = ((ListView) activity.findViewById(R.id.note_list)).getAdapter();
            // The nanoTime stamp keeps this run's texts apart from entries left by earlier runs
            // that the reopened list may contain.
            String stamp = screen.getSimpleName() + " " + System.nanoTime();
            for (String text : Arrays.asList(stamp + " one", stamp + " two")) {
                field.setText(text);
                activity.findViewById(R.id.note_add).performClick();
                // Waiting until the new text heads the list confirms both that it was saved and
                // that the newest entry comes first.
                waitFor(() -> adapter.getCount() > 0 && text.equals(((ParseObject) adapter.getItem(0)).get("text")));
            }
            // A fresh activity reads the entries back from storage rather than from the adapter
            // that added them.
            ListAdapter reopened = open(screen);
            assertEquals(stamp + " two", text(reopened, 0));
            assertEquals(stamp + " one", text(reopened, 1));
            // Older entries are checked only for their owner, through text.
            for (int i = 2; i < reopened.getCount(); i++) {
                text(reopened, i);
            }
        }
    }

    @Test
    public void emptyTextSavesNothing() throws Exception {
        // Comparing counts checks that nothing was saved, since other Note rows may already exist.
        int before = ParseQuery.getQuery("Note").count();
        NoteList activity = Robolectric.buildActivity(NoteList.class).setup().get();
        activity.findViewById(R.id.note_add).performClick();
        EditText field = activity.findViewById(R.id.note_text);
        assertEquals(activity.getString(R.string.error_field_required), field.getError().toString());
        // The pause gives any save started by the click time to finish before recounting.
        Thread.sleep(300);
        assertEquals(before, ParseQuery.getQuery("Note").count());
    }
}
