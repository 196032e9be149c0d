// Stand-in for the TickView widget library (not served by the registries): a plain view in the
// place of the animated tick.
package com.github.chengang.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TickView extends View {
    public TickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
