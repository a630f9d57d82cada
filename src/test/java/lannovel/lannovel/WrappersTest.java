/*
 * Drives each wrapper as Android or the accessory framework would, then checks the newest entry of
 * Runtime.record, which TypeManager.Activate and Runtime.called append to. The record is cleared
 * before every test, so each assertion sees only what that test caused. The tests cover activation
 * on construction, each callback forwarded to its handler getter, and objects kept by peers until
 * cleared. They also check that every native method listed in __md_methods is bound to its own
 * getter, and that anonymous subclasses record nothing.
 */
package lannovel.lannovel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.*;
import com.samsung.android.sdk.accessory.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.*;
import java.util.*;
import lannoVel.Droid.Watch.*;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** One test a job of shared/JOBS.md, then the rules they rest on; each reads what reached the managed side. */
@RunWith (RobolectricTestRunner.class)
public class WrappersTest
{
	// Managed type names as the wrappers pass them; reached compares them by equals, so they must
	// match character for character, including the "+" that joins a nested type.
	static final String WEAR = "lannoVel.Droid.Watch.WearOsMessageService, lannoVel.Droid";
	static final String AGENT = "lannoVel.Droid.Watch.SAAgentService, lannoVel.Droid";
	static final String SOCKET = "lannoVel.Droid.Watch.SAAgentService+SAAgentServiceSocket, lannoVel.Droid";
	static final String BINDER = "lannoVel.Droid.Watch.SAAgentService+AgentBinder, lannoVel.Droid";
	// One application context and one peer agent per test instance, reused wherever a constructor
	// or callback needs them.
	final Context context = RuntimeEnvironment.getApplication ();
	final SAPeerAgent peer = new SAPeerAgent ();

	// Runtime.record is static and lives for the whole JVM, so without this clear a test could
	// match an entry left by an earlier test.
	@Before
	public void forget ()
	{
		Runtime.record.clear ();
	}

	/** The last thing that reached the managed side was this activation or call. */
	static void reached (String kind, String type, String member, Object instance, Object... args)
	{
		// Only the last entry is compared, and the trailing args array is compared element by
		// element, so a call with no arguments must have recorded an empty array; an empty record
		// throws IndexOutOfBoundsException instead of failing an assertion.
		assertArrayEquals (new Object[] { kind, type, member, instance, args }, Runtime.record.get (Runtime.record.size () - 1));
	}

	// Shorthand for a "call" entry, whose member field holds the handler getter's name rather than
	// a constructor signature.
	static void called (String type, String getter, Object instance, Object... args)
	{
		reached ("call", type, getter, instance, args);
	}

	// setupService also runs onCreate, so the record already ends with the create call; tests that
	// use this check only what they trigger afterwards.
	WearOsMessageService service ()
	{
		return Robolectric.setupService (WearOsMessageService.class);
	}

	@Test
	public void wearServiceStartsAndForwardsItsLifecycle ()
	{
		// buildService constructs the service without creating it, so the activation is the last
		// entry before create runs; the test then checks create, low memory and destroy in that
		// order.
		ServiceController<WearOsMessageService> controller = Robolectric.buildService (WearOsMessageService.class);
		WearOsMessageService service = controller.get ();
		reached ("activate", WEAR, "", service);
		controller.create ();
		called (WEAR, "GetOnCreateHandler", service);
		service.onLowMemory ();
		called (WEAR, "GetOnLowMemoryHandler", service);
		controller.destroy ();
		called (WEAR, "GetOnDestroyHandler", service);
	}

	@Test
	public void wearMessageReachesManagedSide ()
	{
		WearOsMessageService service = service ();
		MessageEvent event = Start.message ("/path", new byte[] { 1, 2 });
		service.onMessageReceived (event);
		called (WEAR, "GetOnMessageReceived_Lcom_google_android_gms_wearable_MessageEvent_Handler", service, event);
	}

	@Test
	public void wearDataReachesManagedSide ()
	{
		WearOsMessageService service = service ();
		// DataHolder.empty(0) gives a buffer with no events; the test checks only that the same
		// buffer object reaches the managed side.
		DataEventBuffer buffer = new DataEventBuffer (DataHolder.empty (0));
		service.onDataChanged (buffer);
		called (WEAR, "GetOnDataChanged_Lcom_google_android_gms_wearable_DataEventBuffer_Handler", service, buffer);
	}

