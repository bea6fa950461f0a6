/*
 * Stores each user's certificate and private-key records in that user's own BJCACT_-prefixed table
 * of the shared database, one row per key use, with the key use number as the row type. Every
 * method opens a fresh CertDb, does its reads and writes, then closes it, so no connection is held
 * between calls. Records are CertKey blobs encoded and decoded by CertKeyBuild. Saving a
 * certificate or private key alone only updates an existing record, while saveCertKey and
 * replaceCerts also insert.
 */
package cn.org.bjca.wsecx.soft.store;

import android.content.Context;

import cn.org.bjca.wsecx.soft.db.CertDb;
import cn.org.bjca.wsecx.soft.db.CertEntry;
import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.bean.CertKeyBuild;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CertDbStore implements CertStore {
    private Context context;

    public CertDbStore(Context context) {
        this.context = context;
    }

    @Override
    public CertEntry getCertRecord(String userId, int keyUse) throws IOException {
        // The table is opened without being created, and the row is found by the key use in
        // decimal, so keyUse 2 matches the row typed "2".
        String dbTscCertName = toDbName(userId);
        CertDb certDb = new CertDb(dbTscCertName, context, false);
        CertEntry entry = certDb.getByType(keyUse + "");
        certDb.close();
        return entry;
    }

    @Override
    public boolean saveCert(String userId, int keyUse, byte[] cert) throws IOException {
        if (userId == null || userId.trim().length() == 0) {
            return false;
        }
        if (cert == null || cert.length == 0) {
            return false;
        }

        String dbTscName = toDbName(userId);
        // Unlike savePriKey, this opens with create true, so the user's table may be created
        // empty; without a matching row nothing is written and false is returned.
        CertDb certDb = new CertDb(dbTscName, context, true);
        CertEntry entry = certDb.getByType(keyUse + "");
        if (entry != null) {
            // The stored blob is decoded, only its certificate is replaced, and it is re-encoded,
            // so the other fields decoded from the record are written back with it.
            CertKey certKey = CertKeyBuild.getCert((entry.getRecord()));
            certKey.setCert(cert);
            entry.setRecord(CertKeyBuild.getByteCert(certKey));
            certDb.updateEntry(entry.getId(), entry);
        }
        certDb.close();
        return entry != null;
    }

    @Override
    public boolean savePriKey(String userId, int keyUse, byte[] priKey) throws IOException {
        if (userId == null || userId.trim().length() == 0) {
            return false;
        }
        if (priKey == null || priKey.length == 0) {
            return false;
        }

        String dbTscName = toDbName(userId);
        CertDb certDb = new CertDb(dbTscName, context, false);
        CertEntry entry = certDb.getByType(keyUse + "");
        if (entry == null) {
            certDb.close();
            return false;
        } else {
            CertKey certKey = CertKeyBuild.getCert((entry.getRecord()));
            certKey.setPriKey(priKey);
            entry.setRecord(CertKeyBuild.getByteCert(certKey));
            certDb.updateEntry(entry.getId(), entry);
        }
        certDb.close();
        return true;
    }

    /**
     * 统计每个表的记录数
     * @return
     */
    @Override
    public HashMap<String, Integer> countRecords() {
        HashMap<String, Integer> recordMap = new HashMap<String, Integer>();
        CertDb certDb = new CertDb(context);
        // listTables also closes this database-wide instance, so it needs no close of its own
        // here.
        List<String> tables = certDb.listTables();

        CertDb subDb = null;
        int size;
        for (String tableName : tables) {
            // Only per-user tables are counted, and each size is the number of rows in that table.
            if (tableName.startsWith("BJCACT_")) {
                subDb = new CertDb(tableName, context, false);
                size = subDb.queryAll().size();
                // For example, "BJCACT_alice" gives the key "alice" and "BJCACT_a_b" gives "a_b".
                recordMap.put(tableName.substring("BJCACT_".length()), size);
                subDb.close();
                subDb = null;
            }
        }

        return recordMap;
    }

    /**
     * 保存或者更新公钥证书或者私钥证书
     * @param userId
     * @param certKey 公钥证书或者私钥证书数据
     * @return
     * @throws IOException
     */
    @Override
    public boolean saveCertKey(String userId, CertKey certKey) throws IOException {
        if (userId == null || userId.trim().length() == 0) {
            return false;
        }
        if (certKey == null) {
            return false;
        }

        String dbTscCertName = toDbName(userId);
        CertDb certDb = new CertDb(dbTscCertName, context, true);

        // Inserts when the user has no row for this key use yet and otherwise overwrites that
        // row's record, so this method never adds a second row for the same key use.
        CertEntry entry = certDb.getByType(certKey.getKeyUse()+"");
        if (entry == null) {
            byte[] record = CertKeyBuild.getByteCert(certKey);
            certDb.insertEntry(new CertEntry(certKey.getKeyUse() + "", record));
        } else {
            entry.setRecord(CertKeyBuild.getByteCert(certKey));
            certDb.updateEntry(entry.getId(), entry);
        }
        certDb.close();
        return true;
    }

    @Override
    public boolean replaceCerts(String userId, byte[] signCert, byte[] encCert) throws IOException {
        if (userId == null || userId.trim().length() == 0) {
            return false;
        }

        String dbTscCertName = toDbName(userId);
        CertDb certDb = new CertDb(dbTscCertName, context, true);

        // All existing rows are deleted one by one before the new ones go in, so the table ends up
        // holding only the given certificates.
        Map<Integer, CertEntry> entries = certDb.queryAll();
        Set<Integer> keys = entries.keySet();
        for (Integer key : keys) {
            certDb.deleteById(key);
        }

        if (signCert != null) {
            // The key use is read from the blob itself, and the blob is stored as given rather
            // than re-encoded.
            CertKey certKey = CertKeyBuild.getCert((signCert));
            certDb.insertEntry(new CertEntry(certKey.getKeyUse() + "", signCert));
        }
        if (encCert != null) {
            CertKey certKey = CertKeyBuild.getCert((encCert));
            certDb.insertEntry(new CertEntry(certKey.getKeyUse() + "", encCert));
        }
        certDb.close();
        return true;
    }

    private static String toDbName(String userId) {
        return new StringBuilder().append("BJCACT_").append(userId).toString();
    }

    @Override
    public void clearAll() {
        CertDb certDb = new CertDb(context);
        List<String> tables = certDb.listTables();
        CertDb dropDb = null;

        for (String tableName : tables) {
            // Matches BJCACT_ anywhere in the name, whereas removeMatching requires it as the
            // prefix.
            if (tableName.contains("BJCACT_")) {
                dropDb = new CertDb(tableName, context, false);
                dropDb.dropTable(tableName);

                dropDb.close();
                dropDb = null;
            }
        }
    }

    /**
     * 删除可被包含的字符串匹配的表
     * @param contain
     */
    @Override
    public void removeMatching(String contain) {
        CertDb certDb = new CertDb(context);
        List<String> tables = certDb.listTables();
        CertDb dropDb = null;

        for (String tableName : tables) {
            // For example, contain "bob" drops BJCACT_bob and BJCACT_bobby but no table that lacks
            // the BJCACT_ prefix.
            if (tableName.startsWith("BJCACT_") && tableName.indexOf(contain) != -1) {
                dropDb = new CertDb(tableName, context, false);
                dropDb.dropTable(tableName);

                dropDb.close();
                dropDb = null;
            }
        }

    }
}
