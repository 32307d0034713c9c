// Stand-in for the maker's base library com.minhvu.base, which is not served: only the members this app calls.
package com.minhvu.base.fab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hands on to com.github.clans.fab.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
