package com.samsung.android.sdk.accessory;

/** Stand-in for the Samsung Accessory SDK's socket: one connection to a watch's agent. */
public class SASocket
{
	private final String name;

	public SASocket (String name)
	{
		this.name = name;
	}

	public String getName ()
	{
		return name;
	}
}
