/*
 * Runs the Register test cases against Deregister: data() copies each case and rewrites byte 0 to
 * 0b110001 (version 3 in the high bits, code 1 in the low), the constructor passes the four values
 * up, and the overrides build a Deregister from them and check a decoded message's class and
 * fields.
 */
package zensaria.serialization.donatest;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

import zensaria.serialization.Deregister;
import zensaria.serialization.ZensaRiaMessage;

@RunWith(Parameterized.class)
public class DeregisterTest extends RegisterCommonTest
{
	/**
	 * The Register cases with code 1 in byte 0.
	 */
	@Parameterized.Parameters
	public static Collection<Object[]> data()
	{
		Collection<Object[]> col = new ArrayList<Object[]>();

		for (Object[] params : RegisterCommonTest.data())
		{
			// Cloning avoids writing into the array returned by RegisterCommonTest.data().
			byte[] serialized = ((byte[])params[0]).clone();
			serialized[0] = 0b110001;
			col.add(new Object[] {serialized, params[1], params[2], params[3]});
		}

		return col;
	}

	public DeregisterTest(byte[] serialized, int msgId, Inet4Address address, int port)
	{
		super(serialized, msgId, address, port);
	}

	@Override
	protected ZensaRiaMessage getDeserializedMessage()
	{
		return new Deregister(expMsgId, expAddress, expPort);
	}

	@Override
	public void verifyExpectedMessage(ZensaRiaMessage msg)
	{
		// A Deregister is a Register, so RegisterTest checks the shared fields.
		ZensaRiaMessageTest.verifyBaseMessage(msg, expMsgId, Deregister.class);
		RegisterTest.verifyExpectedMessage(msg, expMsgId, expAddress, expPort);
	}
}
