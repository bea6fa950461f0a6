/*
 * Stores, reads, deletes and lists binary records by identity. WSecurityEnginePackage.connect
 * reads the seal picture from the ESEAL record.
 */
package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

import java.util.Vector;

public interface WSecXDataInterface {

	int writeData(String identity, byte[] platformData);

	byte[] readData(String identity) throws WSecurityEngineException;

	int deleteData(String identity);

	Vector<String> findDataList();
}
