/*
 * Runs one ContentResolver query whose URI, projection, selection, arguments and sort order come
 * from the subclass hooks, then turns each cursor row into a T through parse. Subclasses supply
 * only those six hooks, and queryImages drives them in a single pass, returning items in the
 * cursor's row order.
 */
package com.norrovio.lib_gallery.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 基础扫描器
 */
public abstract class BaseImageScanner<T> {
    private Context mContext;

    public BaseImageScanner(Context context) {
        mContext = context;
    }

    /**
     * 扫描时要查询的Uri
     * @return
     */
    protected abstract Uri getScanUri();

    /**
     * 指定要查询的字段列表
     * @return
     */
    protected abstract String[] getProjection();

    /**
     * 指定查询时的过滤条件
     * @return
     */
    protected abstract String getSelection();

    /**
     * 指定查询时过滤条件的参数
     * @return
     */
    protected abstract String[] getSelectionArgs();

    /**
     * 查询结果的列表要按照什么顺序排列
     * @return
     */
    protected abstract String getOrder();

    /**
     * 将查到的源数据转换成需要的数据类型并返回
     * @param cursor
     * @return
     */
    protected abstract T parse(Cursor cursor);

    /**
     * 执行查询
     */
    public ArrayList<T> queryImages() {
        ArrayList<T> result = new ArrayList<>();
        // A null cursor from the resolver yields an empty list instead of an exception.
        Cursor cursor = mContext.getContentResolver().query(getScanUri(), getProjection(), getSelection(), getSelectionArgs(), getOrder());
        if (cursor != null) {
            // parse receives the cursor already positioned on the current row, and moveToNext
            // alone advances it, so moving the cursor inside parse would skip or repeat rows.
            while (cursor.moveToNext()) {
                result.add(parse(cursor));
            }
            cursor.close();
        }
        return result;
    }
}
