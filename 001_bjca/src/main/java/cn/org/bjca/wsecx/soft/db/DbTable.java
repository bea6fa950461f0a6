/*
 * Runs SQL against one table in a named SQLite database reached through DbOpenHelper. open must be
 * called before any other method, since it sets the writable database handle the rest use. Table
 * names are double-quoted with inner quotes doubled, and the create template's placeholder name is
 * replaced by the quoted name.
 */
package cn.org.bjca.wsecx.soft.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

class DbTable {
    protected String dbName = "BJCADB";
    private String tableName = null;

    /**
     * Each table holds an autoincrement _id, a free-text type and a non-null record blob.
     */
    protected String createSql = "create table titles (_id integer primary key autoincrement,type text,record blob" +
            " not " + "null);";

    private final Context context;

    private DbOpenHelper dbHelper;
    private SQLiteDatabase db;

    public DbTable(Context ctx, String dbName, String tableName) {
        this.context = ctx;
        this.dbName = dbName;
        dbHelper = new DbOpenHelper(context, dbName);
        this.tableName = tableName;
    }

    public DbTable open(boolean createTable) throws SQLException {
        db = dbHelper.getWritableDatabase();
        if (createTable) {
            if (tableName == null || tableName.equals("")) {
                return this;
            }
            // Existing names are compared ignoring case, so a table already listed is not created
            // again.
            List<String> tables = listTables("BJCA");
            boolean contains = false;
            for (int i = 0; i < tables.size(); i++) {
                if (tables.get(i).equalsIgnoreCase(tableName)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                db.execSQL(createSql.replace("titles", quoteIdentifier(tableName)));
            }
        }

        return this;
    }

    public void close() {
        if (db.isOpen()) {
            db.close();
        }
    }

    /**
     * Column values come straight from the entry; SQLite returns -1 instead of a row id when the
     * insert fails.
     */
    public long insert(CertEntry values) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("type", values.getType());
        initialValues.put("record", values.getRecord());


        return db.insert(quoteIdentifier(tableName), null, initialValues);
    }

    /**
     * For example, a"b becomes "a""b", so the whole name stays one SQL identifier whatever it
     * contains.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }


    /**
     * Returns the names from sqlite_master that start with BJCA, in name order.
     */
    public List<String> listTables(String contain) {
        Cursor c =
                db.rawQuery("select name from sqlite_master where type='table' order by name", null);
        List<String> headName = new ArrayList<String>();
        while (c.moveToNext()) {
            String tabName = c.getString(0);
            if (tabName.startsWith("BJCA")) {
                headName.add(tabName);
            }
        }
        if (!c.isClosed())
            c.close();

        return headName;
    }

    public boolean dropTable(String name) {
        String sql = "DROP TABLE " + quoteIdentifier(name);
        db.execSQL(sql);

        return true;
    }

    public boolean deleteById(long rowId) {

        // The numeric id is concatenated into the where clause; true means at least one row was
        // removed.
        int i = db.delete(quoteIdentifier(tableName), "_id=" + rowId, null);

        if (i > 0) {
            return true;
        }
        return false;
    }

    public Cursor queryAll() {
        return db.query(quoteIdentifier(tableName), new String[]{"_id", "type", "record"}, null, null,
                null, null, null);
    }

    public Cursor queryById(long rowId) throws SQLException {
        Cursor mCursor =
                db.query(true, quoteIdentifier(tableName), new String[]{"_id", "type", "record"}, "_id=" + rowId
                                , null,
                        null, null, null, null);
        // Moves the cursor to its first row, if there is one; the caller owns the cursor and must
        // close it.
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public Cursor queryByType(String type) throws SQLException {
        Cursor mCursor =
                db.query(true, quoteIdentifier(tableName), new String[]{"_id", "type", "record"}, "type=?",
                        new String[]{type}, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    public boolean updateById(long rowId, CertEntry values) {
        ContentValues args = new ContentValues();

        args.put("type", values.getType());
        args.put("record", values.getRecord());
        // Overwrites both the type and the record of the row; false when no row has this id.
        int i = db.update(quoteIdentifier(tableName), args, "_id=" + rowId, null);

        if (i > 0) {
            return true;
        }
        return false;
    }
}
