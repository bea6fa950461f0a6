/*
 * Stores one byte code per authType in a CertDb named "BJCA_LOGININFO", with the entry type set to
 * authType as a decimal string. store inserts a new entry or updates the existing one, getBytes
 * reads it back, and verify and getString are both built on getBytes. clear drops the whole table.
 */
package cn.org.bjca.wsecx.soft.storage;

import android.content.Context;

import cn.org.bjca.wsecx.outter.util.Arrays;
import cn.org.bjca.wsecx.soft.db.CertDb;
import cn.org.bjca.wsecx.soft.db.CertEntry;

public class ContextLoginInfoStore implements LoginInfoStore{

	private Context context;
	
	public ContextLoginInfoStore(Context context) {
		this.context=context;	
	}
	
	@Override
	public boolean verify(byte[] cmpedAuthCode, int authType) {
		byte[] btAuthCode = this.getBytes(authType);
		// With nothing stored for this authType, verification fails whatever bytes are passed in.
		if(btAuthCode==null){
			return false;
		}
		if(Arrays.areEqual(btAuthCode, cmpedAuthCode)){
			return true;
		}
		return false;
	}

	@Override
	public void store(byte[] cmpedAuthCode, int authType) {
		CertDb certDb = new CertDb("BJCA_LOGININFO",this.context,true);	
		// authType 2, for example, is looked up as type "2".
		CertEntry certEntry = certDb.getByType(String.valueOf(authType));
		if(certEntry==null){
			certEntry = new CertEntry(String.valueOf(authType),cmpedAuthCode);
			certDb.insertEntry(certEntry);  //添加数据库信息
		}else{
			certEntry.setRecord(cmpedAuthCode);
			certDb.updateEntry(certEntry.getId(), certEntry);  //修改数据库信息	
		}
		certDb.close();  //关闭DB数据库连接
	}

	@Override
	public void clear() {
		CertDb certDb = new CertDb("BJCA_LOGININFO",this.context,true);	
		certDb.dropTable("BJCA_LOGININFO");
		certDb.close();  //关闭DB数据库连接		
	}
	
	@Override
	public byte[]  getBytes(int authType) {
		CertDb certDb = new CertDb("BJCA_LOGININFO",this.context,true);	
		CertEntry certEntry = certDb.getByType(String.valueOf(authType));
		// The entry is already loaded, so the connection is closed before its record is read.
		certDb.close();  //关闭DB数据库连接	
		if(certEntry==null){
			return null;
		}else{
			byte[] btAuthCode = certEntry.getRecord();
			return btAuthCode;
		}
	}

	@Override
	public String getString(int authType) {
		byte[] btAuthCode;
		String s = null;
		if((btAuthCode=getBytes(authType))!=null){
			// The bytes are decoded with the platform default charset.
			s = new String(btAuthCode);
		}
		return s;
	}

}
