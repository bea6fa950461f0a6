/*
 * Callback pair; each method receives a DSVSEntity with a result code and message.
 */
package cn.org.bjca.cert.utils;

/**
 * 由调用CAUtil的Activity实现，接收身份认证与设备绑定结果
 */
public interface IUserLoginAuth {

	void loginAuth(DSVSEntity entity);

	void connect(DSVSEntity entity);
}
