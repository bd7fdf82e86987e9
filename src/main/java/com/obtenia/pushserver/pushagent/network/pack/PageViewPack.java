/*
 * Page-view packet whose body is the JSON-like text that toString builds from eventId and
 * eventType. getPackSize and packToByte both encode that text as UTF-8, so the length field
 * matches the number of body bytes even for multi-byte characters. Unset fields appear as the text
 * null, and decoding restores only category and protocol.
 */
package com.obtenia.pushserver.pushagent.network.pack;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obtenia.pushserver.pushagent.common.enums.EnumCategory;
import com.obtenia.pushserver.pushagent.common.enums.EnumProtocol;
import com.obtenia.pushserver.pushagent.common.utils.ByteTransUtil;
import com.obtenia.pushserver.pushagent.network.PackageBase;

import java.io.UnsupportedEncodingException;

public class PageViewPack extends PackageBase 
{

	private static final long serialVersionUID = -8020447191382799109L;
	
	private String eventId;
	private String eventType;
	
	public PageViewPack()
	{
		// Tags a new instance with the page-view protocol and client-to-server category from the
		// enums.
		byProtocol = EnumProtocol.C2S_PAGERECORD_SYN.getIndex();
		byCategory = EnumCategory.emc_CS_CATEGORY.getIndex();
	}
	
	
	 @Override
	 public int getPackSize()
	 {
		 	//由于不知道中文字符的长度,首先处理成utf-8格式返回中文正确的字节长度
		 int eventLenght = 0;
		 try {
			 // With both fields unset, the text is {"eventId":"null","eventType":"null"}, which is
			 // 37 UTF-8 bytes, so this returns 39.
			 eventLenght = toString().getBytes("utf-8").length;
		} catch (UnsupportedEncodingException e) {
			ThrowableExtension.printStackTrace(e);
		}
		 return super.getPackSize()+ eventLenght;
	 }
	 
	@Override
	public byte[] packToByte()
 	{
		
	 	byte[] bs = null;
 		try
 		{
 			byte[] byTmpMsg = new byte[2];
			byte[] byLength = ByteTransUtil.intToBytes(getPackSize());
			
 			byTmpMsg[0] = byCategory;
 			byTmpMsg[1] = byProtocol;
 			
 			int leght =  0;
 			try {
 				// Repeats the UTF-8 measure from getPackSize so the length field and the body
 				// agree; the fields must not change between the two calls.
 				leght = toString().getBytes("utf-8").length;
			} catch (UnsupportedEncodingException e) {
				ThrowableExtension.printStackTrace(e);
			}
 			byte[] byPageID = ByteTransUtil.genByteFromString(toString(),leght);
 			byte[] bySendPack = ByteTransUtil.unitByteArray(byLength, byTmpMsg);
 			bs = ByteTransUtil.unitByteArray(bySendPack, byPageID);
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


	 public String getEventId() {
		// A missing value becomes the text null, which is what toString and the size calculation
		// see.
		return eventId==null?"null":eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getEventType() {
		return eventType==null?"null":eventType;
	}
	
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	//toString
	@Override
	public String toString() {
		return "{\"eventId\":\"" + getEventId() + "\",\"eventType\":\"" + getEventType() + "\"}";
	}
	
	
}
