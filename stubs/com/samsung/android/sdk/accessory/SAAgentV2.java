package com.samsung.android.sdk.accessory;

/**
 * Stand-in for the Samsung Accessory SDK's agent, which the accessory framework on the phone
 * creates and calls back when it finds and connects a watch. It keeps what it is given.
 */
public class SAAgentV2
{
	private final String name;
	private final Class socketClass;

	public SAAgentV2 (String name, android.content.Context context, Class socketClass)
	{
		this.name = name;
		this.socketClass = socketClass;
	}

	public String getName ()
	{
		return name;
	}

	/** The class of the sockets that the framework builds for this agent's connections. */
	public Class getSocketClass ()
	{
		return socketClass;
	}
}
