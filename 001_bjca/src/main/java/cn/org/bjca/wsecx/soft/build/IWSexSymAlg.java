package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

public interface IWSexSymAlg {
    /**
     * 获得对称密钥
     *
     * @return 密钥
     */
    public abstract byte[] generateKey(char[] password);

    /**
     * WSexAlgBuilder calls this with the type code and 0, and does not use the returned ParamSym.
     */
    public ParamSym initParam(int i, int j);

    /**
     * 加密数据
     *
     * @param data
     *            要加密的数据
     * @param key
     *            密钥
     * @return 加密后的数据
     */
    public abstract byte[] encrypt(byte[] data, byte[] key, int algorithm, int mode, byte[] iv)
            throws WSecurityEngineException;

    /**
     * 解密数据
     *
     * @param data
     *            要解密的数据
     * @param key
     *            密钥
     * @param iv
     * @return 解密后的数据
     */
    public abstract byte[] decrypt(byte[] data, byte[] key, int algorithm, int mode, byte[] iv)
            throws WSecurityEngineException;

    /**
     * These overloads take a key name instead of raw key bytes.
     */
    public abstract byte[] encrypt(byte[] data, String keyName, int algorithm, int mode, byte[] iv)
            throws WSecurityEngineException;

    public abstract byte[] decrypt(byte[] data, String keyName, int algorithm, int mode, byte[] iv)
            throws WSecurityEngineException;
}
