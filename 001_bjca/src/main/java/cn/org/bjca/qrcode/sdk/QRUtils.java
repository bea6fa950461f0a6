/*
 * Parses a signed QR-code string and checks its signature. The string is laid out as fixed-width
 * fields measured in UTF-8 bytes, followed by a content field of variable length. initQR reads the
 * algorithm byte, picks the matching signature width in the shared static blockSizes and sets up
 * CAUtil for that algorithm. analyzeQR then walks the fields in blockSizes order through subByte
 * and fills a QREntity, and verifySign checks the signature over every field except the signature
 * itself. Because blockSizes and QRCODE_ALG are static and rewritten by initQR, analyzeQR uses the
 * widths set by the latest initQR call, or the RSA defaults before any call.
 */
package cn.org.bjca.qrcode.sdk;

import cn.org.bjca.cert.utils.CAUtil;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.io.UnsupportedEncodingException;

public class QRUtils {
	/**
	 * Byte widths of the fields, indexed by BlockName ordinal; with these defaults the fixed part
	 * totals 3+1+1+20+14+172 = 211 bytes.
	 */
	public static int[] blockSizes = { 3, 1, 1, 20, 14, 172 };
	public static final String CHARSET = "UTF-8";
	public static String QRCODE_ALG="1";
	/**
	 * Equals the fixed length of the 96-byte signature layout (3+1+1+20+14+96 = 135), so a token
	 * must be longer than the smallest fixed part.
	 */
	public static final int MIN_LENG = 135;

	public enum BlockName {
		CONTENT_LEN, ALY_TYPE, TEMPLATE_ID, CERT_SN, SIGNED_TIME, SIGNED_DATA
	}
	
	public enum ContentCert{
		DOWNLOADCODE,PHONE
	}
	
	public enum ContentLogin{
		URL,UUID,RAN
	}
	
	public enum ContentSign{
		UID,DOCTORID
	}
	
	public static void initQR(String qrCode) throws Exception {
		// 初始化blockSizes
		QRCODE_ALG=getAlgId(qrCode);
		// getAlgId above ran with the old widths; it only reads the first two entries, which both
		// layouts share.
		blockSizes = null;
		// Any algorithm id other than "1" selects the 96-byte signature and SM2-256; "1" selects
		// the 172-byte signature and RSA-1024.
		if (!"1".equals(QRCODE_ALG)) {
			blockSizes = new int[] { 3, 1, 1, 20, 14, 96 };
			CAUtil.getInstance().initAlgorithm("SM2-256");
		} else {
			blockSizes = new int[] { 3, 1, 1, 20, 14, 172 };
			CAUtil.getInstance().initAlgorithm("RSA-1024");
		}
	}

	/**
	 * 二维码各固定块长度之和
	 * 
	 * @return
	 */
	public static int getQRLen() throws Exception {
		int qr_content_sum = 0;

		for (int qr_content : blockSizes) {
			qr_content_sum += qr_content;
		}
		return qr_content_sum;
	}

	public static boolean verifyQRFormat(String token) throws Exception {
		boolean result = false;

		// Compares the character count, not the UTF-8 byte count that the other methods use.
		if (token.length() > MIN_LENG)
			result = true;

		return result;
	}

	public static String getTemplateId(String str) throws Exception {
		String result = "";
		// The template id follows the 3-byte length and the 1-byte algorithm id, so it is the
		// single byte at offset 4.
		int indexStart = blockSizes[BlockName.CONTENT_LEN.ordinal()]
				+ blockSizes[BlockName.ALY_TYPE.ordinal()];
		result = subByte(
				str,
				indexStart,
				indexStart
						+ blockSizes[BlockName.TEMPLATE_ID.ordinal()]);

		return result;
	}
	
	public static String getAlgId(String str) throws Exception {
		String result = "";
		// The algorithm id is the single byte at offset 3, after the 3-byte length field.
		int indexStart = blockSizes[BlockName.CONTENT_LEN.ordinal()];
		result = subByte(
				str,
				indexStart,
				indexStart
						+ blockSizes[BlockName.ALY_TYPE.ordinal()]);

		return result;
	}

