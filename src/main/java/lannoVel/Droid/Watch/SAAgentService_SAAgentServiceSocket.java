/*
 * Socket type used for the agent's accessory connections, with every override forwarding to native
 * methods that the static block registers. These cover incoming data, lost connections and errors,
 * as well as outgoing send and sendCompressed calls. The constructors set the socket name and
 * create the matching managed peer. refList keeps objects passed to monodroidAddReference
 * reachable until monodroidClearReferences empties it.
 */
package lannoVel.Droid.Watch;

public class SAAgentService_SAAgentServiceSocket
	extends com.samsung.android.sdk.accessory.SASocket
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_send:(I[B)V:GetSend_IarrayBHandler\n" +
			"n_sendCompressed:(I[B)V:GetSendCompressed_IarrayBHandler\n" +
			"n_onReceive:(I[B)V:GetOnReceive_IarrayBHandler\n" +
			"n_onServiceConnectionLost:(I)V:GetOnServiceConnectionLost_IHandler\n" +
			"n_onError:(ILjava/lang/String;I)V:GetOnError_ILjava_lang_String_IHandler\n" +
			"";
		mono.android.Runtime.register ("lannoVel.Droid.Watch.SAAgentService+SAAgentServiceSocket, lannoVel.Droid", SAAgentService_SAAgentServiceSocket.class, __md_methods);
	}


	public SAAgentService_SAAgentServiceSocket ()
	{
		// The no-argument form names the socket SAAgentServiceSocket; the other constructor lets
		// the caller choose the name.
		super ("SAAgentServiceSocket");
		if (getClass () == SAAgentService_SAAgentServiceSocket.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService+SAAgentServiceSocket, lannoVel.Droid", "", this, new java.lang.Object[] {  });
	}


	public SAAgentService_SAAgentServiceSocket (java.lang.String p0)
	{
		super (p0);
		// The signature string names one String parameter, matching the single element in the
		// object array.
		if (getClass () == SAAgentService_SAAgentServiceSocket.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService+SAAgentServiceSocket, lannoVel.Droid", "System.String, mscorlib", this, new java.lang.Object[] { p0 });
	}


	public void send (int p0, byte[] p1)
	{
		// Because send is overridden, outgoing data goes through a native method just as incoming
		// data does; the int and the byte array are passed on unchanged.
		n_send (p0, p1);
	}

	private native void n_send (int p0, byte[] p1);


	public void sendCompressed (int p0, byte[] p1)
	{
		n_sendCompressed (p0, p1);
	}

	private native void n_sendCompressed (int p0, byte[] p1);


	public void onReceive (int p0, byte[] p1)
	{
		// Received bytes go to the native handler as the array given; this method neither copies
		// nor checks it.
		n_onReceive (p0, p1);
	}

	private native void n_onReceive (int p0, byte[] p1);


	public void onServiceConnectionLost (int p0)
	{
		n_onServiceConnectionLost (p0);
	}

	private native void n_onServiceConnectionLost (int p0);


	public void onError (int p0, java.lang.String p1, int p2)
	{
		// All three arguments are passed to native code as received, with no check for a null
		// message.
		n_onError (p0, p1, p2);
	}

	private native void n_onError (int p0, java.lang.String p1, int p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
