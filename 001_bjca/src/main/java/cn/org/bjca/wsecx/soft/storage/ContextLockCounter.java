/*
 * Keeps a single byte counter as the first byte of the record of entry id 1 in a CertDb named
 * "BJCA_LOCKNO". advance reads the counter and writes it back plus one, and isMaxReached tests it
 * against 9. reset drops the table and then stores 0, and each call opens and closes its own
 * connection.
 */
package cn.org.bjca.wsecx.soft.storage;

import android.content.Context;

import cn.org.bjca.wsecx.soft.db.CertDb;
import cn.org.bjca.wsecx.soft.db.CertEntry;

/**
 * 默认锁定计数器的实现
 */
public class ContextLockCounter implements LockCounter{

	private Context context;
	
	public ContextLockCounter(Context context) {
		this.context=context;
	}

	@Override
	public byte advance() {
		byte lockNo=this.getLockNo();
		// A counter of 8 advances to 9, after which isMaxReached returns true.
		this.setLockNo((byte)(lockNo+1));
		return (byte)(lockNo+1);
	}

	@Override
	public boolean isMaxReached() {
		byte lockNo=this.getLockNo();
		// Values 0 to 8 give false; 9 or more gives true.
		if(lockNo>=9){
			return true;
		}else{
			return false;
		}
	}

	@Override
	public byte getLockNo() {
		CertDb certDb = new CertDb("BJCA_LOCKNO",this.context,false);
		CertEntry certEntry =certDb.getById(1);
		// A missing entry reads as 0, so an empty table starts the count at zero.
		if(certEntry==null){
			certDb.close();  //关闭DB数据库连接
			return 0;
		}
		byte[] btNums = certEntry.getRecord();
		certDb.close();  //关闭DB数据库连接
		return btNums[0];
	}

	@Override
	public void setLockNo(byte lockNo) {
		CertDb certDb = new CertDb("BJCA_LOCKNO",this.context,true);
		CertEntry certEntry = certDb.getById(1);
		// The first write inserts a new entry of type "0"; later writes update the entry found at
		// id 1.
		if(certEntry==null){
			certEntry = new CertEntry("0", new byte[]{lockNo});
			certDb.insertEntry(certEntry);
		}else{
			certEntry.setRecord(new byte[]{lockNo});
			certDb.updateEntry(certEntry.getId(), certEntry);
		}
		certDb.close();  //关闭DB数据库连接
	}

	@Override
	public void reset() {
		CertDb certDb = new CertDb("BJCA_LOCKNO",this.context,true);
		certDb.dropTable("BJCA_LOCKNO");
		certDb.close();  //关闭DB数据库连接
		// After the drop, the counter is written back explicitly as 0.
		this.setLockNo((byte)0);
	}

}
