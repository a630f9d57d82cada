/*
 * Binder that adds no Java behavior of its own: it registers an empty method list, so no callbacks
 * are forwarded, and its constructors only create the managed peer; refList keeps objects passed
 * to monodroidAddReference reachable until they are cleared.
 */
package lannoVel.Droid.Watch;

public class SAAgentService_AgentBinder
	extends android.os.Binder
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("lannoVel.Droid.Watch.SAAgentService+AgentBinder, lannoVel.Droid", SAAgentService_AgentBinder.class, __md_methods);
	}


	public SAAgentService_AgentBinder ()
	{
		super ();
		if (getClass () == SAAgentService_AgentBinder.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService+AgentBinder, lannoVel.Droid", "", this, new java.lang.Object[] {  });
	}


	public SAAgentService_AgentBinder (lannoVel.Droid.Watch.SAAgentService p0)
	{
		super ();
		// The SAAgentService argument is not passed to the Binder base; it reaches only the
		// managed constructor through the activation arguments.
		if (getClass () == SAAgentService_AgentBinder.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.SAAgentService+AgentBinder, lannoVel.Droid", "lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid", this, new java.lang.Object[] { p0 });
	}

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
