/*
 * Checks, under Robolectric, that the 16-byte key CryptoUtil.generateSM3Key derives from a
 * password works as an SM4 key: data encrypted with it and the default IV differs from the plain
 * text and decrypts back to it.
 */
package cn.org.bjca.wsecx.outter.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.wsecx.soft.build.WSexSM4SymAlg;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {

    @Test
    public void sm3KeyKeysSm4RoundTrip() {
        byte[] key = CryptoUtil.generateSM3Key("unknown#123456".toCharArray());
        assertEquals(16, key.length);
        byte[] iv = CryptoUtil.getDefaultIV(2, 1);
        byte[] plain = "私钥数据".getBytes(StandardCharsets.UTF_8);
        WSexSM4SymAlg sm4 = new WSexSM4SymAlg();
        byte[] cipher = sm4.encrypt(plain, key, 2, 1, iv);
        assertFalse(java.util.Arrays.equals(plain, cipher));
        // Same key and IV as the encrypt call, but the fourth argument is 2 where encryption
        // passed 1.
        assertArrayEquals(plain, sm4.decrypt(cipher, key, 2, 2, iv));
    }
}
