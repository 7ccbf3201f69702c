/* Stand-in for the ExpandableLayout library's ExpandableRelativeLayout (com.github.aakira.expandablelayout):
   the app only names the type, so a plain RelativeLayout. */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
