/*
 * Reuses Register's fields, checks and encode unchanged; only the code differs, so byte 0 becomes
 * 3<<4|1 = 49 and decode builds this class.
 */
package zensaria.serialization;

import java.net.Inet4Address;

/**
 * Deregisters the given IPv4 address and port: the same fields and wire form as Register, with
 * code 1.
 */
public class Deregister extends Register
{
	static final int CODE = 1;

	public Deregister(int msgId, Inet4Address address, int port)
	{
		super(msgId, address, port);
	}

	@Override
	public int getCode()
	{
		return CODE;
	}
}
