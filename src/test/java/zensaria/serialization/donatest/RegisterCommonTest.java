/*
 * Supplies two parameter sets, a small case and a large case, to register message tests. JUnit's
 * Parameterized runner calls data and passes each array to the concrete subclass's constructor, so
 * every inherited test runs once for each case.
 */
package zensaria.serialization.donatest;

import java.net.Inet4Address;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;

@RunWith(Parameterized.class)
public abstract class RegisterCommonTest extends ZensaRiaMessageTest
{

	protected Inet4Address expAddress;
	protected int expPort;

	//serialized form and constructor params for the small and large cases
	protected final static byte[] SMSER = {0b110000, 0x01, 0x01, (byte)(0b100 << 5 | 20), 0x3E, (byte)(0b10000001), 0x03, 0x00};
	/**
	 * The element order must match the constructor: serialized bytes, message ID, address, port.
	 * The address slot starts as null and is filled by the static block below.
	 */
	protected final static Object[] SMPARAMS = {SMSER, 1, null, 3};


	protected final static byte[] LGSER = {0b110000, (byte)0xFF, (byte)0xFF, (byte)(0b100 << 5 | 20), 0x3E, (byte)(0b10000001), (byte)0xE8, (byte)0xFD };
	protected final static Object[] LGPARAMS = {LGSER, 255, null, 65000};




	//getByName declares UnknownHostException, so the addresses are filled in here;
	//literal addresses are not expected to throw
	static
	{
		try
		{
			// If either lookup threw, its slot would stay null and that case would then expect a
			// null address.
			SMPARAMS[2] = Inet4Address.getByName("129.62.148.1");
			LGPARAMS[2] = Inet4Address.getByName("129.62.148.255");
		} catch (UnknownHostException e) {}
	}


	@Parameterized.Parameters
	public static Collection<Object[]> data()
	{
		Collection<Object[]> col = new ArrayList<Object[]>();

		// The list order only sets the order in which the cases run; each array is used as is, not
		// copied.
		col.add(SMPARAMS);
		col.add(LGPARAMS);

		return col;
	}

	public RegisterCommonTest(byte[] serialized, int msgId, Inet4Address expAddress, int expPort)
	{
		super(serialized, msgId);

		this.expAddress = expAddress;
		this.expPort = expPort;
	}

}
