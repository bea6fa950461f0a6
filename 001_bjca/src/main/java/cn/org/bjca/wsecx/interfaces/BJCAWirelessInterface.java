package cn.org.bjca.wsecx.interfaces;

import android.content.Context;

import java.util.Vector;

/** 
 * 安全功能与设备的与其它移动介质通用的操作接口<br>
 * 通过{@link #getDeviceInfo(int infoType)}获得用户操作的移动介质信息<br>
 */
public interface BJCAWirelessInterface {

	/** 默认字符集 **/
	public static final String DEFAULT_CHAESET = "UTF-8";

	/** 非对称算法类型 **/
	public static final int RSA_1024 = 1;
	/**
	 * Values in different groups overlap: 1 is RSA_1024, TDES, CBC, SHA_1, KEY_ENCRYPT, OTG and
	 * SUCESS alike, so an int is only meaningful together with the parameter it is passed as.
	 */
	public static final int SM2_256 = 2;
	public static final int RSA_2048 = 3;

	/** 非对称算法名称 **/
	public static final String RSA_1024_ALG = "RSA-1024";
	/**
	 * Each name pairs with the code of the same prefix above: RSA_1024 = 1, SM2_256 = 2, RSA_2048
	 * = 3.
	 */
	public static final String SM2_256_ALG = "SM2-256";
	public static final String RSA_2048_ALG = "RSA-2048";

	/** 对称算法类型 **/
	public static final int TDES = 1;
	public static final int SM4 = 2;

	/** 对称加密模式 **/
	public static final int ECB = 0;
	/**
	 * CBC needs the iv argument of symEncrypt and symDecrypt; with ECB the iv is not needed.
	 */
	public static final int CBC = 1;

	/** 填充方式 **/
	public static final int PKCS5Padding = 0;
	/**
	 * 0 is both ECB and PKCS5Padding, and 1 is both CBC and NoPadding, so passing a padding
	 * constant where a mode is expected is not caught by the type.
	 */
	public static final int NoPadding = 1;

	/** 摘要算法 **/
	public static final int MD5 = 0;
	/**
	 * Digest codes start at 0, unlike the asymmetric and symmetric algorithm codes which start at
	 * 1; 0 is a valid choice here and means MD5.
	 */
	public static final int SHA_1 = 1;
	public static final int SHA_256 = 2;
	public static final int SM3 = 3;

	/** 密钥用途 **/
	public static final int KEY_ENCRYPT = 1;
	/**
	 * Usage is joined with the alias to name the container, so one alias gives separate containers
	 * for KEY_ENCRYPT and KEY_SIGN.
	 */
	public static final int KEY_SIGN = 2;

	/** 设备类型 **/
	public static final int OTG = 1;
	/**
	 * Device types are plain codes, not bit flags: BLE | OTG would give 3, which is SD, while
	 * BLE_OTG is 5.
	 */
	public static final int BLE = 2;
	public static final int SD = 3;
	public static final int SOFT = 4;
	public static final int BLE_OTG = 5;
	/**
	 * UNKNOW shares -1 with FAIL, so a device type of -1 cannot be told apart from a failed result
	 * by value alone.
	 */
	public static final int UNKNOW = -1;

	/** 返回结果 **/
	public static final int SUCESS = 1;
	/**
	 * FAIL is -1 and the success codes are 0 and 1, all below the ErrorInfo codes that start at
	 * 1001, so a plain result can be told apart from an error code by range.
	 */
	public static final int FAIL = -1;
	/**
	 * login reports success with 0, not SUCESS (1); testing its result against SUCESS would treat
	 * a successful login as failed.
	 */
	public static final int LOGIN_SUCESS = 0;

	/** 初始化移动介质环境
	 * @param context 执行上下文
     * 
	 * @return 是否成功
	 * */
	int setEnv(Context context) throws WSecurityEngineException;


	/** 清空缓存数据，相关资源释放  **/
	boolean finalizeEnv();

	/**
     * 初始化移动介质<br>
     * 最后需要通过{@link #getDeviceInfo(int infoType)}获得设备信息
     *
     * @param adminPin 设备ADMIN_PIN码
     * @param userPin 设备用户PIN码
     * @param deviceName 设备用户名称
     * @param deviceType
     *            设备类型，例如{@link #SOFT}
     * @return 返回成功或异常信息<br>
     */
    public int initDevice(String adminPin, String userPin, String deviceName, int deviceType);


    /**
     * 修改UserPIN码<br>
     * 用户pin码也就是通常意义的登录密码
     *
     * @param oldPin
     *            原有UserPIN码
     * @param newPin
     *            要修改的新userPIN码
     * @return 成功或有异常
     */
    int modifyUserPin(String oldPin, String newPin) throws WSecurityEngineException;

