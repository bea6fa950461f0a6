/*
 * Bundles an outgoing request. It holds an MSSGRequest message object, optional XML and PDF byte
 * arrays, a map of PDF bytes by string key for multi-file calls, and a map of Base64 text by
 * integer key. The nested RequestPart enum names the parts such a request or its response can
 * carry. It is not Serializable, and every field is a plain reference that is never copied.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import cn.org.bjca.mssp.mssg.base.MSSGRequest;

import java.util.HashMap;
import java.util.Map;

public class MSSGPRequest  {
    public static enum RequestPart {
    	/**
    	 * Request Message
    	 */
        REQUESTMESSAGE,
        /**
         * File
         */
        PDFFILE,
        /**
         * Data File
         */
        XMLFILE,
        /**
         * 响应结果
         */
        RESPONSEMESSAGE
        
    }
    
    /**
     * A fresh MSSGRequest is created here, and both maps start empty, so callers can fill them
     * without setting them first. The two byte arrays start null.
     */
    private MSSGRequest reqMessage = new MSSGRequest();
    private byte[] xmlBty;
    private byte[] pdfBty;
    /*
     * 多文件调用的
     */
    private Map<String, byte[]> pdfBytesMap = new HashMap<String, byte[]>();
    
    private Map<Integer, String> pdfBase64Map = new HashMap<Integer, String>();
    
    public Map<Integer, String> getPdfBase64Map() {
		return pdfBase64Map;
	}
	public void setPdfBase64Map(Map<Integer, String> pdfBase64Map) {
		this.pdfBase64Map = pdfBase64Map;
	}
	public byte[] getXmlBty() {
        return xmlBty;
    }

    public void setXmlBty(byte[] data) {
        this.xmlBty = data;
    }
    
    public byte[] getPdfBty() {
        return pdfBty;
    }

    public void setPdfBty(byte[] file) {
        this.pdfBty = file;
    }
    public MSSGRequest getReqMessage() {
        return reqMessage;
    }
    
    public void setReqMessage(MSSGRequest reqMessage) {
        this.reqMessage = reqMessage;
    }
    
    public Map<String, byte[]> getPdfBytesMap() {
        return pdfBytesMap;
    }
    
    public void setPdfBytesMap(Map<String, byte[]> pdfBytesMap) {
        this.pdfBytesMap = pdfBytesMap;
    }
    
    

	

}
