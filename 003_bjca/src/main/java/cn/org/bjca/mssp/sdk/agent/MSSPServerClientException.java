/*
 * Checked exception that MSSPServerClient throws when signing or posting a request fails; the
 * underlying failure is kept as its cause.
 */
package cn.org.bjca.mssp.sdk.agent;

public class MSSPServerClientException extends Exception {

    private static final long serialVersionUID = -699776004147050264L;
    
    public MSSPServerClientException() {
        super();
    }

    public MSSPServerClientException(String message) {
        super(message);
    }

    public MSSPServerClientException(Throwable cause) {
        super(cause);
    }

    public MSSPServerClientException(String message, Throwable cause) {
        super(message, cause);
    }

}