	public static QREntity analyzeQR(String str) throws Exception {
		QREntity qr_content = new QREntity();

		// blockSizes is null only between its reset and its reassignment inside initQR.
		if (null == blockSizes) {
			return qr_content;
		}

		int indexStart = 0;
		int indexEnd = 0;
		indexStart = 0;
		// Each field starts where the previous one ended: length 0-3, algorithm 3-4, template 4-5,
		// certificate serial 5-25, signing time 25-39, then signature 39-211 for RSA or 39-135 for
		// SM2.
		indexEnd = blockSizes[BlockName.CONTENT_LEN.ordinal()];
		qr_content.setContent_len(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		indexEnd = indexStart + blockSizes[BlockName.ALY_TYPE.ordinal()];
		qr_content.setAly_type(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		indexEnd = indexStart
				+ blockSizes[BlockName.TEMPLATE_ID.ordinal()];
		qr_content.setTemplate_id(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		indexEnd = indexStart + blockSizes[BlockName.CERT_SN.ordinal()];
		qr_content.setCert_sn(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		indexEnd = indexStart
				+ blockSizes[BlockName.SIGNED_TIME.ordinal()];
		qr_content.setSigner_time(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		indexEnd = indexStart
				+ blockSizes[BlockName.SIGNED_DATA.ordinal()];
		qr_content.setSigned_data(subByte(str, indexStart, indexEnd));

		indexStart = indexEnd;
		// Content begins right after the signature, at byte 211 or 135.
		qr_content.setContent(getTxtData(qr_content.getContent_len(),indexStart,str));
		
		// The signed message is every field in order except the signature; the StringBuilder is
		// seeded with the length field's text, not given a capacity.
		qr_content.setOriData((new StringBuilder(qr_content.getContent_len())).append(qr_content.getAly_type())
                .append(qr_content.getTemplate_id()).append(qr_content.getCert_sn())
                .append(qr_content.getSigner_time()).append(qr_content.getContent()).toString());
		
		if("a".equals(qr_content.getTemplate_id())){
			//获取证书下载模版内容
			String[] conts = qr_content.getContent().split("##");
			// Content is split on "##" and the entity fields are set only when the part count
			// matches exactly; String.split drops trailing empty parts, so an empty last value
			// leaves the fields unset.
			if(conts.length == ContentCert.values().length){
				qr_content.setDownloadCode(conts[ContentCert.DOWNLOADCODE.ordinal()]);
				qr_content.setPhone(conts[ContentCert.PHONE.ordinal()]);
			}
			
		}else if("b".equals(qr_content.getTemplate_id())){
			//获取扫码登录模版内容
			String[] conts = qr_content.getContent().split("##");
			if(conts.length == ContentLogin.values().length){
				qr_content.setUrl(conts[ContentLogin.URL.ordinal()]);
				qr_content.setUuid(conts[ContentLogin.UUID.ordinal()]);
				qr_content.setData(conts[ContentLogin.RAN.ordinal()]);
			}
		}else if("c".equals(qr_content.getTemplate_id())){
			//获取刷脸签署认证日志模版内容
			String[] conts = qr_content.getContent().split("##");
			if(conts.length == ContentSign.values().length){
				qr_content.setUid(conts[ContentSign.UID.ordinal()]);
				qr_content.setDoctorId(conts[ContentSign.DOCTORID.ordinal()]);
			}
		}

		return qr_content;
	}

	public static String getTxtData(String contentLen, int indexStart,
			String str) throws Exception {
		String result = "";
		// The hex length field counts the whole code including the fixed part. For example, "0e1"
		// is 225, and 225 minus 211 fixed bytes gives 14 content bytes. A total below the fixed
		// length makes end fall before start, so subByte throws.
		int indexEnd = indexStart + ((Integer.parseInt(contentLen,16))-getQRLen());
		result = subByte(str, indexStart, indexEnd);

		return result;
	}

	/**
	 * 验签
	 * 
	 * @param cert
	 *            证书
	 * @param strQRCode
	 *            二维码解析后字符串
	 * @return
	 * @throws Exception
	 */
	public static boolean verifySign(String cert, String strQRCode)
			throws Exception {
		boolean result = false;

		try {
			QREntity bean = analyzeQR(strQRCode);
			byte[] data = bean.getOriData().toString().getBytes("UTF-8");
			// The signature field holds Base64 text and is decoded to raw bytes before
			// verification.
			byte[] signed_data = Base64.decode(bean.getSigned_data());
			result = CAUtil.getInstance().verifySignedData(cert, data,
					signed_data, false);
		} catch (WSecurityEngineException e) {
			e.printStackTrace();
			throw new Exception("二维码验签失败");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			throw new Exception("字符集转换失败");
		}

		return result;
	}

	/**
	 * 截取公共方法
	 * 
	 * @param str
	 * @param start
	 * @param end
	 * @return
	 * @throws Exception
	 */
	public static String subByte(String str, int start, int end)
			throws Exception {
		String result = "";

		byte[] b = str.getBytes("utf-8");
		// Offsets are UTF-8 byte positions, so a multi-byte character takes several positions;
		// offsets out of range throw IndexOutOfBoundsException.
		if (start < 0 || end < start || end > b.length) {
			throw new IndexOutOfBoundsException("start: " + start + ", end: "
					+ end + ", length: " + b.length);
		}
		int len = end - start;
		byte bWrite[] = new byte[len];
		for (int i = 0; i < len; i++) {
			bWrite[i] = b[i + start];
		}
		result = new String(bWrite, "utf-8");

		return result;
	}
}
