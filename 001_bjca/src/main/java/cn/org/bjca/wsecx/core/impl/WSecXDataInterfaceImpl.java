/*
 * Validates identity names and forwards reads, writes, deletes and listing of named data files to
 * BJCAWirelessInterface, passing its status codes through.
 */
package cn.org.bjca.wsecx.core.impl;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXDataInterface;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

import java.util.Vector;

public class WSecXDataInterfaceImpl implements WSecXDataInterface {
    private BJCAWirelessInterface wirelessInterface;
    private ContainerConfig config;

    public WSecXDataInterfaceImpl(BJCAWirelessInterface wirelessInterface, ContainerConfig config) {
        this.wirelessInterface = wirelessInterface;
        this.config = config;
    }

    /**
     * Bad input gives return code 1020 rather than an exception, and no login check is made.
     */
    public int writeData(String identity, byte[] platformData) {
        if (identity == null || identity.equals("") || platformData == null) return 1020;

        return wirelessInterface.writeFile(identity, platformData);
    }

    /**
     * Unlike the other methods, a bad identity here throws 1020 instead of returning it.
     */
    public byte[] readData(String identity) throws WSecurityEngineException {
        if (identity == null || identity.equals("")) throw new WSecurityEngineException(1020, "readData param error");


        return wirelessInterface.readFile(identity);
    }

    /**
     * Login is checked first, so a logged-out call returns 1001 even when the identity is empty.
     */
    public int deleteData(String identity) {
        if (!config.isLogin()) {
            return 1001;
        }
        if (identity == null || identity.equals("")) return 1020;

        return wirelessInterface.deleteFile(identity);
    }

    /**
     * A null list from the backend becomes an empty Vector, so callers get a non-null result.
     */
    public Vector<String> findDataList() {
        Vector<String> list = wirelessInterface.getFileList();
        if (list == null) return new Vector<String>();
        return list;
    }
}
