/*
 * Checked exception that carries an integer error code alongside its message. Every constructor
 * except the no-argument one stores the code it is given.
 */
package cn.org.bjca.mssp.mssg.client;

public class ServerException  extends Exception
{
	private static final long serialVersionUID = -6315871433485732131L;
	private int errNum=0;
	public ServerException(int code, String message, Throwable cause) 
	{
		super("errcode="+code+","+"message="+message,cause);
		this.errNum=code;
	}

	public ServerException(int code, Throwable cause) 
	{
		// The cause must not be null, because its message is read to build text such as errcode=7,
		// followed by that message.
		super("errcode="+code+", "+cause.getMessage(),cause);	
		this.errNum=code;
	}
	public ServerException() 
	{
	}
	public ServerException(int err,String msg) 
	{
		// This form keeps msg as given, with no errcode prefix.
		super(msg);
		this.errNum=err;
	}
	public int getErrorNum() {
		return errNum;
	}
}
