/*
 * Adds no behaviour to LinearLayout; the two-argument constructor is the one layout inflation
 * calls.
 */
package projectdemo.smsf.com.projecttemplate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The home screen's tool panel.
 */
public class ToolView extends LinearLayout {

    public ToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
