/*
 * Round-trips one Register through encode and the generic decode, printing the raw bytes and the
 * fields read back so the two can be compared by eye.
 */
import java.net.Inet4Address;
import java.util.Arrays;

import zensaria.serialization.Register;
import zensaria.serialization.ZensaRiaMessage;

/**
 * Encodes a Register, prints its bytes, decodes them back and prints what came back.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Register sent = new Register(1, (Inet4Address)Inet4Address.getByName("129.62.148.1"), 65000);
		byte[] buf = sent.encode();
		System.out.println("encoded: " + Arrays.toString(buf));

		// The cast holds because byte 0 carries code 0, which decode maps to Register.
		Register received = (Register)ZensaRiaMessage.decode(buf);
		System.out.println("decoded: msgId " + received.getMsgId() + ", address " + received.getAddress().getHostAddress() + ", port " + received.getPort());
	}
}
