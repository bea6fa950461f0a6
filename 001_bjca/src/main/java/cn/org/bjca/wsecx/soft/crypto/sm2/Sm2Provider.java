package cn.org.bjca.wsecx.soft.crypto.sm2;

/**
 * SM2密码机接口
 */
public interface Sm2Provider {

	/**
	 * 签名
	 * @param mode 签名模式
	 * @param bytesForSign 待签数据
	 * @param priKey 私钥数据
	 * @return 签名数据
	 */
	byte[] sign(int mode, byte[] bytesForSign, byte[] priKey);

	/**
	 * 验证签名
	 * @param mode 验签模式
	 * @param bytesForSign 待验签数据
	 * @param sign 签名数据
	 * @param puk 公钥数据
	 * @return 验签结果码，0表示通过
	 */
	byte[] verify(int mode, byte[] bytesForSign, byte[] sign, byte[] puk);

	/**
	 * SM2非对称算法GenerateKeyPair 生成一对密钥
	 * 
	 * @return 生成密钥结果
	 */
	byte[] generateKeyPair();

	/**
	 * SM2非对称算法加密
	 */
	byte[] encrypt(byte[] bytesPuk, byte[] plain);

	/**
	 * SM2解密
	 */
	byte[] decrypt(byte[] bytesPri, byte[] cipher);

	/**
	 * 摘要计算
	 */
	byte[] digestWithId(byte[] bsA, byte[] bsB, byte[] bsUserId);
}
