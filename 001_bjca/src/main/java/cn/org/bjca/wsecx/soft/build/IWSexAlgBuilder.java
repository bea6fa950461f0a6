package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;

/**
 * Factory for asymmetric, symmetric and digest algorithm objects, chosen by an integer type code
 * or by the content of a key.
 */
public interface IWSexAlgBuilder {
    /**
     * Interface fields are implicitly static and final, so only the array reference is fixed, not
     * its elements.
     */
    public String[] issuers = new String[] {"BJCA", "SCCA", "BeiJing GCA", "BeiJing ROOT CA",
            "Public Trust CA", "Public Trust Root CA", "Public Trust CA-1",
            "Public Trust CA-2", "UTrust Root CA", "BJCA TEST CA", "ZIT CA", "AXTX CA-1"};
    /**
     * 构造非对称签名验证算法类实例
     *
     * @param algType 算法类型
     */
    public IWSexAsymmAlg buildAsymm(int algType) throws WSecurityEngineException;

    /**
     * 构造非对称签名验证算法类实例
     *
     * @param base64Key 密钥
     */
    public IWSexAsymmAlg buildAsymm(String base64Key) throws WSecurityEngineException;

    /**
     * 构造非对称签名验证算法类实例
     *
     * @param key 密钥
     */
    public IWSexAsymmAlg buildAsymm(byte[] key) throws WSecurityEngineException;

    /**
     * 构造对称签名验证算法类实例
     *
     * @param algType 算法类型
     */
    public IWSexSymAlg buildSymm(int algType) throws WSecurityEngineException;

    /**
     * 构造Hash算法类实例
     *
     * @param algType 算法类型
     */
    public IWSexDigestAlg buildDigest(int algType);

    /**
     * 产生随机数
     *
     * @param length
     *            　随机数长度
     * @return
     */
    public byte[] genRandomNum(int length);

    /**
     * 判断是否支持证书
     *
     * @param cert
     * @return true 支持该证书，false 不支持该证书
     */
    public boolean isCertSupported(byte[] cert);

    /**
     * 解析证书，获取证书相关信息
     *
     * @param cert
     *            证书
     * @param infoType
     *            返回值信息类型 0 证书序列号，十进制数字 1 主题dn，字符串 2 颁发者dn，字符串 3 生效时间，
     *            yyyyMMddHHmmss格式,字符串 4 失效时间，yyyyMMddHHmmss格式,字符串
     *            5 公钥，字节数组 6 国密证书加密公钥，字节数组
     * @return 证书相关信息
     * @throws WSecurityEngineException
     */
    public Object getCertInfo(byte[] cert, byte infoType) throws WSecurityEngineException;

    /**
     * 解析证书扩展域内容
     * 
     * @param cert
     *            证书
     * @param oid
     *            扩展域对象标识符
     * @return 扩展域内容
     * @throws WSecurityEngineException
     */
    public byte[] getExtCertInfo(byte[] cert, String oid) throws WSecurityEngineException;
}
