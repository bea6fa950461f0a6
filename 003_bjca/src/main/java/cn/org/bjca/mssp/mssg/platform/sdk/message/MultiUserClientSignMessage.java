/*
 * ClientSignMessage subtype that adds one package-private AnysignSigner field with no accessors.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

/*
 * 多用户签名信息
 * */
public class MultiUserClientSignMessage extends ClientSignMessage {
	private static final long serialVersionUID = -627715993151821942L;
	AnysignSigner signer;
}
