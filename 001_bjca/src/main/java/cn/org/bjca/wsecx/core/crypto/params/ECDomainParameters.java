package cn.org.bjca.wsecx.core.crypto.params;

import cn.org.bjca.wsecx.core.math.ec.AsymmetricDomainParameters;
import cn.org.bjca.wsecx.core.math.ec.ECCurve2;
import cn.org.bjca.wsecx.core.math.ec.ECPointHolder;

import java.math.BigInteger;

/**
 * Elliptic curve domain parameters.
 * 椭圆曲线域参数类
 */
public class ECDomainParameters
    implements AsymmetricDomainParameters
{
    ECCurve2 curve;
    byte[]  seed;
    ECPointHolder  g;
    BigInteger  n;
    BigInteger  h;

    public ECDomainParameters(
        ECCurve2     curve,
        ECPointHolder     g,
        BigInteger  n)
    {   //椭圆曲线，
        this.curve = curve;
        this.g = g;
        this.n = n;
        this.h = ONE;
        this.seed = null;
    }
}
