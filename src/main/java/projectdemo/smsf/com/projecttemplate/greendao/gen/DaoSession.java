/*
 * Builds the TempBeanDao for this session from a copy of its configuration and registers it with
 * greenDAO's session. The clone gives this session its own identity scope, which is the cache of
 * loaded entities.
 */
package projectdemo.smsf.com.projecttemplate.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import projectdemo.smsf.com.projecttemplate.bean.TempBean;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tempBeanDaoConfig;

    private final TempBeanDao tempBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Throws NullPointerException if the map has no TempBeanDao entry.
        tempBeanDaoConfig = daoConfigMap.get(TempBeanDao.class).clone();
        tempBeanDaoConfig.initIdentityScope(type);

        tempBeanDao = new TempBeanDao(tempBeanDaoConfig, this);

        registerDao(TempBean.class, tempBeanDao);
    }
    
    public void clear() {
        // Empties only this session's entity cache; rows in the database are untouched.
        tempBeanDaoConfig.clearIdentityScope();
    }

    public TempBeanDao getTempBeanDao() {
        return tempBeanDao;
    }

}
