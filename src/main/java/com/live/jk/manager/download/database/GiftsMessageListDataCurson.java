/*
 * Stores and reads gift records (id, name, logo, svga, coin) in a local SQLite table named
 * "gifts". One writable database handle, opened in the constructor, is shared by every method.
 * insertGift upserts each incoming item by first looking it up with selectGift(String) and then
 * either updating or inserting. The lookups by id or by name return a single bean, the no-argument
 * selectGift returns every row, and updateGift only rewrites rows whose ids already exist.
 */
package com.live.jk.manager.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.live.jk.home.entity.SystemGiftListBean;

import java.util.ArrayList;
import java.util.List;

public class GiftsMessageListDataCurson {

    /**
     * Opened once per instance and kept for its lifetime; no method here closes it.
     */
    private final SQLiteDatabase database;

    public GiftsMessageListDataCurson(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }



    /**
     * A null or empty list does nothing. Each item costs one query plus one write, so a list of 10
     * gifts runs 20 statements.
     */
    public void insertGift(List<SystemGiftListBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SystemGiftListBean.ListBean bean = selectGift(String.valueOf(list.get(i).getId()));
                // selectGift never returns null, so the id comparison alone chooses between update
                // and insert. When no row matches, the bean keeps the default values of a freshly
                // constructed ListBean.
                if (bean != null && bean.getId() == list.get(i).getId()) {
                    ContentValues values = new ContentValues();
                    values.put("name", list.get(i).getName());
                    values.put("logo", list.get(i).getLogo());
                    values.put("svga", list.get(i).getSvga());
                    values.put("coin", list.get(i).getCoin());
                    // The id is left out of the values here because the row is already matched by
                    // id.
                    database.update("gifts", values, "id=?", new String[]{String.valueOf(bean.getId())});
                } else {
                    ContentValues values = new ContentValues();
                    values.put("id", Integer.valueOf(list.get(i).getId()));
                    values.put("name", list.get(i).getName());
                    values.put("logo", list.get(i).getLogo());
                    values.put("svga", list.get(i).getSvga());
                    values.put("coin", list.get(i).getCoin());
                    database.insert("gifts", null, values);
                }
            }
        }
    }

    /**
     * Matches by id through a bound parameter. If several rows match, each pass of the loop
     * overwrites the bean, so the last row read wins.
     */
    public SystemGiftListBean.ListBean selectGift(String id) {
        String sql = "select * from gifts where id=?";
        Cursor cursor;
        cursor = database.rawQuery(sql, new String[]{id});
        SystemGiftListBean.ListBean bean = new SystemGiftListBean.ListBean();
        while (cursor.moveToNext()) {
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
            bean.setSvga(cursor.getString(cursor.getColumnIndex("svga")));
            bean.setCoin(cursor.getString(cursor.getColumnIndex("coin")));
        }
        cursor.close();
        return bean;
    }

    /**
     * Uses the same fill loop as the id lookup. With no match it returns an unfilled bean rather
     * than null.
     */
    public SystemGiftListBean.ListBean selectGiftName(String name) {
        Cursor cursor;
        cursor = database.query("gifts", new String[]{"id", "name", "logo", "svga", "coin"}, "name=?", new String[]{name}, null, null, null);
        SystemGiftListBean.ListBean bean = new SystemGiftListBean.ListBean();
        while (cursor.moveToNext()) {
            bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
            bean.setSvga(cursor.getString(cursor.getColumnIndex("svga")));
            bean.setCoin(cursor.getString(cursor.getColumnIndex("coin")));
        }
        cursor.close();
        return bean;
    }


    /**
     * Reads every row with no ordering clause. An empty table makes moveToFirst false, so an empty
     * list is returned.
     */
    public List<SystemGiftListBean.ListBean> selectGift() {
        Cursor cursor;
        cursor = database.query("gifts", new String[]{"id", "name", "logo", "svga", "coin"}, null, null, null, null, null);
        List<SystemGiftListBean.ListBean> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                SystemGiftListBean.ListBean bean = new SystemGiftListBean.ListBean();
                bean.setId(cursor.getInt(cursor.getColumnIndex("id")));
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setLogo(cursor.getString(cursor.getColumnIndex("logo")));
                bean.setSvga(cursor.getString(cursor.getColumnIndex("svga")));
                bean.setCoin(cursor.getString(cursor.getColumnIndex("coin")));
                list.add(bean);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


    /**
     * Items whose id has no row update zero rows and are not inserted. Putting the id back into
     * the values rewrites it with the same value.
     */
    public void updateGift(List<SystemGiftListBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("id", Integer.valueOf(list.get(i).getId()));
                values.put("name", list.get(i).getName());
                values.put("logo", list.get(i).getLogo());
                values.put("svga", list.get(i).getSvga());
                values.put("coin", list.get(i).getCoin());
                database.update("gifts", values, "id=?", new String[]{String.valueOf(list.get(i).getId())});
            }
        }
    }
}
