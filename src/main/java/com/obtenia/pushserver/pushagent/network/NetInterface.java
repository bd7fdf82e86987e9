/*
 * Moves length-prefixed packets over a socket. Sends run on a new background thread after a fixed
 * delay, while receives block on the caller's thread. sendObject writes the bytes from
 * PackageBase.packToByte as they are, and recvObject reads one frame back: the length field, then
 * the category and protocol bytes, then the body. The send methods return before any byte is
 * written, so their result never reflects a failed write.
 */
package com.obtenia.pushserver.pushagent.network;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obtenia.pushserver.pushagent.LogUtil;
import com.obtenia.pushserver.pushagent.common.utils.ByteTransUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.net.SocketException;

public class NetInterface {


	//规格化的发送字符串：长度头 + 内容
	static boolean sendString( final Socket socket,final String content)
	{
		boolean bSuccess = false;
	
		if(socket!=null&&content!=null)
		{
			//开新线程发包
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// The one-second pause runs on the new thread, so the caller is not
						// delayed; write errors are only printed here.
						Thread.sleep(1000);
						
						DataOutputStream out = new DataOutputStream(socket.getOutputStream());
						// The prefix counts bytes of content in the platform default charset, not
						// characters, and uses the same encoding as the body.
						byte[] byLength = ByteTransUtil.intToBytes(content.getBytes().length);
						byte[] bySendPack = ByteTransUtil.unitByteArray(byLength, content.getBytes());
				
						out.write(bySendPack);
						out.flush();
					}
					catch (Exception e)
					{
						ThrowableExtension.printStackTrace(e);
					}
				}
			}).start();
			
			// True only means both arguments were non-null and a thread was started; the bytes may
			// not have been written yet, or at all.
			bSuccess = true;
		}
		
		return bSuccess;
	}
	
	//从socket中 char串
	public static String recvString(Socket socket)
	{
		String str = null;
		
		try
		{	
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// readUTF expects a 2-byte unsigned length followed by modified UTF-8 bytes; any read
			// error, including end of stream, yields null.
			str =  in.readUTF();
		}
		catch(Exception e)
		{
			ThrowableExtension.printStackTrace(e);
		}
		
		return str;
	}
		
	
	//从socket中拉对象
	public static PackageBase recvObject(Socket socket)
	{
		PackageBase packBase = null;
		
		try
		{
			if(socket==null||socket.isClosed())
			{
				return packBase;
			}
			
			DataInputStream in = new DataInputStream(socket.getInputStream());
	
			packBase = new PackageBase();
			
			//先接头，再读后续数据
			int packsize = 0;
			
			packsize = in.readInt();
			// The converted value counts the bytes after the length field, category and protocol
			// included; for example, 39 means 2 header bytes and 37 body bytes.
			packsize = ByteTransUtil.swapIntToLittleEndian(packsize);
			
			int psize = in.available();
			// An empty body returns null after the 4 length bytes were consumed.
			if(packsize<=0)
			{
				return null;
			}
			
			// psize is used only here, and this check runs only when assertions are enabled.
			assert(packsize == psize);
			
			byte[] header = new byte[2];
			in.readFully(header);
			packBase.setByCategory(header[0]);
			packBase.setByProtocol(header[1]);

			// The body is read fully even though only category and protocol are kept, so the next
			// call starts at the next length field; with packsize 2 nothing more is read.
			int remainSize = (packsize-2);
			if(remainSize<=0)
			{
				LogUtil.logByte(packBase.packToByte());
			}
			else
			{
				// Waits until the whole rest of the packet has arrived.
				int readSize = remainSize;
				byte[] remainByte = new byte[readSize];
				//read 附加pack
				in.readFully(remainByte, 0, readSize);
				
				LogUtil.logByte(packBase.packToByte());
			}
			
		}
		catch(Exception e)
		{
			// Any failure, such as end of stream or a short read, returns null, the same result as
			// a closed socket or an empty body.
			packBase = null;
		}
	
		return packBase;
	}
	
	//规格化的发送对象，在新线程中发送
	public static boolean sendObject(final Socket socket,final PackageBase pack) throws SocketException
		{
			boolean success = false;
	
			if(socket!=null&&pack!=null)
			{
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
					    try
						{
					    	// The bytes are built on the sending thread, so changes made to pack
					    	// after sendObject returns may still be sent; a null result skips the
					    	// write silently.
					    	byte[] packBytes = pack.packToByte();
					    	
					    	if(packBytes!=null)
					    	{
					    		Thread.sleep(500);
						    	
						    	LogUtil.logByte(packBytes);
						    	
								DataOutputStream out = new DataOutputStream(socket.getOutputStream());
								out.write(packBytes);
								out.flush();
							}
						}
						catch (Exception e)
						{
							ThrowableExtension.printStackTrace(e);
						}
					}
				}).start();
				
				success = true;
			}
			
			return success;
		}
	
}
