/*
 * Stores per-user values in the userinfos SQLite table through a single shared instance, with one
 * row per _MSSP_ID and one column per key. Writes and reads go through updateInfo and getInfo.
 * These accept only column names in allKeySet, and values named in encKeySet are encrypted with
 * CalculateUtil on the way in and decrypted on the way out. Every access opens the database
 * through getWritableDatabase and releases it with closeDatabase, a reference count that lets
 * nested calls share one open connection. getUserList combines the rows with the stored app policy
 * to list users whose required certificates are present.
 */
package cn.org.bjca.signet.component.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.mssp.server.protocol.mssg.CertPolicy;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import static cn.org.bjca.signet.component.core.database.DataBaseConsts.*;

public class CoreDataBaseDao {

    /**
     * Number of callers currently holding the database from getWritableDatabase; the connection
     * opens when the count steps from 0 to 1 and closes when it steps back to 0.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    private static CoreDataBaseDao dataBaseDao = null;

    private CoreDatabaseHelper databaseHelper;

    private SQLiteDatabase database;

    /**
     * Keys whose values updateInfo encrypts and getInfo decrypts; empty values are stored and
     * returned unchanged.
     */
    private Set<String> encKeySet;

    /**
     * Column names that updateInfo and getInfo accept; any other infoType makes updateInfo do
     * nothing and getInfo return an empty string.
     */
    private Set<String> allKeySet;

    /**
     * Certificate columns whose update clears the stored fingerprint values; the offline
     * certificate columns are not in it, so updating them leaves those values alone.
     */
    private Set<String> allCertKeySet;

    private Context context;


    /**
     * Fills the three key sets; each is rebuilt only when null or empty, so calling this again
     * keeps sets that already exist.
     */
    private void initSets() {

        if (encKeySet == null || encKeySet.size() == 0) {
            encKeySet = new HashSet<>();
            encKeySet.add(_RSA_SIGN_RANDOM);
            encKeySet.add(_RSA_AUTH_RANDOM);
            encKeySet.add(_SM2_SIGN_RANDOM);
            encKeySet.add(_SM2_AUTH_RANDOM);
            encKeySet.add(_RANDOM_PIN);
            encKeySet.add(_RSA_OFFLINE_SIGN_RANDOM);
            encKeySet.add(_RSA_OFFLINE_AUTH_RANDOM);
            encKeySet.add(_SM2_OFFLINE_SIGN_RANDOM);
            encKeySet.add(_SM2_OFFLINE_AUTH_RANDOM);
            encKeySet.add(_USER_NAME);
            encKeySet.add(_ID_CARD_NUM);
            encKeySet.add(_USER_PHONE);
        }
        if (allCertKeySet == null || allCertKeySet.size() == 0) {
            allCertKeySet = new HashSet<>();
            allCertKeySet.add(_RSA_SIGN_CERT);
            allCertKeySet.add(_RSA_AUTH_CERT);
            allCertKeySet.add(_SM2_SIGN_CERT);
            allCertKeySet.add(_SM2_AUTH_CERT);
        }
        if (allKeySet == null || allKeySet.size() == 0) {
            allKeySet = new HashSet<>();
            allKeySet.add(_MSSP_ID);
            allKeySet.add(_TOKEN);
            allKeySet.add(_RSA_SIGN_RANDOM);
            allKeySet.add(_RSA_AUTH_RANDOM);
            allKeySet.add(_SM2_SIGN_RANDOM);
            allKeySet.add(_SM2_AUTH_RANDOM);
            allKeySet.add(_RSA_OFFLINE_SIGN_RANDOM);
            allKeySet.add(_RSA_OFFLINE_AUTH_RANDOM);
            allKeySet.add(_SM2_OFFLINE_SIGN_RANDOM);
            allKeySet.add(_SM2_OFFLINE_AUTH_RANDOM);
            allKeySet.add(_RANDOM_PIN);
            allKeySet.add(_RSA_SIGN_CERT);
            allKeySet.add(_RSA_AUTH_CERT);
            allKeySet.add(_SM2_SIGN_CERT);
            allKeySet.add(_SM2_AUTH_CERT);
            allKeySet.add(_RSA_OFFLINE_SIGN_CERT);
            allKeySet.add(_RSA_OFFLINE_AUTH_CERT);
            allKeySet.add(_SM2_OFFLINE_SIGN_CERT);
            allKeySet.add(_SM2_OFFLINE_AUTH_CERT);
            allKeySet.add(_HANDWRITE_IMG);
            allKeySet.add(_USER_NAME);
            allKeySet.add(_ID_CARD_NUM);
            allKeySet.add(_USER_PHONE);
            allKeySet.add(_FINGER_IV);
            allKeySet.add(_FINGER_ENC_RESULT);
        }
    }

