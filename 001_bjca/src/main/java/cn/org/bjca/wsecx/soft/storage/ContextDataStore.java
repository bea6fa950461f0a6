/*
 * Stores byte values under string keys in a CertDb named "BJCA_DATA", where each entry's type
 * holds the key and its record holds the value. Every method opens its own CertDb over the saved
 * Context and closes it before returning, so no connection is kept between calls. Lookups,
 * updates, deletes and key listing all read every entry with queryAll and scan the map for
 * matching types, while clear drops the whole table.
 */
package cn.org.bjca.wsecx.soft.storage;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

import cn.org.bjca.wsecx.soft.db.CertDb;
import cn.org.bjca.wsecx.soft.db.CertEntry;

public class ContextDataStore implements KeyValueStore{
	
	private Context context;
	
	public ContextDataStore(Context context) {
		this.context=context;
	}

	@Override
	public byte[] getValue(String key) {
		// Null or blank keys such as "  " are rejected before the database is opened.
		if(key==null || key.trim().length()==0){
			return null;
		}
		CertDb certDb = new CertDb("BJCA_DATA",this.context,true);
		Map<Integer,CertEntry> mCerts = certDb.queryAll();
		Set<Integer> set = mCerts.keySet();
		// Returns the first match in the map's iteration order, so if duplicates exist the map
		// decides which one wins.
		for(Integer i:set){
			CertEntry certEntry = mCerts.get(i);
			if(certEntry.getType().equals(key)){
				byte[] value= certEntry.getRecord();
				// Closed here because this early return skips the close below the loop.
				certDb.close();  //关闭DB数据库连接
				return value;
			}
		}
		certDb.close();
		return null;
	}

	@Override
	public int setValue(String key, byte[] value) {
		if(key==null || key.trim().length()==0){
			return -1;
		}
		CertDb certDb = new CertDb("BJCA_DATA",this.context,true);
		Map<Integer,CertEntry> mCerts = certDb.queryAll();
		Set<Integer> set = mCerts.keySet();
		boolean bIsKeySet=false;
		// The loop does not stop at the first match, so every entry with this key gets the new
		// value.
		for(Integer i:set){
			CertEntry certEntry = mCerts.get(i);
			if(certEntry.getType().equals(key)){
				bIsKeySet=true;
				certEntry.setRecord(value);
				certDb.updateEntry(i, certEntry);  //修改数据库信息
			}
		}  //修改key对应的value值
		if(!bIsKeySet){  //不存在key
			CertEntry certEntry = new CertEntry(key,value);
			certDb.insertEntry(certEntry);  //添加数据库信息
		}
		
		certDb.close();  //关闭DB数据库连接
		// Returns 1 for any key that passes the blank check; -1 comes only from that check.
		return 1;
	}

	@Override
	public int removeValue(String key) {
		// Unlike getValue and setValue, this has no blank-key check, and it returns 1 even when
		// nothing matched.
		CertDb certDb = new CertDb("BJCA_DATA",this.context,true);
		Map<Integer,CertEntry> mCerts = certDb.queryAll();
		Set<Integer> set = mCerts.keySet();
		for(Integer i:set){
			CertEntry certEntry = mCerts.get(i);
			if(certEntry.getType().equals(key)){
				certDb.deleteById(i);  //删除数据库信息
			}
		}
		certDb.close();  //关闭DB数据库连接
		return 1;
	}

	@Override
	public Vector<String> listKeys() {
		Vector<String> vKeys = new Vector<String>();
		CertDb certDb = new CertDb("BJCA_DATA",this.context,true);
		Map<Integer,CertEntry> mCerts = certDb.queryAll();
		Set<Integer> set = mCerts.keySet();
		for(Integer i:set){
			CertEntry certEntry = mCerts.get(i);
			// Keys are not deduplicated, so a key stored in two entries is listed twice.
			vKeys.add(certEntry.getType());
		}
		certDb.close();  //关闭DB数据库连接
		return vKeys;
	}

	@Override
	public void clear() {
		CertDb certDb = new CertDb("BJCA_DATA",this.context,true);
		certDb.dropTable("BJCA_DATA");
		certDb.close();  //关闭DB数据库连接
	}

}
