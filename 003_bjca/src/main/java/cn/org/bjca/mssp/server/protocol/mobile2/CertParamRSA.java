package cn.org.bjca.mssp.server.protocol.mobile2;

public class CertParamRSA {
    
    /**
     * The value is stored exactly as passed; nothing here encrypts or checks it.
     */
    private String encPin;

    /**
     * @return the encPin
     */
    public String getEncPin() {
        return encPin;
    }

    /**
     * @param encPin
     *            the encPin to set
     */
    public void setEncPin(String encPin) {
        this.encPin = encPin;
    }

}