    private CoreDataBaseDao(Context context){
        databaseHelper= CoreDatabaseHelper.getDatabaseHelper(context);
        this.context=context;
        initSets();
    }

    /**
     * Creates the singleton on the first call with the application context, so later calls ignore
     * their argument and the instance holds no reference to the caller's own component.
     */
    public static synchronized CoreDataBaseDao getDaoInstance(Context context){
        if (dataBaseDao==null) {
            dataBaseDao = new CoreDataBaseDao(context.getApplicationContext());
        }
        return dataBaseDao;
    }


    /**
     * Each call must be paired with one closeDatabase; only the first holder opens the connection,
     * and later holders get the same object. Example: updateInfo opens (count 1), its nested
     * updateInfo opens (2) and closes (1), and the outer finally closes (0), which closes the
     * connection.
     */
    public synchronized SQLiteDatabase getWritableDatabase(){
        if(mOpenCounter.incrementAndGet() == 1) {
            database=databaseHelper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase(){

        if(mOpenCounter.decrementAndGet() == 0) {
            database.close();
        }

    }

    /**
     * Removes the whole row of the id; an empty id does nothing, and any database error is
     * rethrown as SignetApiException with its message.
     */
    public synchronized void delete(String _MSSP_ID) throws SignetApiException {
        if (StringUtil.isEmpty(_MSSP_ID)) {
            return;
        }
        try {
            String sql = "DELETE FROM userinfos WHERE _MSSP_ID=?";
            getWritableDatabase().execSQL(sql, new Object[]{_MSSP_ID});
        }catch (Exception e){
            throw new SignetApiException(e.getMessage());
        }finally {
            closeDatabase();
        }
    }




    /**
     * Creates a row holding only the id, unless the id is empty or already has a stored token.
     */
    public synchronized void insertMsspID(String _MSSP_ID) throws SignetApiException {
        if (StringUtil.isEmpty(_MSSP_ID) || (!StringUtil.isEmpty(getInfo(_MSSP_ID, _TOKEN)))) {
            return;
        }
        try {
            // REPLACE deletes any conflicting row before inserting, which would reset the other
            // columns to NULL; the token check above skips this for rows that already have a
            // token.
            String sql = "REPLACE INTO userinfos ( _MSSP_ID) values(?)";
            getWritableDatabase().execSQL(sql, new Object[]{_MSSP_ID});
        }catch (Exception e){
            throw new SignetApiException(e.getMessage());
        }finally {
            closeDatabase();
        }
    }

    /**
     * Writes one column of an existing row; UPDATE matches nothing when the row is missing, so
     * insertMsspID must run first for a new id.
     */
    public synchronized void updateInfo(String _MSSP_ID,
                           String infoType,
                           String info) throws SignetApiException {
        if ((StringUtil.isEmpty(_MSSP_ID))||(StringUtil.isEmpty(infoType))||(!allKeySet.contains(infoType))) {
            return;
        }
        try {
            if (encKeySet.contains(infoType) && !StringUtil.isEmpty(info)) {
                info= CalculateUtil.signetEncrypt(context,info);
            }

            // infoType is spliced into the SQL as a column name, so the allKeySet check above
            // limits it to known columns; DataBaseConsts._MSSP_ID is qualified because the
            // parameter of the same name shadows the static import.
            String sql = "UPDATE " + DataBaseConsts.TABLE_NAME + " SET " + infoType + " = ?  WHERE " + DataBaseConsts._MSSP_ID + " = ? ";
            Object []bindArgs={info,_MSSP_ID};
            getWritableDatabase().execSQL(sql, bindArgs);

            // a new certificate invalidates the stored fingerprint data
            if (allCertKeySet.contains(infoType)) {
                // Each nested call takes and releases its own reference, so the connection stays
                // open until the outer finally. The fingerprint keys are in neither allCertKeySet
                // nor encKeySet, so the nested calls store the empty string directly and recurse
                // no further.
                if (!StringUtil.isEmpty(_FINGER_ENC_RESULT)) {
                    updateInfo(_MSSP_ID, _FINGER_ENC_RESULT, "");
                }
                if (!StringUtil.isEmpty(_FINGER_IV)) {
                    updateInfo(_MSSP_ID, _FINGER_IV, "");
                }
            }

        }catch (Exception e){
            throw new SignetApiException(e.getMessage());
        }finally {
            closeDatabase();
        }
    }



    /**
     * Reads one column of the row for the id and decrypts keys in encKeySet; returns an empty
     * string for an empty id or key, a key outside allKeySet, or a missing row.
     */
    public String getInfo(String _MSSP_ID,
                          String infoType)throws SignetApiException {
        if ((StringUtil.isEmpty(_MSSP_ID))||(StringUtil.isEmpty(infoType))||(!allKeySet.contains(infoType))) {
            return "";
        }
        String info = "";
        // The cursor is opened before the try, so the finally closes it and releases the database
        // reference whether reading or decryption succeeds or fails.
        Cursor cursor=getWritableDatabase().query(DataBaseConsts.TABLE_NAME, new String[]{infoType},
                DataBaseConsts._MSSP_ID +" =?" ,new String[]{_MSSP_ID}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                info=cursor.getString(cursor.getColumnIndex(infoType));
                if (encKeySet.contains(infoType) && !StringUtil.isEmpty(info)) {
                    info= CalculateUtil.signetDecrypt(context,info);
                }

            }
        }catch (Exception e){
            throw new SignetApiException(e.getMessage());
        }finally {
            cursor.close();
            closeDatabase();
        }
        return info;
    }

    /**
     * Scans every row and compares ids ignoring case, so a stored id "abc" matches a query for
     * "ABC", which a plain WHERE equality in SQLite would not.
     */
    public boolean localHasRecord(String _MSSP_ID) {
        if (StringUtil.isEmpty(_MSSP_ID)) {
            return false;
        }
        boolean isContains = false;
        Cursor cursor=getWritableDatabase().query(DataBaseConsts.TABLE_NAME,null,
                null,null, null, null, null);
        while(cursor.moveToNext()){
            String tempMsspID = cursor.getString(cursor.getColumnIndex(DataBaseConsts._MSSP_ID));
            if(tempMsspID.equalsIgnoreCase(_MSSP_ID)){
                isContains = true;
            }
        }
        cursor.close();
        closeDatabase();
        return isContains;
    }

    /**
     * Maps each id to its decrypted user name, keeping only ids whose certificate columns required
     * by the APP_POLICY stored through ShareStoreUtil are all non-empty.
     */
    public HashMap<String,String> getUserList(Context context) throws SignetApiException {
        HashMap<String,String> userList = new HashMap<>();
        Cursor cursor=getWritableDatabase().query(DataBaseConsts.TABLE_NAME,new String[]{DataBaseConsts._MSSP_ID},
                null, null, null, null, null);
        while(cursor.moveToNext()){
            String _MSSP_ID=cursor.getString(cursor.getColumnIndex(DataBaseConsts._MSSP_ID));
            String appPolicy = ShareStoreUtil.getInfo(context,"APP_POLICY");
            AppPolicy tempPolicy = JsonUtil.json2Object(appPolicy,AppPolicy.class);
            List<CertPolicy> policyList = tempPolicy.getCertPolicys();
            Set<String> certInfoKeys = new LinkedHashSet<>();

            // Maps each cert policy to one column. An algorithm containing SM2 picks the SM2
            // columns; otherwise one containing RSA picks the RSA columns. A sign type of AUTH, in
            // any case, picks the AUTH column, and any other type picks the SIGN column. Example:
            // SM2/SIGN and RSA/AUTH require _SM2_SIGN_CERT and _RSA_AUTH_CERT, and a policy naming
            // neither algorithm adds nothing.
            for(CertPolicy tempPolicyBean:policyList){
                if(tempPolicyBean.getAlgoPolicy().contains("SM2")){
                    if(tempPolicyBean.getSignType().equalsIgnoreCase("AUTH")){
                        certInfoKeys.add(DataBaseConsts._SM2_AUTH_CERT);
                    }
                    else{
                        certInfoKeys.add(DataBaseConsts._SM2_SIGN_CERT);
                    }
                }else if(tempPolicyBean.getAlgoPolicy().contains("RSA")){
                    if(tempPolicyBean.getSignType().equalsIgnoreCase("AUTH")){
                        certInfoKeys.add(DataBaseConsts._RSA_AUTH_CERT);
                    }
                    else{
                        certInfoKeys.add(DataBaseConsts._RSA_SIGN_CERT);
                    }
                }
            }
            // With an empty key set the loop never runs, so the row is listed whatever its
            // certificates hold.
            boolean isCertExsist = true;
            for(String certKey:certInfoKeys){
                // getInfo takes its own database reference, so the count stays above zero and the
                // connection behind the outer cursor remains open.
                if(StringUtil.isEmpty(getInfo(_MSSP_ID,certKey))){
                    isCertExsist = false;
                    break;
                }
            }
            if(isCertExsist){
                userList.put(_MSSP_ID, getInfo(_MSSP_ID,DataBaseConsts._USER_NAME));
            }
        }
        cursor.close();
        closeDatabase();
        return userList;
    }

}
