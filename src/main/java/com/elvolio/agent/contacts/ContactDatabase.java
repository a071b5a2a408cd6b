/*
 * Keeps one account's contacts in an SQLite table named tb_contact, stored in a file named after
 * the username. Most methods fetch a connection from the helper base into the shared db field, run
 * one query or write, and close it again. Every data method is synchronized on the instance, so
 * calls never overlap on that field. saveContact inserts or replaces a row by id, two methods read
 * rows back into Contact objects, updateIsPublicTel changes one column of an existing row, and
 * clearContacts empties the table. onCreate and onUpgrade build and migrate the schema.
 */
package com.elvolio.agent.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.elvolio.agent.pojo.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDatabase extends SqliteHelperBase {

    private SQLiteDatabase db;
    /**
     * Static, so the value is shared by every instance even though the accessors use this. The
     * most recently constructed ContactDatabase sets the account for all of them, and it stays an
     * empty string until one is built.
     */
    static private String currentAccount = "";

    public void setCurrentAccount(String username){
        this.currentAccount = username;
    }
    public String getCurrentAccount(){
        return  this.currentAccount;
    }

    /**
     * The file name is the username joined directly to the suffix, so username u1 opens
     * u1agent.db. Each account therefore gets its own database file.
     */
    public ContactDatabase(Context context,String username) {
        super(context,username + "agent.db");
        setCurrentAccount(username);
        closeDatabase();
    }

    /**
     * Closes only a connection that was opened and is still open, so repeated calls do nothing
     * harmful.
     */
    public void closeDatabase() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This is the current schema, including non_reversible. IF NOT EXISTS lets onUpgrade call
        // this method without failing when the table already exists.
        String sql = "CREATE TABLE IF NOT EXISTS tb_contact " +
                "(id TEXT NOT NULL PRIMARY KEY ," +
                "realname TEXT ," +
                "zone TEXT ," +
                "orders TEXT ," +
                "title TEXT ," +
                "type TEXT ," +
                "avatar TEXT ," +
                "letter TEXT ," +
                "username TEXT ," +
                "non_reversible TEXT ," +
                "nickname TEXT ," +
                "is_public_tel TEXT );";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When newVersion is 3 or more this branch brings the table up to date and returns, so the
        // table-creating branch below runs only for newVersion 2.
        if (newVersion >= 3) {
            if (oldVersion < 2) {
                // A version-1 database has no table, and onCreate builds it with non_reversible
                // already present, so the ALTER below is not needed.
                onCreate(db);
            } else if (oldVersion < 3) {
                // A version-2 table lacks non_reversible. The else-if keeps this ALTER from
                // running when the column already exists, where adding it again would throw.
                db.execSQL("ALTER TABLE tb_contact ADD COLUMN non_reversible TEXT ");
            }
            return;
        }
        if (newVersion >= 2) {
            // The version-2 schema, which has no non_reversible column.
            String sql = "CREATE TABLE IF NOT EXISTS tb_contact " +
                    "(id TEXT NOT NULL PRIMARY KEY ," +
                    "realname TEXT ," +
                    "zone TEXT ," +
                    "orders TEXT ," +
                    "title TEXT ," +
                    "type TEXT ," +
                    "avatar TEXT ," +
                    "letter TEXT ," +
                    "username TEXT ," +
                    "nickname TEXT ," +
                    "is_public_tel TEXT );";
            db.execSQL(sql);

            return;
        }
    }

    /**
     * Returns 0 when the row is written, or -1 when the id is null or the query or write throws.
     */
    public synchronized int saveContact(Contact contact) {

        String id = contact.getId();
        String realname = contact.getRealname();
        String zone = contact.getZone();
        String orders = contact.getOrders();
        String title = contact.getTitle();
        int type = contact.getType();
        String avatar = contact.getAvatar();
        String letter = contact.getLetter();
        String username = contact.getUsername();
        String is_public_tel = contact.getIs_public_tel();
        String nickname = contact.getNickname();
        String non_reversible = contact.getNon_reversible();

        if (id == null) {
            return -1;
        }

        // Agent ids get an agent prefix only once, so id 42 becomes agent42 and agent42 stays
        // agent42. Saving the same agent twice therefore updates one row.
        if (contact.isAgent() && !id.startsWith("agent")) {
            id = "agent" + id;
        }

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("realname", realname);
        values.put("zone", zone);
        values.put("orders", orders);
        values.put("title", title);
        values.put("type", type);
        values.put("avatar", avatar);
        values.put("letter", letter);
        values.put("username", username);
        values.put("is_public_tel", is_public_tel);
        values.put("nickname", nickname);
        values.put("non_reversible", non_reversible);

        Cursor c = null;
        try {
            // A lookup first decides between update and insert, so an existing id is overwritten
            // instead of colliding with the primary key.
            c = db.query("tb_contact", null, "id=? ", new String[]{id}, null, null, null);
            if (c.moveToFirst()) {
                db.update("tb_contact", values, "id=? ", new String[]{id});
            } else {
                db.insert("tb_contact", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                // The connection is closed after every save, and the next call reopens it.
                db.close();
            }
        }
        return 0;
    }

    /**
     * The id is used exactly as passed, with no agent prefix added, so agents must be looked up by
     * their stored prefixed id.
     */
    public synchronized Contact queryContactById(String id) {
        String realname = "";
        String zone = "";
        String orders = "";
        String title = "";
        int type = 0;
        String avatar = "";
        String letter = "";
        String username = "";
        String is_public_tel = "";
        String nickname = "";
        String non_reversible = "";

        // A null id is the only case that returns null.
        if (id == null) {
            return null;
        }

        db = this.getReadableDatabase();
        Cursor c = null;
        try {
            c = db.query("tb_contact", null, "id=? ", new String[]{id}, null, null, null);
            // id is the primary key, so at most one row matches. When none matches, the fields
            // keep their empty-string and zero defaults.
            while (c.moveToNext()) {
                realname = c.getString(c.getColumnIndex("realname"));
                zone = c.getString(c.getColumnIndex("zone"));
                orders = c.getString(c.getColumnIndex("orders"));
                title = c.getString(c.getColumnIndex("title"));
                type = c.getInt(c.getColumnIndex("type"));
                avatar = c.getString(c.getColumnIndex("avatar"));
                letter = c.getString(c.getColumnIndex("letter"));
                username = c.getString(c.getColumnIndex("username"));
                is_public_tel = c.getString(c.getColumnIndex("is_public_tel"));
                nickname = c.getString(c.getColumnIndex("nickname"));
                non_reversible = c.getString(c.getColumnIndex("non_reversible"));
            }
        } catch (Exception e) {
            Log.e("queryContactById", e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
            // Because the return sits in finally, a Contact is returned even after an exception,
            // filled with defaults and whatever fields were read before the failure.
            return new Contact(is_public_tel, username, letter, avatar, type, title, orders,
                    zone, realname, nickname, id, non_reversible);
        }
    }

    public synchronized List<Contact> listContacts() {
        List<Contact> list = new ArrayList<>();
        db = this.getReadableDatabase();
        // Rows are ordered by id as text, so id 10 sorts before id 2.
        Cursor c = db.query("tb_contact", null, null, null, null, null, "id");
        while (c.moveToNext()) {

            String id = c.getString(c.getColumnIndex("id"));
            String realname = c.getString(c.getColumnIndex("realname"));
            String zone = c.getString(c.getColumnIndex("zone"));
            String orders = c.getString(c.getColumnIndex("orders"));
            String title = c.getString(c.getColumnIndex("title"));
            int type = c.getInt(c.getColumnIndex("type"));
            String avatar = c.getString(c.getColumnIndex("avatar"));
            String letter = c.getString(c.getColumnIndex("letter"));
            String username = c.getString(c.getColumnIndex("username"));
            String is_public_tel = c.getString(c.getColumnIndex("is_public_tel"));
            String nickname = c.getString(c.getColumnIndex("nickname"));
            String non_reversible = c.getString(c.getColumnIndex("non_reversible"));

            Contact m = new Contact(is_public_tel, username, letter, avatar, type, title, orders,
                    zone, realname, nickname, id, non_reversible);
            list.add(m);
        }
        // Only the cursor is closed here. The connection stays open in db until another call or
        // closeDatabase closes it.
        c.close();

        return list;
    }

    /**
     * Never inserts a row. Returns 0 only when a row with this id existed and was updated, and -1
     * for a null id, a missing row or an exception.
     */
    public synchronized int updateIsPublicTel(String id, String is_public_tel) {
        if (id == null) {
            return -1;
        }

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_public_tel", is_public_tel);

        Cursor c = null;
        int reta = -1;
        try {
            c = db.query("tb_contact", null, "id=? ", new String[]{id}, null, null, null);
            if (c.moveToFirst()) {
                db.update("tb_contact", values, "id=? ", new String[]{id});
                reta = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return reta;
    }

    /**
     * Deletes every row but keeps the table. An SQLException from the delete is swallowed, and the
     * connection is still closed.
     */
    public synchronized void clearContacts() {
        try {
            db = getWritableDatabase();
            String sql = "DELETE FROM tb_contact;";
            db.execSQL(sql);
        } catch (SQLException e) {
        } finally {
            db.close();
            // Closes the helper's own cached database as well as the db field.
            close();
        }
    }
}
