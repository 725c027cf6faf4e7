/*
 * Reuses the main-image shade list; the instance initializer runs before onCreate, so initViews
 * already sees these values.
 */
package projectdemo.smsf.com.projecttemplate.ui.activity;

import projectdemo.smsf.com.projecttemplate.R;

/**
 * 状态栏遮罩: the status bar's shades; a tap returns result 101 with "pos" and "status_id".
 */
public class StatusBarShadeListActivity extends MainImageShadeListActivity {

    {
        resultCode = 101;
        idKey = "status_id";
        shades = new int[]{R.mipmap.shade_status_7};
    }
}
