package cn.org.bjca.wsecx.soft.db;

/**
 * One row of a BJCADB table: the row id, its type text and its record bytes.
 */
public class CertEntry {
    private int id;
    private String type;
    private byte[] record;

    public CertEntry(int id, String type, byte[] record) {
        this.id = id;
        this.type = type;
        this.record = record;
    }

    public CertEntry(String type, byte[] record) {
        this(-1, type, record);
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public byte[] getRecord() {
        return record;
    }

    public void setRecord(byte[] record) {
        this.record = record;
    }
}
