/*
 * Maps TempBean objects to rows of the TEMP_BEAN SQLite table for greenDAO. Each field has one
 * position that must agree in four places: its Properties ordinal, its column in createTable, its
 * statement parameter in bindValues (ordinal plus one, since parameters are 1-based) and its
 * cursor column in readEntity (offset plus ordinal). greenDAO calls bindValues to fill insert and
 * update statements and readEntity to build query results. It calls updateKeyAfterInsert to copy
 * the new row id into the entity. The primary key is the nullable id, so an entity counts as saved
 * only once id is set.
 */
package projectdemo.smsf.com.projecttemplate.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import projectdemo.smsf.com.projecttemplate.bean.TempBean;

public class TempBeanDao extends AbstractDao<TempBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEMP_BEAN";

    /**
     * Properties of entity TempBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and column name. Only _id is the key, and ordinals 0 to 16 follow the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property MarginTop = new Property(3, int.class, "marginTop", false, "MARGIN_TOP");
        public final static Property Corner = new Property(4, int.class, "corner", false, "CORNER");
        public final static Property MainWidth = new Property(5, int.class, "mainWidth", false, "MAIN_WIDTH");
        public final static Property MainHeight = new Property(6, int.class, "mainHeight", false, "MAIN_HEIGHT");
        public final static Property BottomBlur = new Property(7, int.class, "bottomBlur", false, "BOTTOM_BLUR");
        public final static Property MainImagePath = new Property(8, String.class, "mainImagePath", false,
                "MAIN_IMAGE_PATH");
        public final static Property MainBgColor = new Property(9, int.class, "mainBgColor", false, "MAIN_BG_COLOR");
        public final static Property BottomImagePath = new Property(10, String.class, "bottomImagePath", false,
                "BOTTOM_IMAGE_PATH");
        public final static Property BottomBgColor = new Property(11, int.class, "bottomBgColor", false,
                "BOTTOM_BG_COLOR");
        public final static Property SavePath = new Property(12, String.class, "savePath", false, "SAVE_PATH");
        /**
         * A boolean property, so a query such as IsChecked.eq(true) in DBUtils compares against
         * the stored 1 or 0.
         */
        public final static Property IsChecked = new Property(13, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property MainShadeImage = new Property(14, int.class, "mainShadeImage", false,
                "MAIN_SHADE_IMAGE");
        public final static Property StatusBarShadeImage = new Property(15, int.class, "statusBarShadeImage", false,
                "STATUS_BAR_SHADE_IMAGE");
        public final static Property StatusColor = new Property(16, int.class, "statusColor", false, "STATUS_COLOR");
    }


    public TempBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-bound variant that DaoSession uses, passing its cloned config.
     */
    public TempBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left untouched instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id, NAME and the three path columns allow NULL, matching the object-typed fields
        // of TempBean; every int, long and boolean column is NOT NULL. When _id is left NULL on
        // insert, AUTOINCREMENT has SQLite choose a new id and never reuse one from a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"NAME\" TEXT," + // 2: name
                "\"MARGIN_TOP\" INTEGER NOT NULL ," + // 3: marginTop
                "\"CORNER\" INTEGER NOT NULL ," + // 4: corner
                "\"MAIN_WIDTH\" INTEGER NOT NULL ," + // 5: mainWidth
                "\"MAIN_HEIGHT\" INTEGER NOT NULL ," + // 6: mainHeight
                "\"BOTTOM_BLUR\" INTEGER NOT NULL ," + // 7: bottomBlur
                "\"MAIN_IMAGE_PATH\" TEXT," + // 8: mainImagePath
                "\"MAIN_BG_COLOR\" INTEGER NOT NULL ," + // 9: mainBgColor
                "\"BOTTOM_IMAGE_PATH\" TEXT," + // 10: bottomImagePath
                "\"BOTTOM_BG_COLOR\" INTEGER NOT NULL ," + // 11: bottomBgColor
                "\"SAVE_PATH\" TEXT," + // 12: savePath
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 13: isChecked
                "\"MAIN_SHADE_IMAGE\" INTEGER NOT NULL ," + // 14: mainShadeImage
                "\"STATUS_BAR_SHADE_IMAGE\" INTEGER NOT NULL ," + // 15: statusBarShadeImage
                "\"STATUS_COLOR\" INTEGER NOT NULL );"); // 16: statusColor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows; ifExists avoids an error when the table is already
        // gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's Database abstraction. The SQLiteStatement overload
     * below does the same for the raw Android statement, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TempBean entity) {
        // Clearing first matters because statements are reused. A null field is left unbound, and
        // without the clear it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so the database assigns the key; the first row of
        // a new table gets 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getMarginTop());
        stmt.bindLong(5, entity.getCorner());
        stmt.bindLong(6, entity.getMainWidth());
        stmt.bindLong(7, entity.getMainHeight());
        stmt.bindLong(8, entity.getBottomBlur());

        String mainImagePath = entity.getMainImagePath();
        if (mainImagePath != null) {
            stmt.bindString(9, mainImagePath);
        }
        stmt.bindLong(10, entity.getMainBgColor());

        String bottomImagePath = entity.getBottomImagePath();
        if (bottomImagePath != null) {
            stmt.bindString(11, bottomImagePath);
        }
        stmt.bindLong(12, entity.getBottomBgColor());

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(13, savePath);
        }
        // Booleans are stored as integers: true binds 1, false binds 0.
        stmt.bindLong(14, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(15, entity.getMainShadeImage());
        stmt.bindLong(16, entity.getStatusBarShadeImage());
        stmt.bindLong(17, entity.getStatusColor());
    }

    /**
     * Uses the same indexes as the overload above, ordinal plus one; for example, StatusColor at
     * ordinal 16 binds to parameter 17.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getMarginTop());
        stmt.bindLong(5, entity.getCorner());
        stmt.bindLong(6, entity.getMainWidth());
        stmt.bindLong(7, entity.getMainHeight());
        stmt.bindLong(8, entity.getBottomBlur());

        String mainImagePath = entity.getMainImagePath();
        if (mainImagePath != null) {
            stmt.bindString(9, mainImagePath);
        }
        stmt.bindLong(10, entity.getMainBgColor());

        String bottomImagePath = entity.getBottomImagePath();
        if (bottomImagePath != null) {
            stmt.bindString(11, bottomImagePath);
        }
        stmt.bindLong(12, entity.getBottomBgColor());

        String savePath = entity.getSavePath();
        if (savePath != null) {
            stmt.bindString(13, savePath);
        }
        stmt.bindLong(14, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(15, entity.getMainShadeImage());
        stmt.bindLong(16, entity.getStatusBarShadeImage());
        stmt.bindLong(17, entity.getStatusColor());
    }

    /**
     * Reads only the key column, which sits at offset because the entity's columns may start later
     * in a joined cursor. Returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TempBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the TempBean constructor's parameter order, and offset shifts every
        // column; with offset 3, time is read from column 4. Only the object-typed fields check
        // isNull. The int columns are read directly because they are NOT NULL.
        TempBean entity = new TempBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3), // marginTop
                cursor.getInt(offset + 4), // corner
                cursor.getInt(offset + 5), // mainWidth
                cursor.getInt(offset + 6), // mainHeight
                cursor.getInt(offset + 7), // bottomBlur
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mainImagePath
                cursor.getInt(offset + 9), // mainBgColor
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bottomImagePath
                cursor.getInt(offset + 11), // bottomBgColor
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // savePath
                cursor.getShort(offset + 13) != 0, // isChecked
                cursor.getInt(offset + 14), // mainShadeImage
                cursor.getInt(offset + 15), // statusBarShadeImage
                cursor.getInt(offset + 16) // statusColor
        );
        return entity;
    }

    /**
     * Refills an existing instance instead of creating one, using the same column positions as the
     * constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, TempBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMarginTop(cursor.getInt(offset + 3));
        entity.setCorner(cursor.getInt(offset + 4));
        entity.setMainWidth(cursor.getInt(offset + 5));
        entity.setMainHeight(cursor.getInt(offset + 6));
        entity.setBottomBlur(cursor.getInt(offset + 7));
        entity.setMainImagePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMainBgColor(cursor.getInt(offset + 9));
        entity.setBottomImagePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBottomBgColor(cursor.getInt(offset + 11));
        entity.setSavePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value reads as true.
        entity.setIsChecked(cursor.getShort(offset + 13) != 0);
        entity.setMainShadeImage(cursor.getInt(offset + 14));
        entity.setStatusBarShadeImage(cursor.getInt(offset + 15));
        entity.setStatusColor(cursor.getInt(offset + 16));
    }

    /**
     * After an insert, copies SQLite's row id into the entity so that hasKey becomes true for it.
     */
    @Override
    protected final Long updateKeyAfterInsert(TempBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns a null key for a null entity instead of throwing.
     */
    @Override
    public Long getKey(TempBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempBean entity) {
        // False for a TempBean that was never inserted, since its id is still null. Unlike getKey,
        // a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
