/*
 * Serialises CertKey to bytes and back with DataOutputStream and DataInputStream. getCert must
 * read the fields in the same order that getByteCert writes them.
 */
package cn.org.bjca.wsecx.soft.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * CertKey 与数据库记录之间的编码：证书类型、密钥用途，再依次为私钥、公钥、证书（长度前缀，-1表示空）
 */
public class CertKeyBuild {

    public static byte[] getByteCert(CertKey certKey) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        // Ints take four big-endian bytes. Example: certType 2, keyUse 2, a 3-byte priKey and a
        // null pubKey and cert give 4+4+7+4+4 = 23 bytes.
        dos.writeInt(certKey.getCertType());
        dos.writeInt(certKey.getKeyUse());
        writeBytes(dos, certKey.getPriKey());
        writeBytes(dos, certKey.getPubKey());
        writeBytes(dos, certKey.getCert());
        dos.close();
        return baos.toByteArray();
    }

    public static CertKey getCert(byte[] record) throws IOException {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(record));
        CertKey certKey = new CertKey();
        certKey.setCertType(dis.readInt());
        certKey.setKeyUse(dis.readInt());
        certKey.setPriKey(readBytes(dis));
        certKey.setPubKey(readBytes(dis));
        certKey.setCert(readBytes(dis));
        dis.close();
        return certKey;
    }

    private static void writeBytes(DataOutputStream dos, byte[] data) throws IOException {
        if (data == null) {
            // -1 marks null, so a zero-length array (prefix 0) decodes back as empty rather than
            // null.
            dos.writeInt(-1);
        } else {
            dos.writeInt(data.length);
            dos.write(data);
        }
    }

    private static byte[] readBytes(DataInputStream dis) throws IOException {
        int len = dis.readInt();
        if (len < 0) {
            return null;
        }
        byte[] data = new byte[len];
        // readFully throws EOFException on a truncated record instead of returning a partly filled
        // array.
        dis.readFully(data);
        return data;
    }
}
