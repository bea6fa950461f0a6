package cn.org.bjca.mssp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil
{
    /**
     * function 将字节数组内容写入到文件中
     * 
     * @param data
     *            字节数组
     * 
     * @param fname
     *            文件名
     * 
     * @throws Exception
     *             if error.
     */
    public static void write2File(byte[] data, String fname) throws Exception
    {
        FileOutputStream fos = new FileOutputStream(fname);
        fos.write(data);
        fos.close();
    }

    /**
     * function 从文件中读取内容到字节数组
     * 
     * @param fname
     *            文件名称
     *
     * @return byte[]
     *
     * @throws Exception
     *             if error.
     */
    public static byte[] readFromFile(String fname) throws Exception
    {
        File f = new File(fname);
        if (!f.exists())
        {

            throw new Exception("file " + fname + "  not found!");
        }
        FileInputStream fis = new FileInputStream(fname);
        int len = fis.available();
        byte[] d = new byte[len];
        fis.read(d);
        fis.close();
        return d;
    }

}
