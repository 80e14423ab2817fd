/*
 * Holds checks shared by every message type. They cover message-ID limits through both the
 * constructor and the setter, decode rejecting bad headers and empty input, decoding on two
 * threads at once, and the equals and hashCode contract. Subclasses provide initMessage, getEqual
 * and getNotEqual. Tests change the expected fields before calling initMessage.
 */
package zensaria.serialization.donatest;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

import zensaria.serialization.ZensaRiaMessage;

public abstract class ZensaRiaMessageBoundsTest
{
	private static final int MINMSGID = 0;
	private static final int MAXMSGID = 255;
	
	/**
	 * The default of 2 lies inside 0 to 255, so the setter tests start from a valid message.
	 */
	protected int expMsgId = 2;
	
	
	protected abstract ZensaRiaMessage initMessage();
	
	@Test( expected = IllegalArgumentException.class )
	public void testLowMsgIdConstruct() throws IllegalArgumentException
	{
		expMsgId = MINMSGID - 1;
		
		initMessage();
	}
	
	@Test( expected = IllegalArgumentException.class )
	public void testLowMsgIdSet() throws IllegalArgumentException
	{
		initMessage().setMsgId(MINMSGID - 1);
	}

	@Test( expected = IllegalArgumentException.class )
	public void testHighMsgIdConstruct() throws IllegalArgumentException
	{
		expMsgId = MAXMSGID + 1;
		
		initMessage();
	}
	
	@Test( expected = IllegalArgumentException.class )
	public void testHighMsgIdSet() throws IllegalArgumentException
	{
		initMessage().setMsgId(MAXMSGID + 1);
	}
	
	@Test
	public void testBorderMsgId() throws IllegalArgumentException
	{
		expMsgId = MINMSGID;
		
		Assert.assertEquals(MINMSGID, initMessage().getMsgId());
		
		// This message is built with ID 0 and later moved to 255 through the setter, so both the
		// constructor and the setter are tried at both ends of the range.
		ZensaRiaMessage msg = initMessage();
		
		msg.setMsgId(MINMSGID);
		
		Assert.assertEquals(MINMSGID, msg.getMsgId());
		
		expMsgId = MAXMSGID;

		Assert.assertEquals(MAXMSGID, initMessage().getMsgId());
		
		msg.setMsgId(MAXMSGID);
		
		Assert.assertEquals(MAXMSGID, msg.getMsgId());
	}
	
	@Test( expected = IllegalArgumentException.class )
	public void testBadVersionDecode() throws IllegalArgumentException, IOException
	{
		byte[] buf = initMessage().encode();
		
		//this should chop off the top 4 bits making the version zero
		buf[0] &= 0b00001111;
		
		ZensaRiaMessage.decode(buf);	
	}
	
	@Test( expected = IllegalArgumentException.class )
	public void testBadCodeDecode() throws IllegalArgumentException, IOException
	{
		byte[] buf = initMessage().encode();
		
		//version 3 with code 6, which is expected to be rejected
		buf[0] = 54;
		
		ZensaRiaMessage.decode(buf);	
	}
	
	@Test( expected = IOException.class )
	public void testSuperShort() throws IllegalArgumentException, IOException
	{
		ZensaRiaMessage.decode(new byte[0]);		
	}
	
	protected void testValue(ZensaRiaMessage msg, int msgId, int code)
	{
		Assert.assertEquals(msgId, msg.getMsgId());
		Assert.assertEquals(code, msg.getCode());
	}
	
	
	/**
	 * Decodes on its own thread and sets msg to null when decode throws any exception, so after
	 * join the caller can tell a failure from a success.
	 */
	class DecodeThread extends Thread
	{
		ZensaRiaMessage msg;
		private byte[] buf;
		
		public DecodeThread(byte[] buf)
		{
			this.buf = buf;
		}
		
		public void run()
		{
			try
			{
				msg = ZensaRiaMessage.decode(buf);
			} catch (Exception e)
			{
				msg = null;
			}		
		}
	}

	
	@Test
	public void testMultiThread() throws IOException, InterruptedException
	{
		// Each round decodes a buffer that is expected to fail at the same time as a valid one. If
		// decode kept shared state, one thread's input could corrupt the other's result, showing
		// up as a wrong null or a wrong class. The many rounds give such an overlap many chances
		// to happen.
		for (int i = 0; i < 50000; i++)
		{
			byte[] buf1 = initMessage().encode();
			buf1[0] = 0b111000;
			
			byte[] buf2 = initMessage().encode();
			
			DecodeThread r1 = new DecodeThread(buf1);
			r1.start();
			
			DecodeThread r2 = new DecodeThread(buf2);
			r2.start();
			
			r1.join();
			r2.join();
			
			Assert.assertNull(r1.msg);
			// Compares against the class of a fresh message, because the concrete type depends on
			// the subclass.
			Assert.assertTrue(r2.msg.getClass().equals(initMessage().getClass()));
		}
	}
	
	protected abstract ZensaRiaMessage getEqual();
	protected abstract ZensaRiaMessage getNotEqual();
	
	/**
	 * These initializers run before any subclass constructor body, so getEqual and getNotEqual
	 * must not depend on subclass fields set in a constructor.
	 */
	protected final ZensaRiaMessage x = getEqual();
	protected final ZensaRiaMessage y = getEqual();
	protected final ZensaRiaMessage z = getEqual();
	protected final ZensaRiaMessage noteq = getNotEqual();
	
	@Test
	public void testEqualsWrongType()
	{
		Assert.assertFalse(x.equals("thing"));
	}

	@Test
	public void testEqualsNull()
	{
		Assert.assertFalse(x.equals(null));
	}

	
	@Test
	public void testEqualsReflexive()
	{
		Assert.assertTrue(x.equals(x));
	}

	@Test
	public void testEqualsSymmetric()
	{
		Assert.assertTrue(x.equals(y));
		Assert.assertTrue(y.equals(x));
	}

	@Test
	public void testEqualsTransitive()
	{
		Assert.assertTrue(x.equals(y));
		Assert.assertTrue(y.equals(z));
		Assert.assertTrue(x.equals(z));
	}
	
	@Test
	public void testEqualsConsistent()
	{
		Assert.assertTrue(x.equals(y));
		Assert.assertTrue(x.equals(y));
		// Checked twice so that noteq must differ from x on repeated calls, not just the first.
		Assert.assertFalse(noteq.equals(x));
		Assert.assertFalse(noteq.equals(x));
	}
	
	@Test
	public void testHashcodeConsistent()
	{
		Assert.assertEquals(x.hashCode(), x.hashCode());
	}
	
	@Test
	public void testHashcodeEqualsObjectsSameNumber()
	{
		// Only the hashes of equal objects are compared; unequal objects are allowed to share a
		// hash.
		Assert.assertEquals(x.hashCode(), y.hashCode());
	}
	
	
}
