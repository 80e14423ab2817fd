/*
 * Holds an IPv4 address and port next to the inherited message id, checks them at construction and
 * writes them in the layout ZensaRiaMessage.decode reads back; Deregister inherits all of it but
 * the code.
 */
package zensaria.serialization;

import java.net.Inet4Address;
import java.util.Objects;

/**
 * Registers the given IPv4 address and port. Bytes 2-5 hold the address, last octet first, and
 * bytes 6-7 the port, low byte first.
 */
public class Register extends ZensaRiaMessage
{
	static final int CODE = 0;

	private final Inet4Address address;
	private final int port;

	/**
	 * The address must not be null and the port must be within 0..65535.
	 */
	public Register(int msgId, Inet4Address address, int port)
	{
		super(msgId);
		if (address == null)
		{
			throw new IllegalArgumentException("address is null");
		}
		if (port < 0 || port > 65535)
		{
			throw new IllegalArgumentException("port out of range: " + port);
		}
		this.address = address;
		this.port = port;
	}

	public Inet4Address getAddress()
	{
		return address;
	}

	public int getPort()
	{
		return port;
	}

	@Override
	public int getCode()
	{
		return CODE;
	}

	@Override
	public byte[] encode()
	{
		byte[] addr = address.getAddress();
		// Calling getCode() rather than reading CODE lets Deregister reuse this method. Example:
		// port 65000 is 0xFDE8, so byte 6 is (byte)0xE8 = -24 and byte 7 is (byte)0xFD = -3; byte
		// 0 is 3<<4|0 = 48.
		return new byte[] {(byte)(VERSION << 4 | getCode()), (byte)getMsgId(), addr[3], addr[2], addr[1], addr[0], (byte)port, (byte)(port >>> 8)};
	}

	@Override
	public boolean equals(Object obj)
	{
		// The casts are reached only after super.equals has matched the classes, so they cannot
		// fail.
		return super.equals(obj) && address.equals(((Register)obj).address) && port == ((Register)obj).port;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(super.hashCode(), address, port);
	}
}
