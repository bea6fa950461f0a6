/*
 * Digest contract: hash maps input bytes to their digest.
 */
package cn.org.bjca.wsecx.soft.build;

public interface IWSexDigestAlg {

	byte[] hash(byte[] data);
}
