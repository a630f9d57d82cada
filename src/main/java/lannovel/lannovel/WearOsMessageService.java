/*
 * Wear OS listener service whose lifecycle, message, data, capability and node callbacks all run
 * in the Mono runtime. Each override passes its arguments straight to a native method listed in
 * __md_methods, which the static block registers when the class loads. The registration names a
 * managed type in the lannoVel.Droid.Watch namespace while this Java class is in
 * lannovel.lannovel. The only constructor creates the managed peer, and refList keeps objects
 * handed to monodroidAddReference reachable until they are cleared.
 */
package lannovel.lannovel;

public class WearOsMessageService
	extends com.google.android.gms.wearable.WearableListenerService
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Ten entries, one for each overridden method below, each giving native name, JNI
		// signature and handler name; onConnectedNodes is registered with a raw java.util.List
		// signature.
		__md_methods = 
			"n_onCreate:()V:GetOnCreateHandler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onMessageReceived:(Lcom/google/android/gms/wearable/MessageEvent;)V:GetOnMessageReceived_Lcom_google_android_gms_wearable_MessageEvent_Handler\n" +
			"n_sendBroadcast:(Landroid/content/Intent;)V:GetSendBroadcast_Landroid_content_Intent_Handler\n" +
			"n_onCapabilityChanged:(Lcom/google/android/gms/wearable/CapabilityInfo;)V:GetOnCapabilityChanged_Lcom_google_android_gms_wearable_CapabilityInfo_Handler\n" +
			"n_onPeerConnected:(Lcom/google/android/gms/wearable/Node;)V:GetOnPeerConnected_Lcom_google_android_gms_wearable_Node_Handler\n" +
			"n_onConnectedNodes:(Ljava/util/List;)V:GetOnConnectedNodes_Ljava_util_List_Handler\n" +
			"n_onLowMemory:()V:GetOnLowMemoryHandler\n" +
			"n_onPeerDisconnected:(Lcom/google/android/gms/wearable/Node;)V:GetOnPeerDisconnected_Lcom_google_android_gms_wearable_Node_Handler\n" +
			"n_onDataChanged:(Lcom/google/android/gms/wearable/DataEventBuffer;)V:GetOnDataChanged_Lcom_google_android_gms_wearable_DataEventBuffer_Handler\n" +
			"";
		mono.android.Runtime.register ("lannoVel.Droid.Watch.WearOsMessageService, lannoVel.Droid", WearOsMessageService.class, __md_methods);
	}


	public WearOsMessageService ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one; the empty signature
		// string selects the managed no-argument constructor.
		if (getClass () == WearOsMessageService.class)
			mono.android.TypeManager.Activate ("lannoVel.Droid.Watch.WearOsMessageService, lannoVel.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onCreate ()
	{
		n_onCreate ();
	}

	private native void n_onCreate ();


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public void onMessageReceived (com.google.android.gms.wearable.MessageEvent p0)
	{
		n_onMessageReceived (p0);
	}

	private native void n_onMessageReceived (com.google.android.gms.wearable.MessageEvent p0);


	public void sendBroadcast (android.content.Intent p0)
	{
		// The Intent goes to native code, and the base sendBroadcast runs only if that code calls
		// it, since this override does not call super.
		n_sendBroadcast (p0);
	}

	private native void n_sendBroadcast (android.content.Intent p0);


	public void onCapabilityChanged (com.google.android.gms.wearable.CapabilityInfo p0)
	{
		n_onCapabilityChanged (p0);
	}

	private native void n_onCapabilityChanged (com.google.android.gms.wearable.CapabilityInfo p0);


	public void onPeerConnected (com.google.android.gms.wearable.Node p0)
	{
		n_onPeerConnected (p0);
	}

	private native void n_onPeerConnected (com.google.android.gms.wearable.Node p0);


	public void onConnectedNodes (java.util.List p0)
	{
		// The list arrives untyped, so its elements are not checked on the Java side before the
		// native call.
		n_onConnectedNodes (p0);
	}

	private native void n_onConnectedNodes (java.util.List p0);


	public void onLowMemory ()
	{
		n_onLowMemory ();
	}

	private native void n_onLowMemory ();


	public void onPeerDisconnected (com.google.android.gms.wearable.Node p0)
	{
		n_onPeerDisconnected (p0);
	}

	private native void n_onPeerDisconnected (com.google.android.gms.wearable.Node p0);


	public void onDataChanged (com.google.android.gms.wearable.DataEventBuffer p0)
	{
		n_onDataChanged (p0);
	}

	private native void n_onDataChanged (com.google.android.gms.wearable.DataEventBuffer p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Each call appends, so adding the same object twice stores it twice until
		// monodroidClearReferences runs.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
