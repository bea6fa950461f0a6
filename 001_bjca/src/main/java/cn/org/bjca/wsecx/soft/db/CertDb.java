/*
 * Wraps one table of the shared BJCADB SQLite database, which holds certificate records each with
 * a row id, a type string and a record blob. A constructor opens the database through a DbTable.
 * The query methods copy cursor rows into CertEntry objects and close each cursor before
 * returning. Callers close the instance when done, except after listTables, which closes it
 * itself.
 */
package cn.org.bjca.wsecx.soft.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertDb {
    private DbTable helper;

    /**
     * 初始化默认证书数据库
     */
    public CertDb(String tableName, Context context, boolean create) {
        // With create true, open makes the table when it is not already listed.
        helper = new DbTable(context, "BJCADB", tableName);
        helper.open(create);
    }

    /**
     * 获取默认证书数据库(仅用来查询使用)
     */
    public CertDb(Context context) {
        // A null table name makes open skip table creation, so this instance serves database-wide
        // work such as listing tables.
        helper = new DbTable(context, "BJCADB", null);
        helper.open(false);
    }

    @SuppressLint("UseSparseArrays")
    public Map<Integer, CertEntry> queryAll() {
        Cursor cur = helper.queryAll();
        Map<Integer, CertEntry> map = new HashMap<Integer, CertEntry>();
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            int rowId = cur.getInt(cur.getColumnIndex("_id"));
            byte[] bytes = cur.getBlob(cur.getColumnIndex("record"));
            String type = cur.getString(cur.getColumnIndex("type"));
            CertEntry item = new CertEntry(rowId, type, bytes);
            map.put(rowId, item);
            cur.moveToNext();
        }
        if (!cur.isClosed())
            cur.close();
        return map;
    }

    public boolean dropTable(String name) {
        return helper.dropTable(name);
    }

    public boolean deleteById(Integer rowId) {
        return helper.deleteById(rowId);
    }

    public CertEntry getById(int id) {
        CertEntry entry = null;
        Cursor cur = helper.queryById(id);
        // Only the first matching row is used; null is returned when no row has this id.
        if (cur.moveToFirst()) {
            byte[] record = cur.getBlob(cur.getColumnIndex("record"));
            String type = cur.getString(cur.getColumnIndex("type"));
            entry = new CertEntry(id, type, record);
        }
        if (!cur.isClosed())
            cur.close();
        return entry;
    }

    public CertEntry getByType(String type) {
        CertEntry entry = null;
        Cursor cur = helper.queryByType(type);
        // If several rows share this type, the first row returned is the one used.
        if (cur.moveToFirst()) {
            byte[] record = cur.getBlob(cur.getColumnIndex("record"));
            int rowId = cur.getInt(cur.getColumnIndex("_id"));
            entry = new CertEntry(rowId, type, record);
        }
        if (!cur.isClosed())
            cur.close();

        return entry;
    }

    /**
     * 列出所有以BJCA开头的表，并关闭数据库
     */
    public List<String> listTables() {
        List<String> tableNames = helper.listTables("BJCA");
        helper.close();
        return tableNames;
    }

    public void close() {
        helper.close();
    }

    public boolean updateEntry(int rowId, CertEntry otherEntry) {
        if (otherEntry == null) {
            return false;
        } else {
            return helper.updateById(rowId, otherEntry);
        }
    }

    public long insertEntry(CertEntry certEntry) {
        if (certEntry == null) {
            return helper.insert(null);
        } else {
            return helper.insert(certEntry);
        }
    }
}
