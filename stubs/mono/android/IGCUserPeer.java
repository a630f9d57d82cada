package mono.android;

/** Stand-in for the Xamarin.Android runtime's peer interface: the runtime hands objects to a peer to keep. */
public interface IGCUserPeer
{
	void monodroidAddReference (Object obj);
	void monodroidClearReferences ();
}
