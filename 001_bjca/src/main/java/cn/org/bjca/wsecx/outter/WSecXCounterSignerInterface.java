package cn.org.bjca.wsecx.outter;

import android.content.pm.PackageInfo;

import cn.org.bjca.wsecx.core.impl.WrappedKeyInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

public interface WSecXCounterSignerInterface {

	boolean hasCounterSignature(PackageInfo pi) throws WSecurityEngineException;

	boolean verifySignature(PackageInfo pi) throws WSecurityEngineException;

	WrappedKeyInfo hasCopyrightSignature(PackageInfo pi) throws WSecurityEngineException;

	WrappedKeyInfo hasCopyrightSignature(String dir) throws WSecurityEngineException;

	boolean verifyCopyrightSignature(PackageInfo pi) throws WSecurityEngineException;

	void setConfig(ContainerConfig config);

	ContainerConfig getConfig();
}
