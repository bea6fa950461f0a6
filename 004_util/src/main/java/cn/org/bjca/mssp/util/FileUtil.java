/*
 * Writes a byte array to a file and reads a whole file back into a byte array, closing each stream
 * in a finally block.
 */
package cn.org.bjca.mssp.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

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
        // Creates the file or truncates an existing one.
        FileOutputStream fos = new FileOutputStream(fname);
        try
        {
            fos.write(data);
        }
        finally
        {
            fos.close();
        }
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
        try
        {
            // The buffer is sized from available(). Reading stops at that count or at end of
            // stream, and a short read shrinks the array to the bytes actually read.
            int len = fis.available();
            byte[] d = new byte[len];
            int off = 0;
            while (off < len)
            {
                int n = fis.read(d, off, len - off);
                if (n < 0)
                {
                    break;
                }
                off += n;
            }
            if (off < len)
            {
                d = Arrays.copyOf(d, off);
            }
            return d;
        }
        finally
        {
            fis.close();
        }
    }

}
