/*
 * A ListView that adds only the constructor a layout uses when it inflates the view, so it behaves
 * exactly as ListView does.
 */
package com.cyvolia.jieli.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list that activity_apiprodut inflates.
 */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
