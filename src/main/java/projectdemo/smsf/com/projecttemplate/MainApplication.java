/*
 * Sets up process-wide state once, before any screen opens: the static instance, the utilcodex
 * library and the database, in that order.
 */
package projectdemo.smsf.com.projecttemplate;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import projectdemo.smsf.com.projecttemplate.db.DBRepository;

public class MainApplication extends Application {
    private static MainApplication application;

    /**
     * DBRepository reads this when it loads, so it is set before the database opens.
     */
    public static MainApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so it is non-null before either library call below.
        application = this;
        // SPStaticUtils and UriUtils work on the app that utilcodex is given here.
        Utils.init(this);
        DBRepository.initDatabase(this);
    }
}
