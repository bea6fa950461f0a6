/*
 * One document to be signed: an id and its content as Base64 text. Accessors copy strings in and
 * out without encoding or decoding.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签文档基本信息
 */

public class DocuContentInfo {

    /**
     * 文档Id。
     */
    private String docuId;

    /**
     * Base64编码后的文档内容。
     */
    private String docuContent;

    /**
     * 文档id
     */
    public String getDocuId() {
        return docuId;
    }

    /**
     * 文档id
     */
    public void setDocuId(String docuId) {
        this.docuId = docuId;
    }


    /**
     * 文档内容
     */
    public String getDocuContent() {
        // Returns the Base64 text itself, so callers decode it, for example with java.util.Base64,
        // to get the bytes.
        return docuContent;
    }

    /**
     * 文档内容
     */
    public void setDocuContent(String docuContent) {
        // Expects Base64 text; raw document bytes must be encoded before being passed in.
        this.docuContent = docuContent;
    }

}
