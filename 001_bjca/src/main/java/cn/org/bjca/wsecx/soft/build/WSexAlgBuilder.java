/*
 * Maps numeric algorithm codes, or an encoded key, to concrete asymmetric, symmetric and digest
 * algorithm objects. Each switch-based builder throws WSecurityEngineException with code 1002 for
 * an unknown code. The key-based builder instead picks RSA by the key's algorithm and falls back
 * to SM2.
 */
package cn.org.bjca.wsecx.soft.build;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;

public class WSexAlgBuilder extends WSexAlgBuilderAbs {

	@Override
	public IWSexAsymmAlg buildAsymm(int algType) throws WSecurityEngineException {
		IWSexAsymmAlg casa = null;

		// Code 1 gives RSA with 1024 bits, 2 gives SM2 with 256 and 3 gives RSA with 2048; that
		// size is passed to initParam along with the code.
		switch (algType) {
		case 1:
			casa = new WSexAsymmAlgRSA1024();
			casa.initParam(algType, 1024);
			break;

		case 2:
			casa = new WSexAsymmAlgSM2();
			casa.initParam(algType, 256);
			break;

		case 3:
			casa = new WSexAsymmAlgRSA2048();
			casa.initParam(algType, 2048);
			break;

		default:
			throw new WSecurityEngineException(1002,
					"no match algType===" + algType);
		}

		return casa;
	}

	@Override
	public IWSexAsymmAlg buildAsymm(String base64Key) throws WSecurityEngineException {

		return buildAsymm(Base64.decode(base64Key));
	}

	@Override
	public IWSexAsymmAlg buildAsymm(byte[] key) throws WSecurityEngineException {

		IWSexAsymmAlg asymmAlg = null;

		// An RSA-1024 object serves here only to read the key algorithm; any result other than the
		// two RSA strings yields SM2.
		String algStr = new WSexAsymmAlgRSA1024().getKeyAlg(key);

		if (algStr.equals("RSA-1024")) {
			asymmAlg = new WSexAsymmAlgRSA1024();
		} else if (algStr.equals("RSA-2048")) {
			asymmAlg = new WSexAsymmAlgRSA2048();

		} else {
			asymmAlg = new WSexAsymmAlgSM2();
		}

		return asymmAlg;
	}

	@Override
	public IWSexSymAlg buildSymm(int algType) throws WSecurityEngineException {
		IWSexSymAlg sa = null;

		switch (algType) {
		case 1:
			sa = new WSexTDESymAlg();
			break;

		case 2: {
			sa = new WSexSM4SymAlg();
			break;
		}
		default:
			throw new WSecurityEngineException(1002,
					"no match algType===" + algType);
		}

		sa.initParam(algType, 0);

		return sa;
	}

	@Override
	public IWSexDigestAlg buildDigest(int algType) {
		IWSexDigestAlg da = null;

		switch (algType) {
		case 1:
			da = new WSexSHA1Alg();
			break;

		case 2:
			da = new WSexSHA256Alg();
			break;

		default:
			throw new WSecurityEngineException(1002,
					"no match buildDigest algType===" + algType);
		}

		return da;
	}
}
