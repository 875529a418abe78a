/*
 * Stores and reads Contact records in the SQLite table "contact" through one shared instance.
 * Callers take the instance from getInstance, then call init with a Context before any other
 * method; otherwise those methods throw. replaceContacts writes a batch in one transaction,
 * queryAll reads every row back into Contact objects, and deleteAll empties the table.
 */
package com.allen.contact.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.allen.contact.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDAO {
    private boolean inited;
    private ContactDBOpenHelper openHelper;
    private static ContactDAO instance;

    public void init(Context context) {
        inited = true;
        // Using the application context lets the helper outlive whatever Activity or Service
        // passed in the context.
        openHelper = new ContactDBOpenHelper(context.getApplicationContext());
    }

    public static ContactDAO getInstance() {
        if (instance == null) {
            synchronized (ContactDAO.class) {
                if (instance == null) {
                    instance = new ContactDAO();
                }
            }
        }
        return instance;
    }

    public int replaceContacts(List<Contact> contacts) {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Contact contact : contacts) {
                // replace inserts the row or overwrites a conflicting one, and returns the new row
                // id, or -1 on failure. So only ids above zero are counted: three contacts written
                // give 3, and an empty list gives 0.
                long result = db.replace(getTableName(), null, getContentValues(contact));
                if (result > 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // the batch is rolled back, so no row was written
            Log.e("contact", "" + e);
            count = 0;
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public List<Contact> queryAll() {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Stays null if the query throws or returns no cursor. An empty table yields an empty list
        // instead.
        List<Contact> list = null;
        Cursor cursor = null;
        try {
            cursor = db.query(getTableName(), null, null, null, null, null, null, null);
            if (cursor != null) {
                list = new ArrayList<Contact>();
                while (cursor.moveToNext()) {
                    Contact contact = getContact(cursor);
                    list.add(contact);
                }
            }
        } catch (Exception e) {
            // on failure, whatever was read so far is returned
            Log.e("contact", "" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public int deleteAll() {
        if (!inited) {
            throw new IllegalArgumentException("must init first");
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        // A null where clause removes every row, and the return value is how many were removed.
        return db.delete(getTableName(), null, null);
    }

    private ContentValues getContentValues(Contact contact) {
        ContentValues values = new ContentValues();
        // These keys must match the table's column names exactly, or the replace fails and returns
        // -1.
        values.put("contact_id", contact.contactsId);
        values.put("phone_number", contact.phoneNumber);
        values.put("display_name", contact.displayName);
        return values;
    }

    private Contact getContact(Cursor cursor) {
        Contact contact = new Contact();
        // Columns are read by position because the query passes a null projection. Positions 0–2
        // must follow the table's column order: contact_id, phone_number, display_name.
        contact.contactsId = cursor.getInt(0);
        contact.phoneNumber = cursor.getString(1);
        contact.displayName = cursor.getString(2);
        return contact;
    }

    private String getTableName() {
        return "contact";
    }
}
