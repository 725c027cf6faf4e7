/*
 * Opens the app's greenDAO database and keeps one shared DaoSession in a static field.
 * initDatabase must run before getDaoSession, which returns null until then.
 */
package projectdemo.smsf.com.projecttemplate.db;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import projectdemo.smsf.com.projecttemplate.MainApplication;
import projectdemo.smsf.com.projecttemplate.greendao.gen.DaoMaster;
import projectdemo.smsf.com.projecttemplate.greendao.gen.DaoSession;

public class DBRepository {
    private static DaoSession mDaoSession;
    /**
     * Computed when the class first loads, so MainApplication.getApplication() must already return
     * the application by then.
     */
    private static final String DB_NAME = MainApplication.getApplication().getPackageName() + "_db";

    public final String getDB_NAME() {
        return DB_NAME;
    }

    private DBRepository() {
    }

    public static void initDatabase(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        // Opens the database for writing, creating the file if it does not exist yet.
        Database db = devOpenHelper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();

    }

    public static final DaoSession getDaoSession() {
        return mDaoSession;
    }

}
