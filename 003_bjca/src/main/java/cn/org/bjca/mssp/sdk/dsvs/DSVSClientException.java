/*
 * Checked exception that DSVSClient throws for license, host, TLS, signing, network and
 * response-parsing failures; each constructor only passes its message and cause to Exception.
 */
package cn.org.bjca.mssp.sdk.dsvs;

public class DSVSClientException extends Exception
{

    private static final long serialVersionUID = 3311730397764991137L;

    public DSVSClientException()
    {
        super();
    }

    public DSVSClientException(String arg0)
    {
        super(arg0);
    }

    public DSVSClientException(Throwable arg0)
    {
        super(arg0);
    }

    public DSVSClientException(String arg0, Throwable arg1)
    {
        super(arg0, arg1);
    }
    
}
