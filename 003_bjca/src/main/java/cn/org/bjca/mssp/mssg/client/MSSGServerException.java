/*
 * Checked exception that pairs its message with an integer error code read through getErrorNum.
 * The no-argument constructor leaves the code at 0.
 */
package cn.org.bjca.mssp.mssg.client;

public class MSSGServerException extends Exception
{
	private static final long serialVersionUID = -6315871433485732131L;
	private int errNum=0;
	public MSSGServerException(int code, String message, Throwable cause) 
	{
		// Code 5 with message x gives the text errcode=5,message=x.
		super("errcode="+code+","+"message="+message,cause);
		this.errNum=code;
	}

	public MSSGServerException(int code, Throwable cause) 
	{
		super("errcode="+code+", "+cause.getMessage(),cause);	
		this.errNum=code;
	}
	public MSSGServerException() 
	{
	}
	public MSSGServerException(int err,String msg) 
	{
		super(msg);
		this.errNum=err;
	}
	public int getErrorNum() {
		return errNum;
	}
}
