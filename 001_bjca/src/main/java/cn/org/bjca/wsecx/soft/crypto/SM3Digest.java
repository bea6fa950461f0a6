package cn.org.bjca.wsecx.soft.crypto;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;

import java.math.BigInteger;

/**
 * <p>SM3 message digest.
 */
public class SM3Digest extends GeneralDigest {

    /**
     * The buffer used to store the data to be hashed.
     */
    private byte[] buffer = new byte[64];

    /** The position inside the buffer. */
    private int    bufferLength;

    /** The internal state. */
    private byte[] state = SM3.IV.clone();

    /**
     * The number of blocks which are already compressed. This information is
     * used for padding.
     */
    private int    blockCount = 0;

    /**
     * Using default USER_ID:1234567812345678
     */
    public final static byte[] defaultUserId = "1234567812345678".getBytes();

    public SM3Digest() {
        super();
    }
    
    /**
     * Return the algorithm name.
     * 
     * @return the algorithm name
     */
    public String getAlgorithmName() {
        return "SM3";
    }

    /**
     * Return the size in bytes of the digest produced by this digest.
     * 
     * @return the size in bytes of the digest produced by this digest.
     */
    public int getDigestSize() {
        return 32;
    }

    protected void processWord(byte[] in, int inOff) {
    }

    protected void processLength(long bitLength) {
    }

    protected void processBlock() {
    }

    public int doFinal(byte[] out, int outOff) {
        byte[] finalState = finishHash();

        System.arraycopy(finalState, 0, out, outOff, finalState.length);

        reset();
        return 32;
    }

    public Memoable copy() {
        SM3Digest d = new SM3Digest();
        d.reset(this);
        return d;
    }

    public void reset(Memoable other) {
        SM3Digest d = (SM3Digest) other;
        buffer = d.buffer.clone();
        bufferLength = d.bufferLength;
        state = d.state.clone();
        blockCount = d.blockCount;
    }

    protected CryptoServiceProperties cryptoServiceProperties() {
        return new DefaultServiceProperties(getAlgorithmName(), 128, this, purpose);
    }

    /**
     * reset the chaining variables to the IV values.
     */
    public void reset() {
        bufferLength = 0;
        blockCount = 0;
        state = SM3.IV.clone();
    }

    /**
     * update the message digest with a single byte.
     * 
     * @param in
     *            the input byte to be entered.
     */
    public void update(byte in) {
        byte[] buffer = new byte[1];
        buffer[0] = in;
        update(buffer, 0, 1);
    }

    /**
     * update the message digest with a block of bytes.
     * 
     * @param in
     *            the byte array containing the data.
     * @param inOff
     *            the offset into the byte array where the data starts.
     * @param len
     *            the length of the data.
     */
    public void update(byte[] in, int inOff, int len) {
        // space left in the buffer
        int offset = 64 - bufferLength;
        if ((offset) < len) {
            // fill the buffer
            System.arraycopy(in, inOff, buffer, bufferLength, offset);
            len -= offset;
            inOff += offset;
            processBuffer();
            // now transform the data in this block
            while (len > 64) {
                System.arraycopy(in, inOff, buffer, 0, 64);
                len -= 64;
                inOff += 64;
                processBuffer();
            }
        }

        // copy data in the buffer.
        System.arraycopy(in, inOff, buffer, bufferLength, len);
        bufferLength += len;
    }

    private void processBuffer() {
        byte[] tmp = new byte[64];
        for (int i = 0; i < 64; i += 64) {
            System.arraycopy(buffer, i, tmp, 0, tmp.length);
            compressBlock(tmp);
        }
        bufferLength = 0;
    }

    private void compressBlock(byte[] inputBuffer) {
        byte[] in = inputBuffer;

        byte[] iv = state;

        byte[] b = SM3.compress(iv, in);

        System.arraycopy(b, 0, state, 0, state.length);

        blockCount++;
    }

    private byte[] computeZ(byte[] bigXA, byte[] bigYA, byte[] userId) {
        int entlen = userId.length * 8;
        byte[] ent = Sm2Util.intToBytes(entlen);
        byte[] z = new byte[32 + 32 + 32 + 32 + 32 + 32 + 2 + userId.length];

        // entlen
        int pad = 0;
        z[pad++] = ent[1];
        z[pad++] = ent[0];

        byte[] a = Sm2Util.curveA();
        byte[] b = Sm2Util.curveB();
        byte[] gx = Sm2Util.curveGx();
        byte[] gy = Sm2Util.curveGy();

        // id byte
        System.arraycopy(userId, 0, z, pad, userId.length);
        pad += userId.length;
        // a byte
        System.arraycopy(a, 0, z, pad, 32);
        pad += 32;

        // b byte
        System.arraycopy(b, 0, z, pad, 32);
        pad += 32;

        // gx byte
        System.arraycopy(gx, 0, z, pad, 32);
        pad += 32;

        // gy byte
        System.arraycopy(gy, 0, z, pad, 32);
        pad += 32;

        // xA byte
        System.arraycopy(bigXA, 0, z, pad, 32);
        pad += 32;

        // yA byte
        System.arraycopy(bigYA, 0, z, pad, 32);
        pad += 32;

        SM3Digest sm3Digest = new SM3Digest();
        sm3Digest.update(z, 0, z.length);

        byte[] result = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(result, 0);

        return result;

    }

    /**
     * Pads the buffered data and compresses the final blocks.
     */
    private byte[] finishHash() {
        byte[] block = new byte[64];
        int bitCount = blockCount;
        byte[] Msg = new byte[bufferLength];
        System.arraycopy(buffer, 0, Msg, 0, Msg.length);
        byte[] paddingText = SM3.padding(Msg, bitCount);
        byte[] inb = paddingText;

        for (int i = 0; i < inb.length; i += 64) {
            System.arraycopy(inb, i, block, 0, block.length);
            compressBlock(block);
        }

        return state;
    }

    public void initWithPublicKey(BigInteger pABss, BigInteger pAbss,
            byte[] userId) {
        byte[] bigXA = Sm2Util.bigIntegerToBytes(pABss);
        byte[] bigYA = Sm2Util.bigIntegerToBytes(pAbss);

        byte[] z = computeZ(bigXA, bigYA, userId);

        reset();

        System.arraycopy(z, 0, buffer, bufferLength, 32);
        bufferLength = 32;
    }
}
