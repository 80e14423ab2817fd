/*
 * Feeds Register instances to the shared bounds tests; getEqual and getNotEqual share id 7 and
 * address and differ only in port (6 against 8), so only the port check in equals tells them
 * apart.
 */
package zensaria.serialization.donatest;

import java.net.UnknownHostException;

import zensaria.serialization.Register;
import zensaria.serialization.ZensaRiaMessage;

public class RegisterBoundsTest extends RegisterCommonBoundsTest
{
	public RegisterBoundsTest() throws UnknownHostException
	{
		super();
	}

	@Override
	protected ZensaRiaMessage initMessage()
	{
		return new Register(expMsgId, expAddress, expPort);
	}

	@Override
	protected ZensaRiaMessage getEqual()
	{
		return new Register(7, getAddress("1.1.1.1"), 6);
	}

	@Override
	protected ZensaRiaMessage getNotEqual()
	{
		return new Register(7, getAddress("1.1.1.1"), 8);
	}
}
