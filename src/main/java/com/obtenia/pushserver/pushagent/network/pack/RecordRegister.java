/*
 * Client-registration packet whose body is the UTF-8 text of the toString of a RegisterEventBean.
 * getPackSize and packToByte each measure that text, so the bean must be set before either is
 * called and must not change between them. Decoding restores only category and protocol.
 */
package com.obtenia.pushserver.pushagent.network.pack;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obtenia.pushserver.pushagent.common.enums.EnumCategory;
import com.obtenia.pushserver.pushagent.common.enums.EnumProtocol;
import com.obtenia.pushserver.pushagent.common.utils.ByteTransUtil;
import com.obtenia.pushserver.pushagent.network.PackageBase;

import java.io.UnsupportedEncodingException;

public class RecordRegister extends PackageBase 
{

	private static final long serialVersionUID = -5994793390785903667L;
	
	private RegisterEventBean registerEventBean;
	
	
	public RegisterEventBean getRegisterEventBean() {
		return registerEventBean;
	}
	public void setRegisterEventBean(RegisterEventBean registerEventBean) {
		this.registerEventBean = registerEventBean;
	}
	public RecordRegister()
	{
		byProtocol = EnumProtocol.C2S_CLTREGISTER_SYN.getIndex();
		byCategory = EnumCategory.emc_CS_CATEGORY.getIndex();
	}
	
	
	 @Override
	 public int getPackSize()
	 {
		int size = 0;
		try {
			// A null bean throws NullPointerException, which this catch does not handle, so it
			// reaches the caller.
			size = registerEventBean.toString().getBytes("utf-8").length;
		} catch (UnsupportedEncodingException e) {
			ThrowableExtension.printStackTrace(e);
		}
		 return super.getPackSize() + size;
	 }
	 
	@Override
	public byte[] packToByte()
 	{
	 	byte[] bs = null;
 		try
 		{
 			// Measured apart from getPackSize but with the same encoding, so size equals the body
 			// length recorded in the header; any exception, including one from a null bean, makes
 			// the method return null.
 			int size = registerEventBean.toString().getBytes("utf-8").length;
 			byte[] byLength = ByteTransUtil.intToBytes(getPackSize());
 			byte[] recordBytes = ByteTransUtil.genByteFromString(registerEventBean.toString(),size);
 			byte[] byTmpMsg = new byte[2];
 			
 			byTmpMsg[0] = byCategory;
 			byTmpMsg[1] = byProtocol;
 			
 			byte[] bySendPack = ByteTransUtil.unitByteArray(byLength, byTmpMsg);
 			bs = ByteTransUtil.unitByteArray(bySendPack, recordBytes);
 		}
 		catch(Exception e)
 		{
 			
 		}
 		
 		return bs; 
 	}
	
	@Override
	public void unpackFromByte(byte[] byMsg)
	{
		super.unpackFromByte(byMsg);
	}
	
	
}
