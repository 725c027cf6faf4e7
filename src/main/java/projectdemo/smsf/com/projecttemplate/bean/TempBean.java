/*
 * Holds one saved template record: integer settings, image paths, a save path, a creation time and
 * a checked flag. TempBeanDao maps each field to one column of the TEMP_BEAN table. It writes each
 * field through the getters and reads it back through the full constructor or the setters. Adding
 * or moving a field therefore means changing, together, the constructor, the Properties list,
 * createTable, both bindValues overloads and both readEntity methods. DBUtils stamps the time on
 * insert and uses it to pick the newest checked record.
 */
package projectdemo.smsf.com.projecttemplate.bean;

import java.io.Serializable;

public class TempBean implements Serializable {
    /**
     * Fixes the version of the serialized form; changing it makes Java deserialization reject
     * instances written with the old value.
     */
    private static final long serialVersionUID = -1639930314386188494L;

    /**
     * Boxed so it can be null for a record not yet inserted. TempBeanDao then leaves the key
     * parameter unbound, SQLite assigns the row id, and updateKeyAfterInsert writes it back here.
     */
    private Long id;
    /**
     * Milliseconds since the epoch, set by DBUtils.insertTempBean just before insert.
     * DBUtils.getcheckedTempBean sorts on it, newest first.
     */
    private long time;
    /**
     * This and the other String fields may be null; they are stored as SQL NULL and read back as
     * null.
     */
    private String name;
    private int marginTop;
    private int corner;
    private int mainWidth;
    private int mainHeight;
    private int bottomBlur;
    private String mainImagePath;
    private int mainBgColor;

    private String bottomImagePath;
    private int bottomBgColor;
    private String savePath;

    /**
     * Stored as 1 or 0 in IS_CHECKED. Two accessor pairs share this field: isChecked/setChecked
     * and getIsChecked/setIsChecked. TempBeanDao uses the second pair, and both pairs always see
     * the same value.
     */
    private boolean isChecked = false;

    private int mainShadeImage;
    private int statusBarShadeImage;
    private int statusColor;

    /**
     * Leaves id and every String null, every number zero and isChecked false.
     */
    public TempBean() {
    }

    /**
     * Parameter order matches the column order of TEMP_BEAN, which TempBeanDao.readEntity relies
     * on when it passes cursor columns 0 to 16 by position. Reordering parameters would silently
     * swap values of the same type, such as marginTop and corner.
     */
    public TempBean(Long id, long time, String name, int marginTop, int corner,
            int mainWidth, int mainHeight, int bottomBlur, String mainImagePath,
            int mainBgColor, String bottomImagePath, int bottomBgColor,
            String savePath, boolean isChecked, int mainShadeImage,
            int statusBarShadeImage, int statusColor) {
        this.id = id;
        this.time = time;
        this.name = name;
        this.marginTop = marginTop;
        this.corner = corner;
        this.mainWidth = mainWidth;
        this.mainHeight = mainHeight;
        this.bottomBlur = bottomBlur;
        this.mainImagePath = mainImagePath;
        this.mainBgColor = mainBgColor;
        this.bottomImagePath = bottomImagePath;
        this.bottomBgColor = bottomBgColor;
        this.savePath = savePath;
        this.isChecked = isChecked;
        this.mainShadeImage = mainShadeImage;
        this.statusBarShadeImage = statusBarShadeImage;
        this.statusColor = statusColor;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getMainWidth() {
        return mainWidth;
    }

    public void setMainWidth(int mainWidth) {
        this.mainWidth = mainWidth;
    }

    public int getMainHeight() {
        return mainHeight;
    }

    public void setMainHeight(int mainHeight) {
        this.mainHeight = mainHeight;
    }

    public int getBottomBlur() {
        return bottomBlur;
    }

    public void setBottomBlur(int bottomBlur) {
        this.bottomBlur = bottomBlur;
    }

    public String getMainImagePath() {
        return mainImagePath;
    }

    public void setMainImagePath(String mainImagePath) {
        this.mainImagePath = mainImagePath;
    }

    public int getMainBgColor() {
        return mainBgColor;
    }

    public void setMainBgColor(int mainBgColor) {
        this.mainBgColor = mainBgColor;
    }

    public String getBottomImagePath() {
        return bottomImagePath;
    }

    public void setBottomImagePath(String bottomImagePath) {
        this.bottomImagePath = bottomImagePath;
    }

    public int getBottomBgColor() {
        return bottomBgColor;
    }

    public void setBottomBgColor(int bottomBgColor) {
        this.bottomBgColor = bottomBgColor;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getMainShadeImage() {
        return mainShadeImage;
    }

    public void setMainShadeImage(int mainShadeImage) {
        this.mainShadeImage = mainShadeImage;
    }

    public int getStatusBarShadeImage() {
        return statusBarShadeImage;
    }

    public void setStatusBarShadeImage(int statusBarShadeImage) {
        this.statusBarShadeImage = statusBarShadeImage;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    @Override
    public String toString() {
        // Lists every field and puts the strings in quotes; a null string prints as 'null' inside
        // the quotes.
        return "TempBean{" +
                "id=" + id +
                ", time=" + time +
                ", name='" + name + '\'' +
                ", marginTop=" + marginTop +
                ", corner=" + corner +
                ", mainWidth=" + mainWidth +
                ", mainHeight=" + mainHeight +
                ", bottomBlur=" + bottomBlur +
                ", mainImagePath='" + mainImagePath + '\'' +
                ", mainBgColor=" + mainBgColor +
                ", bottomImagePath='" + bottomImagePath + '\'' +
                ", bottomBgColor=" + bottomBgColor +
                ", savePath='" + savePath + '\'' +
                ", isChecked=" + isChecked +
                ", mainShadeImage=" + mainShadeImage +
                ", statusBarShadeImage=" + statusBarShadeImage +
                ", statusColor=" + statusColor +
                '}';
    }

    /**
     * Same value as isChecked(). TempBeanDao calls this pair when it binds and reads the flag.
     */
    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
