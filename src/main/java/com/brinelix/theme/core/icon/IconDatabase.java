package com.brinelix.theme.core.icon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinelix.theme.fragment.adapters.IconEntry;

import java.util.ArrayList;

/**
 * One table of icons whose columns carry the search suggestion names, so its rows go straight to
 * the SearchView: suggest_text_1 is the shown name, suggest_icon_1 and suggest_intent_data_id the
 * drawable id.
 */
public final class IconDatabase extends SQLiteOpenHelper {

    static final String TABLE = "icons";
    static final String[] COLUMNS = {"_id", "suggest_text_1", "suggest_icon_1",
            "suggest_intent_data_id"};

    /**
     * The helper queryIcon reads; every new IconDatabase takes its place.
     */
    private static IconDatabase instance;

    public IconDatabase(Context context) {
        super(context.getApplicationContext(), "icons.db", null, 1);
        instance = this;
    }

    public static IconDatabase getInstance(Context context) {
        if (instance == null) {
            new IconDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, suggest_text_1 TEXT, "
                + "suggest_icon_1 INTEGER, suggest_intent_data_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Replaces every row with the given icons, in one transaction.
     */
    void rebuild(ArrayList<IconEntry> icons) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            ContentValues values = new ContentValues();
            for (IconEntry icon : icons) {
                values.put("suggest_text_1", icon.name);
                values.put("suggest_icon_1", icon.resId);
                values.put("suggest_intent_data_id", icon.resId);
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The rows whose name matches the LIKE pattern, ordered by name.
     */
    public Cursor search(String pattern) {
        return getReadableDatabase().query(TABLE, COLUMNS, "suggest_text_1 LIKE ?",
                new String[]{pattern}, null, null, "suggest_text_1");
    }

    /**
     * The row of the icon with this drawable id, already on that row; null when there is none.
     */
    public static Cursor queryIcon(int resId) {
        Cursor c = instance.getReadableDatabase().query(TABLE, COLUMNS, "suggest_icon_1 = ?",
                new String[]{String.valueOf(resId)}, null, null, null, "1");
        if (!c.moveToFirst()) {
            c.close();
            return null;
        }
        return c;
    }
}
