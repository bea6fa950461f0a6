/*
 * Holds elliptic-curve domain parameters: the curve, base point g, order n, cofactor h and an
 * optional seed. The only constructor shown takes curve, g and n.
 */
package cn.org.bjca.wsecx.core.crypto.params;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;

/**
 * Elliptic curve domain parameters.
 * 椭圆曲线域参数类
 */
public class ECDomainParameters
    implements ECConstants
{
    ECCurve curve;
    byte[]  seed;
    ECPoint  g;
    BigInteger  n;
    BigInteger  h;

    public ECDomainParameters(
        ECCurve     curve,
        ECPoint     g,
        BigInteger  n)
    {   //椭圆曲线，
        this.curve = curve;
        this.g = g;
        this.n = n;
        // The cofactor is fixed at one and the seed left null.
        this.h = ONE;
        this.seed = null;
    }
}
