/*
 * Makes a Samsung accessory agent whose callbacks run in the Mono runtime. The static block
 * registers the class with that runtime, and each constructor ties the new instance to its managed
 * counterpart. Every overridden SAAgentV2 callback passes its arguments unchanged to a matching
 * native method. Connections use SAAgentService_SAAgentServiceSocket unless the three-argument
 * constructor names another socket class.
 */
package lannoVel.Droid.Watch;

public class SAAgentService
	extends com.samsung.android.sdk.accessory.SAAgentV2
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Newline-separated entries, each made of a native method name, a JNI signature and a handler
	 * name joined by colons; each entry matches one n_ method declared below, and the string ends
	 * with an empty piece after the last newline.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onFindPeerAgentsResponse:([Lcom/samsung/android/sdk/accessory/SAPeerAgent;I)V:GetOnFindPeerAgentsResponse_arrayLcom_samsung_android_sdk_accessory_SAPeerAgent_IHandler\n" +
			"n_onServiceConnectionRequested:(Lcom/samsung/android/sdk/accessory/SAPeerAgent;)V:GetOnServiceConnectionRequested_Lcom_samsung_android_sdk_accessory_SAPeerAgent_Handler\n" +
			"n_onServiceConnectionResponse:(Lcom/samsung/android/sdk/accessory/SAPeerAgent;Lcom/samsung/android/sdk/accessory/SASocket;I)V:GetOnServiceConnectionResponse_Lcom_samsung_android_sdk_accessory_SAPeerAgent_Lcom_samsung_android_sdk_accessory_SASocket_IHandler\n" +
			"n_onPeerAgentsUpdated:([Lcom/samsung/android/sdk/accessory/SAPeerAgent;I)V:GetOnPeerAgentsUpdated_arrayLcom_samsung_android_sdk_accessory_SAPeerAgent_IHandler\n" +
			"n_onLowMemory:()V:GetOnLowMemoryHandler\n" +
			"";
		// Runs once when the class loads, so the mapping is in place before any constructor or
		// callback runs on an instance.
		mono.android.Runtime.register ("lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid", SAAgentService.class, __md_methods);
	}


	public SAAgentService (android.content.Context p0)
	{
		// Passes a fixed agent name and the socket class that the agent's connections use.
		super ("SAAgentService", p0, SAAgentService_SAAgentServiceSocket.class);
		// The exact-class check skips activation for subclasses; the second Activate argument
		// lists the constructor's parameter types, here a single Context.
		if (getClass () == SAAgentService.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0 });
	}


	public SAAgentService (java.lang.String p0, android.content.Context p1)
	{
		super (p0, p1, SAAgentService_SAAgentServiceSocket.class);
		// Parameter types in the signature string are colon-separated and line up with the object
		// array, for example String then Context for p0 and p1.
		if (getClass () == SAAgentService.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid", "System.String, mscorlib:Android.Content.Context, Mono.Android", this, new java.lang.Object[] { p0, p1 });
	}


	public SAAgentService (java.lang.String p0, android.content.Context p1, java.lang.Class p2)
	{
		super (p0, p1, p2);
		if (getClass () == SAAgentService.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid", "System.String, mscorlib:Android.Content.Context, Mono.Android:Java.Lang.Class, Mono.Android", this, new java.lang.Object[] { p0, p1, p2 });
	}


	public void onFindPeerAgentsResponse (com.samsung.android.sdk.accessory.SAPeerAgent[] p0, int p1)
	{
		n_onFindPeerAgentsResponse (p0, p1);
	}

	private native void n_onFindPeerAgentsResponse (com.samsung.android.sdk.accessory.SAPeerAgent[] p0, int p1);


	public void onServiceConnectionRequested (com.samsung.android.sdk.accessory.SAPeerAgent p0)
	{
		n_onServiceConnectionRequested (p0);
	}

	private native void n_onServiceConnectionRequested (com.samsung.android.sdk.accessory.SAPeerAgent p0);


	public void onServiceConnectionResponse (com.samsung.android.sdk.accessory.SAPeerAgent p0, com.samsung.android.sdk.accessory.SASocket p1, int p2)
	{
		n_onServiceConnectionResponse (p0, p1, p2);
	}

	private native void n_onServiceConnectionResponse (com.samsung.android.sdk.accessory.SAPeerAgent p0, com.samsung.android.sdk.accessory.SASocket p1, int p2);


	public void onPeerAgentsUpdated (com.samsung.android.sdk.accessory.SAPeerAgent[] p0, int p1)
	{
		n_onPeerAgentsUpdated (p0, p1);
	}

	private native void n_onPeerAgentsUpdated (com.samsung.android.sdk.accessory.SAPeerAgent[] p0, int p1);


	public void onLowMemory ()
	{
		n_onLowMemory ();
	}

	private native void n_onLowMemory ();

	/**
	 * Created on the first monodroidAddReference call and stays null if nothing is added, which is
	 * why both methods below check for null.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so an object added twice is held twice until the list is cleared.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing; clear empties the list but keeps it for later
		// adds.
		if (refList != null)
			refList.clear ();
	}
}
