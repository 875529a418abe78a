package com.allen.contact.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the saved contacts: table contact, one row per contact and phone number, the
 * columns in the order ContactDAO reads them.
 */
public class ContactDBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "contact.db";
    private static final int DB_VERSION = 1;

    public ContactDBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contact (contact_id INTEGER, phone_number TEXT, display_name TEXT, "
                + "PRIMARY KEY (contact_id, phone_number))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS contact");
        onCreate(db);
    }
}
