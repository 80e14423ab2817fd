/*
 * Checks Register against the shared cases. getDeserializedMessage builds a Register from the
 * expected ID, address and port for the encode test. verifyExpectedMessage checks that a decoded
 * message is a Register carrying those same values.
 */
package zensaria.serialization.donatest;

import java.net.Inet4Address;

import org.junit.Assert;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import zensaria.serialization.Register;
import zensaria.serialization.ZensaRiaMessage;

@RunWith(Parameterized.class)
public class RegisterTest extends RegisterCommonTest
{
	public RegisterTest(byte[] serialized, int msgId, Inet4Address address, int port)
	{
		super(serialized, msgId, address, port);
	}

	@Override
	protected ZensaRiaMessage getDeserializedMessage()
	{
		return new Register(expMsgId, expAddress, expPort);
	}

	/**
	 * Takes the expected values as arguments instead of reading fields, so it can be called
	 * without a test instance.
	 */
	public static void verifyExpectedMessage(ZensaRiaMessage msg, int expMsgId, Inet4Address expAddress, int expPort)
	{
		ZensaRiaMessageTest.verifyBaseMessage(msg, expMsgId, Register.class);


		Assert.assertEquals(expAddress, ((Register)msg).getAddress());

		Assert.assertEquals(expPort, ((Register)msg).getPort());
	}

	@Override
	public void verifyExpectedMessage(ZensaRiaMessage msg)
	{
		verifyExpectedMessage(msg, this.expMsgId, this.expAddress, this.expPort);
	}

}
