/*
 * Carries an OCR result (name, card number, request id and period) along with the status and
 * message fields inherited from ResultEntity. All values are plain strings that the accessors set
 * and return without any check.
 */
package cn.org.bjca.signet.sdk;

public class OCRInfoBean extends ResultEntity{

    private String ocrName;
    private String ocrCardNumber;
    private String ocrRequestId;
    /**
     * Kept as a raw string, and nothing here parses it or checks its format.
     */
    private String ocrPeriod;

    public String getOcrPeriod() {
        return ocrPeriod;
    }

    public void setOcrPeriod(String ocrPeriod) {
        this.ocrPeriod = ocrPeriod;
    }

    public String getOcrName() {
        return ocrName;
    }

    public void setOcrName(String ocrName) {
        this.ocrName = ocrName;
    }

    public String getOcrCardNumber() {
        return ocrCardNumber;
    }

    public void setOcrCardNumber(String ocrCardNumber) {
        this.ocrCardNumber = ocrCardNumber;
    }

    public String getOcrRequestId() {
        return ocrRequestId;
    }

    public void setOcrRequestId(String ocrRequestId) {
        this.ocrRequestId = ocrRequestId;
    }

}
