/*
 * Plain bean pairing a keyword string with two integer offsets, each read and written through its
 * own getter and setter.
 */
package cn.org.bjca.mssp.mssg.pess;

public class KeyWordInfo {

    /**
     * 关键字
     */
    private String keyWord;
    /**
     * 横向偏移
     */
    private int lateral;
    /**
     * 纵向偏移
     */
    private int longitudinal;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Returns 0 when never set, since int fields default to zero; negative values pass through
     * unchanged.
     */
    public int getLateral() {
        return lateral;
    }

    public void setLateral(int lateral) {
        this.lateral = lateral;
    }

    public int getLongitudinal() {
        return longitudinal;
    }

    public void setLongitudinal(int longitudinal) {
        this.longitudinal = longitudinal;
    }

}
