/*
 * Authenticated request carrying two parallel sets of values, encPin, sm2PubKey and sm2Parame and
 * the same three with a _login suffix, plus a string encPin4Back.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserActiveRequest extends MSSPRequestAuthBase {
    /**
     * The byte-array setters store the caller's array and the getters return that same array, so
     * changing it afterwards changes this request.
     */
    private byte[] encPin;
    private byte[] sm2PubKey;
    private String sm2Parame;
    private byte[] encPin_login;
    private byte[] sm2PubKey_login;
    private String sm2Parame_login;
    private String encPin4Back;
    
    public byte[] getEncPin() {
        return encPin;
    }

    public void setEncPin(byte[] encPin) {
        this.encPin = encPin;
    }

    public byte[] getSm2PubKey() {
        return sm2PubKey;
    }

    public void setSm2PubKey(byte[] sm2PubKey) {
        this.sm2PubKey = sm2PubKey;
    }

    public String getSm2Parame() {
        return sm2Parame;
    }

    public void setSm2Parame(String sm2Parame) {
        this.sm2Parame = sm2Parame;
    }
    
    /**
     * The underscore stays in the accessor names, so the bean properties are encPin_login,
     * sm2PubKey_login and sm2Parame_login.
     */
    public byte[] getEncPin_login() {
        return encPin_login;
    }

    public void setEncPin_login(byte[] encPin_login) {
        this.encPin_login = encPin_login;
    }

    public byte[] getSm2PubKey_login() {
        return sm2PubKey_login;
    }

    public void setSm2PubKey_login(byte[] sm2PubKey_login) {
        this.sm2PubKey_login = sm2PubKey_login;
    }

    public String getSm2Parame_login() {
        return sm2Parame_login;
    }

   
    public void setSm2Parame_login(String sm2Parame_login) {
        this.sm2Parame_login = sm2Parame_login;
    }
    /**
     * encPin4Back is a String, unlike encPin, which is a byte array.
     */
    public String getEncPin4Back() {
        return encPin4Back;
    }

    public void setEncPin4Back(String encPin4Back) {
        this.encPin4Back = encPin4Back;
    }
}