    /**
     * 修改ADMIN PIN<br>
     *
     * @param oldAdminPin
     *            要修改的原有AdminPin
     * @param newAdminPin
     *            要更新的最新的AdminPin
     * @return 返回成功或者异常信息<br>
     */
    int modifyAdminPin(String oldAdminPin, String newAdminPin);

    /**
     * 登录设备<br>
     * 如果调用{@link #logout()}必须需重新调用该方法才可对设备操作<br>
     * 
     * @param userPin
     *            设备用户PIN码
     * @return 成功返回{@link #LOGIN_SUCESS}<br>
     *         需获取错误信息{@link #getDeviceInfo(int)}对应错误信息
     */
    public int login(String userPin);

    /**
     * 与设备注销<br>
     * 
     * @return 成功返回true否则false
     */
    boolean logout();

    /**
     * 解锁移动介质<br>
     *
     * @param adminPin
     *            设备ADMIN PIN码
     * @param newUserPin
     *            解锁并重新设置PIN码
     * @return 返回成功或失败
     */
    int unLockDevice(String adminPin, String newUserPin);

    /**
     * 获得移动介质设备信息<br>
     * 
     * @param infoType
     *            需要获得设备信息，见{@link BJCAWirelessInfo.DeviceInfo}<br>
     * @return 获得相应的设备信息<br>
     */
    String getDeviceInfo(int infoType);

    /**
     * 在移动介质中产生密钥对<br>
     * 产生的密钥对容器仅用于生成PKCS10请求<br>
     *
     * @param aliasName
     *            输入用户名或应用名称与keyUsage拼接成容器名，产生密钥对
     * @param keyUsage
     *            密钥用途 在该类中{@link #KEY_ENCRYPT}与{@link #KEY_SIGN}
     * @return 成功或异常类型
     */
    int generateKeyPair(String aliasName, int keyUsage) throws WSecurityEngineException;

    /**
     * 保存证书到移动介质<br>
     * 
     * 此方法可用于更新证书<br>
     * 
     *
     * @param aliasName 同{@link #generateKeyPair(String, int)}的aliasName
     * @param keyUsage 指定密钥用途
     * @param certData 证书数据
     * @return 保存成功返回{@link #SUCESS}、异常为{@link #FAIL}以及可预期的异常
     */
    int importCertificate(String aliasName, int keyUsage, byte[] certData);


	/** 向密钥中保存协商密钥所需的证书以及密钥对<br>
     * @param aliasName 密钥对别名
     * @param encCert 加密证书
     * @param plainEncPri 明文加密私钥
     * @param plainSignPri 明文签名密钥
     * @param keyUsage 密钥用途
     * */
	 int importEncryptionKeyPair(String aliasName, byte[] encCert,
			byte[] plainEncPri, byte[] plainSignPri, int keyUsage);



    /**
     * 将有P12文件导入到设备中<br>
     * 保存到对应别名下中<br>
     * 
     * 此方法可用于更新证书<br>
     *
     * @param aliasName 输入用户标识或主题项目等输入一个别名
     * @param keyUsage 指定生成密钥用途
     *            {@link #KEY_ENCRYPT}、{@link #KEY_SIGN}
     * @param p12Data p12文件的字节数据
     * @param p12Password p12密码
     * @return 保存成功返回{@link #SUCESS}、异常为{@link #FAIL}以及可预期的异常
     */
    public int importP12(String aliasName, int keyUsage, byte[] p12Data, byte[] p12Password) throws WSecurityEngineException;

    /**
     * 导出移动介质证书数据<br>
     *
     * @param aliasName 别名,{@link #generateKeyPair(String, int)}生成密钥名
     * @param keyUsage 密钥用途
     * @return 证书数据
     */
    byte[] exportCertificate(String aliasName, int keyUsage) throws WSecurityEngineException;

    /**
     * 根据别名获得指定密钥的公钥<br>
     * @param aliasName 别名,{@link #generateKeyPair(String, int)}生成密钥名
     * @param keyUsage 密钥用途
     * @return 返回公钥数据
     */
    byte[] exportPubKey(String aliasName, int keyUsage) throws WSecurityEngineException;

    /**
     * 获得移动介质中的证书的所有别名列表
     * 
     * @return 别名列表
     */
    Vector<String> getContainerList();

    /**
     * 删除亦包含删除所有与容器名相关的密钥和证书<br>
     * 
     * @param aliasName 别名,{@link #generateKeyPair(String, int)}生成密钥名
     * @return 删除结果
     */
    int deleteContainer(String aliasName);