	@Test
	public void wearNodesAndCapabilitiesReachManagedSide ()
	{
		WearOsMessageService service = service ();
		// Plain anonymous implementations are enough, because the record must hold these exact
		// objects as arguments.
		Node node = new Node () {
			public String getDisplayName () { return "watch"; }
			public String getId () { return "1"; }
			public boolean isNearby () { return true; }
		};
		CapabilityInfo capability = new CapabilityInfo () {
			public String getName () { return "sync"; }
			public Set<Node> getNodes () { return Set.of (node); }
		};
		service.onCapabilityChanged (capability);
		called (WEAR, "GetOnCapabilityChanged_Lcom_google_android_gms_wearable_CapabilityInfo_Handler", service, capability);
		service.onPeerConnected (node);
		called (WEAR, "GetOnPeerConnected_Lcom_google_android_gms_wearable_Node_Handler", service, node);
		service.onPeerDisconnected (node);
		called (WEAR, "GetOnPeerDisconnected_Lcom_google_android_gms_wearable_Node_Handler", service, node);
		List<Node> nodes = List.of (node);
		service.onConnectedNodes (nodes);
		called (WEAR, "GetOnConnectedNodes_Ljava_util_List_Handler", service, nodes);
	}

	@Test
	public void wearBroadcastReachesManagedSideNotPlatform ()
	{
		WearOsMessageService service = service ();
		Intent intent = new Intent ("lannovel.UPDATE");
		service.sendBroadcast (intent);
		called (WEAR, "GetSendBroadcast_Landroid_content_Intent_Handler", service, intent);
		// The shadow application lists no broadcast intents, which shows the wrapper's
		// sendBroadcast went only to the managed side and did not reach the platform.
		assertTrue (shadowOf (RuntimeEnvironment.getApplication ()).getBroadcastIntents ().isEmpty ());
	}

	@Test
	public void agentConstructorsActivateAndGiveSocketClass ()
	{
		SAAgentService agent = new SAAgentService (context);
		// The signature names the managed parameter types in order, joined by ":"; for the
		// three-argument constructor that gives the string and context types followed by
		// Java.Lang.Class.
		reached ("activate", AGENT, "Android.Content.Context, Mono.Android", agent, context);
		assertEquals ("SAAgentService", agent.getName ());
		assertEquals (SAAgentService_SAAgentServiceSocket.class, agent.getSocketClass ());
		SAAgentService named = new SAAgentService ("named", context);
		reached ("activate", AGENT, "System.String, mscorlib:Android.Content.Context, Mono.Android", named, "named", context);
		assertEquals ("named", named.getName ());
		assertEquals (SAAgentService_SAAgentServiceSocket.class, named.getSocketClass ());
		SAAgentService chosen = new SAAgentService ("chosen", context, SASocket.class);
		reached ("activate", AGENT, "System.String, mscorlib:Android.Content.Context, Mono.Android:Java.Lang.Class, Mono.Android", chosen, "chosen", context, SASocket.class);
		assertEquals (SASocket.class, chosen.getSocketClass ());
	}

	@Test
	public void agentPeerDiscoveryReachesManagedSide ()
	{
		SAAgentService agent = new SAAgentService (context);
		SAPeerAgent[] peers = { peer };
		// The codes 3 and 4 are distinct arbitrary values, so a mix-up between the two callbacks
		// or their arguments would show in the record.
		agent.onFindPeerAgentsResponse (peers, 3);
		called (AGENT, "GetOnFindPeerAgentsResponse_arrayLcom_samsung_android_sdk_accessory_SAPeerAgent_IHandler", agent, peers, 3);
		agent.onPeerAgentsUpdated (peers, 4);
		called (AGENT, "GetOnPeerAgentsUpdated_arrayLcom_samsung_android_sdk_accessory_SAPeerAgent_IHandler", agent, peers, 4);
	}

	@Test
	public void agentConnectionReachesManagedSide ()
	{
		SAAgentService agent = new SAAgentService (context);
		agent.onServiceConnectionRequested (peer);
		called (AGENT, "GetOnServiceConnectionRequested_Lcom_samsung_android_sdk_accessory_SAPeerAgent_Handler", agent, peer);
		// The socket is built directly, with no connection behind it; the test only checks that
		// the same object is passed along with code 5.
		SASocket socket = new SAAgentService_SAAgentServiceSocket ();
		agent.onServiceConnectionResponse (peer, socket, 5);
		called (AGENT, "GetOnServiceConnectionResponse_Lcom_samsung_android_sdk_accessory_SAPeerAgent_Lcom_samsung_android_sdk_accessory_SASocket_IHandler", agent, peer, socket, 5);
		agent.onLowMemory ();
		called (AGENT, "GetOnLowMemoryHandler", agent);
	}

