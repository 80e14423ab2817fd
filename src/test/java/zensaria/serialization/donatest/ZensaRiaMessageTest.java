/*
 * Runs round-trip checks for one parameter case. testDecode decodes the expected bytes and hands
 * the result to the subclass's verifyExpectedMessage. testEncode encodes the subclass's
 * getDeserializedMessage and compares the output byte for byte. Two more tests require decode to
 * reject a buffer one byte too long or one byte too short.
 */
package zensaria.serialization.donatest;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import zensaria.serialization.ZensaRiaMessage;

@RunWith(Parameterized.class)
public abstract class ZensaRiaMessageTest
{

	protected byte[] expSerialized;
	protected int expMsgId;

	public ZensaRiaMessageTest(byte[] expSerialized, int expMsgId)
	{
		this.expSerialized = expSerialized;
		this.expMsgId = expMsgId;
	}


	@Test
	public void testDecode() throws IllegalArgumentException, IOException
	{
		ZensaRiaMessage msg = ZensaRiaMessage.decode(expSerialized);

		verifyExpectedMessage(msg);
	}

	@Test( expected = IOException.class )
	public void testDecodeLong() throws IllegalArgumentException, IOException
	{
		 // copyOf fills the added slot with a zero byte, so the buffer is the valid form followed
		 // by one extra zero.
		 ZensaRiaMessage.decode( Arrays.copyOf(expSerialized, expSerialized.length + 1) );
	}

	@Test( expected = IOException.class )
	public void testDecodeShort() throws IllegalArgumentException, IOException
	{
		 ZensaRiaMessage.decode( Arrays.copyOf(expSerialized, expSerialized.length - 1) );
	}

	static void verifyBaseMessage(ZensaRiaMessage msg, int expMsgId, Class<?> expClass)
	{
		// isInstance returns false for null, so a null message fails here instead of throwing
		// inside getMsgId.
		Assert.assertTrue(expClass.isInstance(msg));

		Assert.assertEquals(expMsgId, msg.getMsgId());
	}

	abstract void verifyExpectedMessage(ZensaRiaMessage msg);



	@Test
	public void testEncode() throws IOException
	{
		ZensaRiaMessage msg = getDeserializedMessage();

		byte[] buf = msg.encode();

		Assert.assertArrayEquals(expSerialized, buf);

	}

	protected abstract ZensaRiaMessage getDeserializedMessage();

	public static byte[] concat(byte[] first, byte[] second)
	{
		// copyOf returns first followed by zeros up to the combined length, and arraycopy then
		// overwrites those zeros; for example, lengths 2 and 3 give a 5-byte array with second at
		// indexes 2 to 4.
		byte[] ret = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, ret, first.length, second.length);

		return ret;
	}

}
