/*
 * Base wire packet holding a category byte and a protocol byte. packToByte writes a length field
 * taken from getPackSize, followed by those two bytes, and subclasses override both methods to
 * append a body.
 */
package com.obtenia.pushserver.pushagent.network;

import com.obtenia.pushserver.pushagent.common.utils.ByteTransUtil;

import java.io.Serializable;

//所有协议都已该包为基础进行扩展
public class PackageBase implements Serializable
{

	private static final long serialVersionUID = -8388822587237622313L;
	
	
	
	protected byte 		byCategory;
	protected byte      byProtocol;
	
	
	public byte[] toByte()
	{
		return packToByte();
	}
	
	public byte getByCategory() {
		return byCategory;
	}
	public void setByCategory(byte byCategory) {
		this.byCategory = byCategory;
	}
	public byte getByProtocol() {
		return byProtocol;
	}
	public void setByProtocol(byte byProtocol) {
		this.byProtocol = byProtocol;
	}
	
	
	public byte[] packToByte()
 	{
 		byte[] bs = null;
 		
 		try
 		{
 			byte[] byTmpMsg = new byte[2];
 				
			byte[] byLength = ByteTransUtil.intToBytes(getPackSize());
				
 			byTmpMsg[0] = byCategory;
 			byTmpMsg[1] = byProtocol;
 			
 			
 			bs = ByteTransUtil.unitByteArray(byLength, byTmpMsg);
 		}
 		catch(Exception e)
 		{
 			
 		}
 		
 		// Null when any step throws, since the exception is swallowed.
 		return bs;
 	}
    
    public int getPackSize()
    {
    	// Counts only the category and protocol bytes; the length field itself is not included.
    	return 2;
    }
    
    public void unpackFromByte(byte[] byMsg)
    {
        // getPackSize dispatches to the subclass, so a subclass raises the minimum input length;
        // shorter input leaves both fields unchanged.
        if(byMsg!=null&&byMsg.length>=getPackSize())
        {
            
        	byCategory = byMsg[0];
        	byProtocol = byMsg[1];
        }
    }
}
