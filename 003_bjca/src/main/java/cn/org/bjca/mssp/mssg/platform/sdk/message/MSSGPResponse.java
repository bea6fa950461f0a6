/*
 * Holds a service reply: an MSSGResponse message, one PDF byte array, and a map of PDF bytes keyed
 * by form name for multi-file replies. convertRetCode writes a parsed code into the message, and
 * putPdfBytesMap adds entries to the map.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import cn.org.bjca.mssp.mssg.base.MSSGResponse;

import java.util.HashMap;
import java.util.Map;

public class MSSGPResponse  {
    
    private MSSGResponse resMessage = new MSSGResponse();
    /**
     * 存储返回的文件流信息
     */
    private byte[] pdfBytes = new byte[]{};
    /*
     * 多文件调用的
     */
    private Map<String, byte[]> pdfBytesMap = new HashMap<String, byte[]>();
    
    public byte[] getPdfBytes() {
        return pdfBytes;
    }

    public void setPdfBytes(byte[] b) {
        this.pdfBytes = b;
    }
    
    /**
     * True only when bytes are present: both null and the empty default array give false.
     */
    public boolean hasByteArray() {
        if (pdfBytes != null && pdfBytes.length > 0) {
            return true;
        } else {
            return false;
        }
    }
    
    public MSSGResponse getResMessage() {
        return resMessage;
    }

    public void setResMessage(MSSGResponse resMessage) {
        this.resMessage = resMessage;
    }
    
    /**
     * Parses the text as an int, so non-numeric or out-of-range input throws
     * NumberFormatException. A null resMessage would throw NullPointerException.
     */
    public void convertRetCode(String retCode) {
        resMessage.setRetCode(Integer.parseInt(retCode));
    }

    public Map<String, byte[]> getPdfBytesMap() {
        return pdfBytesMap;
    }

    public void setPdfBytesMap(Map<String, byte[]> pdfBytesMap) {
        this.pdfBytesMap = pdfBytesMap;
    }
    
    /**
     * Recreates the map if setPdfBytesMap(null) left it null. An existing form name has its bytes
     * replaced.
     */
    public void putPdfBytesMap(String formName, byte[] pdfBytes) {
        if(pdfBytesMap == null){
            pdfBytesMap = new HashMap<String, byte[]>();
        }
        pdfBytesMap.put(formName, pdfBytes);
    }
    
}
