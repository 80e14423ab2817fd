/*
 * Checks the limits of register-style messages on top of the inherited message-ID and equality
 * checks. Each test sets the expected address or port to an illegal value and then calls
 * initMessage, which subclasses implement to build their message from these fields.
 */
package zensaria.serialization.donatest;

import java.net.Inet4Address;
import java.net.UnknownHostException;

import org.junit.Assert;
import org.junit.Test;

import zensaria.serialization.Deregister;
import zensaria.serialization.Register;

public abstract class RegisterCommonBoundsTest extends ZensaRiaMessageBoundsTest
{

	protected static final int MINPORT = 0;
	protected static final int MAXPORT = 65535;

	protected Inet4Address expAddress;
	/**
	 * The defaults are legal, so only the value a test changes can raise the exception. JUnit 4
	 * builds a fresh instance for each test, so a change made in one test never reaches another.
	 */
	protected int expPort = 5;

	public RegisterCommonBoundsTest() throws UnknownHostException
	{
		expAddress = (Inet4Address)Inet4Address.getByName("1.2.3.4");
	}

	@Test( expected = IllegalArgumentException.class )
	public void testNullAddressConstructor()
	{
		expAddress = null;

		initMessage();
	}

	@Test( expected = IllegalArgumentException.class )
	public void testLowPortConstructor() throws IllegalArgumentException
	{
		expPort = MINPORT - 1;

		initMessage();
	}

	@Test( expected = IllegalArgumentException.class )
	public void testHighPortConstructor() throws IllegalArgumentException
	{
		expPort = MAXPORT + 1;

		initMessage();
	}

	/**
	 * Returns null instead of throwing when the name cannot be resolved, so it can be called
	 * inline inside an expression.
	 */
	protected static Inet4Address getAddress( String name )
	{
		try
		{
			return (Inet4Address)Inet4Address.getByName(name);
		} catch (UnknownHostException e)
		{
			return null;
		}
	}

	@Test
	public void NotEquals()
	{
		// The ID, address and port are the same on both sides, so only the differing message type
		// can make these two unequal.
		Assert.assertNotEquals(new Deregister(3, getAddress("1.1.1.1"), 6), new Register(3, getAddress("1.1.1.1"), 6));
	}


}
