package com.galnotia.android.nsdl;

import com.galnotia.android.library.R;
import com.galnotia.android.notepad.NoteList;

/**
 * The signed-in user's leads: NoteList over the Parse class Lead.
 */
public class LeadList extends NoteList {
    @Override
    protected String getParseClassName() {
        return "Lead";
    }

    @Override
    protected int getTitleResId() {
        return R.string.my_leads;
    }
}
