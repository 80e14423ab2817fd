/*
 * Defines the shared header and the one decoder for every message: decode checks length and
 * version, reads all fields into locals, then picks the subclass from the low 4 bits of byte 0 and
 * lets its constructor check the values. Subclasses supply encode and getCode; the message id is
 * the only mutable state, and setMsgId keeps it within one byte.
 */
package zensaria.serialization;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;

/**
 * A ZensaRia message. Every message is 8 bytes on the wire: byte 0 holds the version (3) in its
 * high 4 bits and the code in its low 4 bits, byte 1 the message id.
 */
public abstract class ZensaRiaMessage
{
	/**
	 * The only version this library reads and writes.
	 */
	protected static final int VERSION = 3;

	/**
	 * Length in bytes of an encoded message.
	 */
	protected static final int LENGTH = 8;

	private int msgId;

	protected ZensaRiaMessage(int msgId)
	{
		// Going through setMsgId means construction and later updates share one range check.
		setMsgId(msgId);
	}

	/**
	 * Builds the message in buf. A buffer that is not exactly 8 bytes throws IOException; a wrong
	 * version or an unknown code throws IllegalArgumentException. Keeps no state between calls.
	 */
	public static ZensaRiaMessage decode(byte[] buf) throws IOException
	{
		if (buf.length != LENGTH)
		{
			throw new IOException("a message is " + LENGTH + " bytes, not " + buf.length);
		}
		// Masking with 0xFF before shifting stops a negative byte's sign bits from reaching the
		// result; byte 49 gives 3.
		int version = (buf[0] & 0xFF) >>> 4;
		if (version != VERSION)
		{
			throw new IllegalArgumentException("bad version: " + version);
		}
		// The mask yields 0..255, so the range check in setMsgId always passes here.
		int msgId = buf[1] & 0xFF;
		// The address is sent last octet first.
		Inet4Address address = (Inet4Address)InetAddress.getByAddress(new byte[] {buf[5], buf[4], buf[3], buf[2]});
		// The port is sent low byte first.
		int port = (buf[6] & 0xFF) | (buf[7] & 0xFF) << 8;
		int code = buf[0] & 0x0F;
		switch (code)
		{
		case Register.CODE:
			return new Register(msgId, address, port);
		case Deregister.CODE:
			return new Deregister(msgId, address, port);
		default:
			throw new IllegalArgumentException("unknown code: " + code);
		}
	}

	/**
	 * Returns the 8-byte wire form of this message.
	 */
	public abstract byte[] encode();

	public abstract int getCode();

	public int getMsgId()
	{
		return msgId;
	}

	/**
	 * The message id must be within 0..255.
	 */
	public void setMsgId(int msgId)
	{
		if (msgId < 0 || msgId > 255)
		{
			throw new IllegalArgumentException("msgId out of range: " + msgId);
		}
		this.msgId = msgId;
	}

	/**
	 * Messages of different classes are never equal, even with the same fields.
	 */
	@Override
	public boolean equals(Object obj)
	{
		return obj != null && obj.getClass() == getClass() && ((ZensaRiaMessage)obj).msgId == msgId;
	}

	@Override
	public int hashCode()
	{
		// Equal messages share a class and so a code and msgId, which keeps this consistent with
		// equals.
		return 31 * getCode() + msgId;
	}
}
