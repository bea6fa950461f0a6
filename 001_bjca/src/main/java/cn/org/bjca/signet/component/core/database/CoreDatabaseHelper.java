/*
 * Opens the signet.db SQLite file at schema version 1 through one shared helper and creates the
 * userinfos table when the file is first made. The table has one row per _MSSP_ID, its primary
 * key, and one column for every key in the DAO's allKeySet, so a key added there needs a column
 * here.
 */
package cn.org.bjca.signet.component.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CoreDatabaseHelper extends SQLiteOpenHelper {

    private static CoreDatabaseHelper databaseHelper;

    private static String databaseName = "signet.db";

    private static final int version = 1;

    private CoreDatabaseHelper(Context context) {

        super(context, databaseName, null, version);
    }

    /**
     * Builds the helper on the first call only; later calls return the same helper and ignore
     * their context.
     */
    public synchronized static CoreDatabaseHelper getDatabaseHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new CoreDatabaseHelper(context);
        }
        return databaseHelper;
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is first created, so changes to this
     * column list do not reach a file that already exists.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder createTableSQL = new StringBuilder();
        // The table name is written literally here and must stay equal to
        // DataBaseConsts.TABLE_NAME, which the DAO uses in its queries; certificate and
        // handwriting columns are TEXT, and the rest are VARCHAR.
        createTableSQL.append("CREATE TABLE  IF NOT EXISTS userinfos(")
                .append(DataBaseConsts._MSSP_ID).append(" VARCHAR(128) PRIMARY KEY,")
                .append(DataBaseConsts._TOKEN).append(" VARCHAR(256),")
                .append(DataBaseConsts._RSA_SIGN_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._RSA_AUTH_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._SM2_SIGN_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._SM2_AUTH_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._RANDOM_PIN).append(" VARCHAR(256),")
                .append(DataBaseConsts._RSA_SIGN_CERT).append(" TEXT,")
                .append(DataBaseConsts._RSA_AUTH_CERT).append(" TEXT,")
                .append(DataBaseConsts._SM2_SIGN_CERT).append(" TEXT,")
                .append(DataBaseConsts._SM2_AUTH_CERT).append(" TEXT,")
                .append(DataBaseConsts._HANDWRITE_IMG).append(" TEXT,")
                .append(DataBaseConsts._USER_NAME).append(" VARCHAR(32),")
                .append(DataBaseConsts._ID_CARD_NUM).append(" VARCHAR(32),")
                .append(DataBaseConsts._USER_PHONE).append(" VARCHAR(16),")
                .append(DataBaseConsts._FINGER_IV).append(" VARCHAR(128),")
                .append(DataBaseConsts._FINGER_ENC_RESULT).append(" VARCHAR(128),")
                .append(DataBaseConsts._RSA_OFFLINE_SIGN_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._RSA_OFFLINE_AUTH_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._SM2_OFFLINE_SIGN_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._SM2_OFFLINE_AUTH_RANDOM).append(" VARCHAR(256),")
                .append(DataBaseConsts._RSA_OFFLINE_SIGN_CERT).append(" TEXT,")
                .append(DataBaseConsts._RSA_OFFLINE_AUTH_CERT).append(" TEXT,")
                .append(DataBaseConsts._SM2_OFFLINE_SIGN_CERT).append(" TEXT,")
                .append(DataBaseConsts._SM2_OFFLINE_AUTH_CERT).append(" TEXT)");
        db.execSQL(String.valueOf(createTableSQL));
    }

    /**
     * Called when the version given to the constructor is above the stored one; with the version
     * fixed at 1, it has no steps.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
