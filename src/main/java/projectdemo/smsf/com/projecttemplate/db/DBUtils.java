/*
 * Wraps the shared session's TempBeanDao with three operations: load every record, find the newest
 * checked one, and insert with a timestamp. Each call goes through DBRepository.getDaoSession, so
 * initDatabase must have run first.
 */
package projectdemo.smsf.com.projecttemplate.db;

import java.util.List;

import projectdemo.smsf.com.projecttemplate.bean.TempBean;
import projectdemo.smsf.com.projecttemplate.greendao.gen.TempBeanDao;

public class DBUtils {
    public static List<TempBean> getAllTempBeans() {
        return DBRepository.getDaoSession().getTempBeanDao().loadAll();
    }

    public static TempBean getcheckedTempBean() {
        List<TempBean> tempBeans = DBRepository.getDaoSession().getTempBeanDao().queryBuilder()
                .where(TempBeanDao.Properties.IsChecked.eq(true))
                .orderDesc(TempBeanDao.Properties.Time)
                .list();

        // An empty result means no record is checked, and callers then get null.
        if (tempBeans.size() > 0) {
            return tempBeans.get(0);
        } else {
            return null;
        }
    }

    public static void insertTempBean(TempBean tempBean) {
        // Overwrites any time the caller had set.
        tempBean.setTime(System.currentTimeMillis());
        DBRepository.getDaoSession().getTempBeanDao().insert(tempBean);
    }

}
