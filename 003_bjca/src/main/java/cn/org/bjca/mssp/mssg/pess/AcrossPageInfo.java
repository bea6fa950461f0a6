/*
 * Mutable holder for riding-seal settings whose fields start with defaults at construction: riding
 * type "2", sign type "1", first width 50 and offset 0.
 */
package cn.org.bjca.mssp.mssg.pess;

/**
 * 骑缝章信息
 */
public class AcrossPageInfo {
    // 签署类型
    private String ridingType = "2";
    /**
     * Stays 50 unless setFirstWidth is called; any int, including zero or negative, is accepted.
     */
    private int firstWidth = 50;
    // 骑缝章偏移量，比例
    private float offset;
    /**
     * Defaults to "1"; stored as a plain string, so any value is accepted without checking.
     */
    private String signType = "1";

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getRidingType() {
        return ridingType;
    }

    public void setRidingType(String ridingType) {
        this.ridingType = ridingType;
    }

    public int getFirstWidth() {
        return firstWidth;
    }

    public void setFirstWidth(int firstWidth) {
        this.firstWidth = firstWidth;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

}
