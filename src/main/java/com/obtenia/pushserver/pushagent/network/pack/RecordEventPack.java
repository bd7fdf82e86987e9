/*
 * Event-record packet whose body is recordStr, appended after the category and protocol bytes. The
 * length field is 2 plus recordStr.length(), a character count, so it matches the body byte count
 * only when each character encodes as one byte.
 */
package com.obtenia.pushserver.pushagent.network.pack;

import com.obtenia.pushserver.pushagent.common.enums.EnumCategory;
import com.obtenia.pushserver.pushagent.common.enums.EnumProtocol;
import com.obtenia.pushserver.pushagent.common.utils.ByteTransUtil;
import com.obtenia.pushserver.pushagent.network.PackageBase;

public class RecordEventPack extends PackageBase 
{

	private static final long serialVersionUID = -5994793390785903667L;
	
	private String recordStr;
	
	
	public String getRecordStr() {
		return recordStr;
	}

	public void setRecordStr(String rcdStr) {
		recordStr = rcdStr;
	}

	public RecordEventPack()
	{
		
		byProtocol = EnumProtocol.C2S_EVENTRECORD_SYN.getIndex();
		byCategory = EnumCategory.emc_CS_CATEGORY.getIndex();
	}
	
	
	 @Override
	 public int getPackSize()
	 {
		 // Leaves the body out, so getPackSize returns 2 whatever recordStr holds; only packToByte
		 // adds the string length.
		 return super.getPackSize();
	 }
	 
	@Override
	public byte[] packToByte()
 	{
	 	byte[] bs = null;
 		try
 		{
  
 			// For recordStr "abc" the length field holds 5; a null recordStr throws here, and
 			// packToByte returns null.
 			byte[] byLength = ByteTransUtil.intToBytes(getPackSize()+recordStr.length());
 			
 			//暂不支持中文
 			byte[] recordBytes = ByteTransUtil.genByteFromString(recordStr,recordStr.length());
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
