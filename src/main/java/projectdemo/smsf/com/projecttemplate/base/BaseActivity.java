/*
 * Gives every screen one creation sequence and a visibility flag that subclasses can read.
 */
package projectdemo.smsf.com.projecttemplate.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets getLayoutId() as the content, then calls initViews, initListener and initData in that
 * order, so listeners are in place before the data is applied.
 */
public abstract class BaseActivity extends Activity {
    /**
     * True while the screen is resumed.
     */
    protected boolean isVisibleToUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view exists before initViews runs, so findViewById there finds this layout's
        // views.
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause rather than stop, so a screen covered by a translucent or dialog-themed
        // activity already reads as not visible.
        isVisibleToUser = false;
    }

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}