	@Test
	public void socketActivatesAndPassesDataThroughManagedSide ()
	{
		SAAgentService_SAAgentServiceSocket socket = new SAAgentService_SAAgentServiceSocket ();
		reached ("activate", SOCKET, "", socket);
		assertEquals ("SAAgentServiceSocket", socket.getName ());
		SAAgentService_SAAgentServiceSocket named = new SAAgentService_SAAgentServiceSocket ("named");
		reached ("activate", SOCKET, "System.String, mscorlib", named, "named");
		assertEquals ("named", named.getName ());
		byte[] data = { 1, 2, 3 };
		socket.send (1, data);
		called (SOCKET, "GetSend_IarrayBHandler", socket, 1, data);
		socket.sendCompressed (2, data);
		called (SOCKET, "GetSendCompressed_IarrayBHandler", socket, 2, data);
		socket.onReceive (3, data);
		called (SOCKET, "GetOnReceive_IarrayBHandler", socket, 3, data);
		socket.onServiceConnectionLost (4);
		called (SOCKET, "GetOnServiceConnectionLost_IHandler", socket, 4);
		socket.onError (5, "lost", 6);
		called (SOCKET, "GetOnError_ILjava_lang_String_IHandler", socket, 5, "lost", 6);
	}

	@Test
	public void binderActivatesManagedPeer ()
	{
		SAAgentService_AgentBinder binder = new SAAgentService_AgentBinder ();
		reached ("activate", BINDER, "", binder);
		SAAgentService agent = new SAAgentService (context);
		SAAgentService_AgentBinder bound = new SAAgentService_AgentBinder (agent);
		reached ("activate", BINDER, AGENT, bound, agent);
	}

	@Test
	public void peersHoldReferencesUntilCleared ()
	{
		// The same check is run on each of the four wrapper kinds; the first clear gives every
		// peer an empty list of kept objects to start from.
		for (IGCUserPeer peer : List.of (service (), new SAAgentService (context), new SAAgentService_SAAgentServiceSocket (), new SAAgentService_AgentBinder ())) {
			peer.monodroidClearReferences ();
			WeakReference<Object> held = hand (peer);
			for (int i = 0; i < 3; i++)
				System.gc ();
			assertNotNull (held.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is repeated up to 20 times until the cleared
			// object is collected.
			for (int i = 0; i < 20 && held.get () != null; i++)
				System.gc ();
			assertNull (held.get ());
		}
	}

	// Once this returns, the new object is reachable only through the peer, so the weak reference
	// shows whether the peer still keeps it.
	static WeakReference<Object> hand (IGCUserPeer peer)
	{
		Object object = new Object ();
		peer.monodroidAddReference (object);
		return new WeakReference<> (object);
	}

	@Test
	public void everyNativeMethodIsBoundAtClassLoadToItsOwnHandler () throws Exception
	{
		// Unsafe.allocateInstance gives an instance with no activation record, even for classes
		// whose constructors need a context.
		Class<?> unsafe = Class.forName ("sun.misc.Unsafe");
		Field theUnsafe = unsafe.getDeclaredField ("theUnsafe");
		theUnsafe.setAccessible (true);
		Map<Class<?>, String> types = Map.of (WearOsMessageService.class, WEAR, SAAgentService.class, AGENT, SAAgentService_SAAgentServiceSocket.class, SOCKET);
		for (Class<?> cls : types.keySet ()) {
			// Loads the class and runs no constructor.
			Object peer = unsafe.getMethod ("allocateInstance", Class.class).invoke (theUnsafe.get (null), cls);
			// Each table line has the form name:JNI signature:handler getter, the same three
			// fields Runtime.register splits on ":".
			String table = (String) cls.getField ("__md_methods").get (null);
			for (Method method : cls.getDeclaredMethods ()) {
				if (!Modifier.isNative (method.getModifiers ()))
					continue;
				String line = table.lines ().filter (l -> l.startsWith (method.getName () + ":")).findFirst ().orElseThrow ();
				// Int parameters get 7 and all others get null; for example onError(int, String,
				// int) is invoked with 7, null, 7, and the record must show those values.
				Object[] args = Arrays.stream (method.getParameterTypes ()).map (t -> t == int.class ? (Object) 7 : null).toArray ();
				// The public method's name is the native method's name without its first two
				// characters; calling it checks that it forwards to that native.
				cls.getMethod (method.getName ().substring (2), method.getParameterTypes ()).invoke (peer, args);
				// Runtime.called finds the handler from the calling frame's class and method name,
				// so a native method bound to the wrong table line would record a different
				// getter.
				called (types.get (cls), line.split (":") [2], peer, args);
			}
		}
	}

	@Test
	public void subclassesActivateNothing ()
	{
		// Each of these eight constructions goes through an anonymous subclass, and the test
		// requires that none of them adds anything to the record.
		SAAgentService agent = new SAAgentService (context) {};
		new SAAgentService ("sub", context) {};
		new SAAgentService ("sub", context, SASocket.class) {};
		new SAAgentService_SAAgentServiceSocket () {};
		new SAAgentService_SAAgentServiceSocket ("sub") {};
		new SAAgentService_AgentBinder () {};
		new SAAgentService_AgentBinder (agent) {};
		new WearOsMessageService () {};
		assertTrue (Runtime.record.isEmpty ());
	}
}
