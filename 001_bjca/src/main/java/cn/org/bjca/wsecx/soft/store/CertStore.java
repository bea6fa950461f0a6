package cn.org.bjca.wsecx.soft.store;

import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.db.CertEntry;

import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps each user's certificate and private-key records in a table of their own, with one row per
 * key use value.
 */
public interface CertStore {

    /**
     *  查询证书（公钥和私钥证书）
     * @param userId
     * @param keyUse
     * @return
     * @throws IOException
     */
    CertEntry getCertRecord(String userId, int keyUse) throws IOException;

    /**
     * 保存证书
     * @param userId
     * @param keyUse
     * @param cert
     * @return
     * @throws IOException
     */
    boolean saveCert(String userId, int keyUse, byte[] cert) throws IOException;

    /**
     * 保存私钥
     * @param userId
     * @param keyUse
     * @param priKey
     * @return
     * @throws IOException
     */
    boolean savePriKey(String userId, int keyUse, byte[] priKey) throws IOException;

    /**
     * 同时覆盖公钥证书和私钥证书
     * @param userId
     * @param signCert
     * @param encCert
     * @return
     * @throws IOException
     */
    boolean replaceCerts(String userId, byte[] signCert, byte[] encCert) throws IOException;

    /**
     * 删除可被包含的字符串匹配的表
     * @param contain
     */
    void removeMatching(String contain);

    /**
     * 删除所有的软证书数据
     */
    void clearAll();

    /**
     * 统计每个表的记录数
     * @return
     */
    public HashMap<String, Integer> countRecords();

    /**
     * 保存或者更新公钥证书或者私钥证书
     * @param userId
     * @param certKey 公钥证书或者私钥证书数据
     * @return
     * @throws IOException
     */
    boolean saveCertKey(String userId, CertKey certKey) throws IOException;
}