    /**
     * 对称加密<br>
     * 
     * @param data   待加密数据
     * @param key    对称加密密钥
     * @param algo   对称加密算法类型 {@link #TDES}、{@link #SM4}<br>
     * @param mode   加密模式(CBC,ECB)<br>
     *               {@link #ECB}<br>
     *               {@link #CBC}<br>
     * @param iv     加密初始向量 当且仅当加密模式为CBC时才需传入<br>
     * @return 加密后的数据
     */
    public byte[] symEncrypt(byte[] data, byte[] key, int algo, int mode, byte[] iv)
            throws WSecurityEngineException;

    /**
     * 对称解密<br>
     * 
     * @param data 待解密数据
     * @param key 对称解密密钥
     * @param algo 对称解密算法类型 {@link #TDES}、{@link #SM4}
     * @param mode 解密模式(CBC,ECB)<br>
     *            {@link #ECB}<br>
     *            {@link #CBC}<br>
     * @param iv 解密初始向量 当且仅当加密模式为CBC时才需传入<br>
     * @return 解密后的数据
     */
    public byte[] symDecrypt(byte[] data, byte[] key, int algo, int mode, byte[] iv)
            throws WSecurityEngineException;

    /**
     * 获得随机数<br>
     * 
     * @param dataLen 随机数长度
     * @return 随机数
     */
    public byte[] genRandom(int dataLen) throws WSecurityEngineException;

    /**
     * 用传入公钥进行非对称加密<br>
     * 返回是用打包成{@code PKCS#1}格式的数据<br>
     * 
     * @param data 待加密的数据
     * @param publicKey 非对称加密公钥，用于加密的数据
     * @return PKCS#1格式数据
     */
    byte[] pubKeyEncryption(byte[] data, byte[] publicKey) throws WSecurityEngineException;

    /**
     * 用别名对应密钥的公钥进行非对称加密<br>
     * 返回是用打包成{@code PKCS#1}格式的数据<br>
     *
     * @param aliasName    “加密”类型密钥所在的别名,{@link #generateKeyPair(String, int)}生成密钥名
     * @param keyUsage     密钥用途,<br>
     *                     {@link #KEY_ENCRYPT}<br>
     *                     {@link #KEY_SIGN}<br>
     * @param data         用于加密的数据
     * @return PKCS#1格式数据
     */
    byte[] pubKeyEncryption(String aliasName, int keyUsage,
                            byte[] data) throws WSecurityEngineException;

    /**
     * 非对称解密<br>
     * 用{@code aliasName}和{@code keyUsage}声明的密钥对进行解密，解密的数据符合{@code
     * PKCS#1}原格式<br>
     *
     * @param aliasName 密钥容器名
     * @param keyUsage 密钥用途
     * @param data 待解密的数据
     * @return 解密数据
     */
    byte[] priKeyDecryption(String aliasName, int keyUsage,
                            byte[] data) throws WSecurityEngineException;

    /**
     * 负责对二进制数据进行签名运算
     * 
     * @param aliasName 逻辑上的密钥容器名
     * @param keyUsage 密钥用途
     * @param digestAlgorithm 摘要运算方法
     * @param data 待签名数据
     * @param detached 指定签名生成的是sign附加原文还是rawsign纯签名值
     * @return 签名数据
     */
    byte[] signData(String aliasName, int keyUsage,
                    int digestAlgorithm, byte[] data, boolean detached)
            throws WSecurityEngineException;

    /**
     * 负责对数据作验签
     * 
     * @param data 原文
     * @param signData 签名数据
     * @param certificate 证书数据
     * @param digestAlgorithm 摘要运算方法
     * @param detached 指定签名生成的是sign附加原文还是rawsign纯签名值
     * @return 验签成功将返回{@code true},否则返回{@code false}
     */
    boolean verifySignedData(byte[] data, byte[] signData, byte[] certificate,
                             int digestAlgorithm, boolean detached) throws WSecurityEngineException;

    /**
     * 
     * 基于文件系统在存储设备上创建指定文件名和内容的一个文件<br>
     * 
     * @param fileName 需要创建文件的文件名
     * @param fileData 文件数据
     * @return 返回创建不同的错误码
     */
    public int writeFile(String fileName, byte[] fileData)
            throws WSecurityEngineException;

    /**
     * 基于文件系统在存储设备上根据文件名读取指定的文件
     * 
     * @param fileName 文件名
     * @return 文件数据
     */
    public byte[] readFile(String fileName);

    /**
     * 基于文件系统在存储设备上删除指定文件名的文件
     * 
     * @param fileName 文件名
     * @return 返回删除成功或失败以及其他可预知的异常
     */
    public int deleteFile(String fileName);

    /**
     * 基于文件系统获取在存储设备上的所有文件文件名列表<br>
     * 
     * @return 文件名列表
     */
    public Vector<String> getFileList();

}
