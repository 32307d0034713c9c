// Stand-in for the maker's base library com.minhvu.base, which is not served: only the members this app calls.
package com.minhvu.base.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hands on to com.github.clans.fab.
 */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
