/*
 * Stores emoticon sets in SQLite and reads them back. onCreate makes two tables: one row per set,
 * and one row per emoticon, linked to its set by the set's name. insertEmoticonSet replaces a
 * whole set inside one transaction. queryAllEmoticonSets walks the set rows in id order and fills
 * each set from queryEmoticons on the same open database. Every read and write opens the database
 * on demand, and cleanup closes it again.
 */
package com.calnelin.keyboard.emoticon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calnelin.keyboard.emoticon.EmoticonBean;
import com.calnelin.keyboard.emoticon.EmoticonSetBean;

import java.util.ArrayList;

/**
 * Keeps the emoticon sets in SQLite: one row per set, one row per emoticon naming its set. Rows
 * come back in the order they were inserted.
 */
public class EmoticonDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "emoticon.db";
    private static final int DB_VERSION = 1;

    private static final String TABLE_SET = "emoticon_set";
    private static final String TABLE_EMOTICON = "emoticon";

    private static final String COL_ID = "_id";
    private static final String COL_NAME = "name";
    private static final String COL_ICON_URI = "icon_uri";
    private static final String COL_SHOW_DEL_BTN = "show_del_btn";
    private static final String COL_SET_NAME = "set_name";
    private static final String COL_EVENT_TYPE = "event_type";
    private static final String COL_TAG = "tag";
    private static final String COL_CONTENT = "content";

    public EmoticonDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name lets only one row per set name exist.
        db.execSQL("CREATE TABLE " + TABLE_SET + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_NAME + " TEXT UNIQUE, " + COL_ICON_URI + " TEXT, " + COL_SHOW_DEL_BTN + " INTEGER)");
        // Emoticon rows point to their set by name, not by the set's _id, so they stay valid when
        // a replaced set gets a new _id.
        db.execSQL("CREATE TABLE " + TABLE_EMOTICON + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_SET_NAME + " TEXT, " + COL_EVENT_TYPE + " INTEGER, " + COL_ICON_URI + " TEXT, "
                + COL_TAG + " TEXT, " + COL_CONTENT + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a set with its emoticons in one transaction. A set stored before under the same name
     * is replaced.
     */
    public void insertEmoticonSet(EmoticonSetBean setBean) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            String[] setName = {setBean.getName()};
            // The old emoticons and set row are deleted first. Without this, the UNIQUE name would
            // make the set insert fail, and the old emoticon rows would mix with the new ones.
            db.delete(TABLE_EMOTICON, COL_SET_NAME + " = ?", setName);
            db.delete(TABLE_SET, COL_NAME + " = ?", setName);

            ContentValues set = new ContentValues();
            set.put(COL_NAME, setBean.getName());
            set.put(COL_ICON_URI, setBean.getIconUri());
            // The boolean is stored as 1 or 0. Reading compares with 1, so any other stored value
            // reads as false.
            set.put(COL_SHOW_DEL_BTN, setBean.isShowDelBtn() ? 1 : 0);
            db.insert(TABLE_SET, null, set);

            // A set with a null list is stored with no emoticon rows and comes back with an empty
            // list.
            if (setBean.getEmoticonList() != null) {
                for (EmoticonBean bean : setBean.getEmoticonList()) {
                    ContentValues values = new ContentValues();
                    values.put(COL_SET_NAME, setBean.getName());
                    values.put(COL_EVENT_TYPE, bean.getEventType());
                    values.put(COL_ICON_URI, bean.getIconUri());
                    values.put(COL_TAG, bean.getTag());
                    values.put(COL_CONTENT, bean.getContent());
                    db.insert(TABLE_EMOTICON, null, values);
                }
            }
            // Without this mark, endTransaction rolls back everything done here, deletes included,
            // so a failure part way leaves the earlier set untouched.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Every stored set with its emoticons. */
    public ArrayList<EmoticonSetBean> queryAllEmoticonSets() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<EmoticonSetBean> sets = new ArrayList<>();
        // Sorting by the AUTOINCREMENT _id returns sets in insertion order.
        Cursor cursor = db.query(TABLE_SET, null, null, null, null, null, COL_ID);
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME));
                // Each set's emoticons are read with a separate query while the set cursor is
                // still open.
                sets.add(new EmoticonSetBean(name,
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ICON_URI)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(COL_SHOW_DEL_BTN)) == 1,
                        queryEmoticons(db, name)));
            }
        } finally {
            cursor.close();
        }
        return sets;
    }

    /**
     * Returns the emoticons of one set in insertion order. An unknown name gives an empty list.
     */
    private ArrayList<EmoticonBean> queryEmoticons(SQLiteDatabase db, String setName) {
        ArrayList<EmoticonBean> beans = new ArrayList<>();
        Cursor cursor = db.query(TABLE_EMOTICON, null, COL_SET_NAME + " = ?", new String[]{setName},
                null, null, COL_ID);
        try {
            while (cursor.moveToNext()) {
                beans.add(new EmoticonBean(cursor.getLong(cursor.getColumnIndexOrThrow(COL_EVENT_TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ICON_URI)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_TAG)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_CONTENT))));
            }
        } finally {
            cursor.close();
        }
        return beans;
    }

    /** Closes the database; the next query opens it again. */
    public void cleanup() {
        close();
    }
}
