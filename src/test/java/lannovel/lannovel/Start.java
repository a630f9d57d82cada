package lannovel.lannovel;

import com.google.android.gms.wearable.MessageEvent;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import java.util.Arrays;
import lannoVel.Droid.Watch.SAAgentService;
import lannoVel.Droid.Watch.SAAgentService_SAAgentServiceSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the hosts' part once, as Android and the accessory framework would, and prints
 * every activation and call that reached the managed side. Run it with mvn test -Dtest=Start.
 */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run () throws Exception
	{
		WearOsMessageService service = Robolectric.buildService (WearOsMessageService.class).create ().get ();
		service.onMessageReceived (message ("/hello", "hello".getBytes ()));

		SAAgentService agent = new SAAgentService (RuntimeEnvironment.getApplication ());
		SAPeerAgent peer = new SAPeerAgent ();
		agent.onFindPeerAgentsResponse (new SAPeerAgent[] { peer }, 0);
		SAAgentService_SAAgentServiceSocket socket = (SAAgentService_SAAgentServiceSocket) agent.getSocketClass ().getDeclaredConstructor ().newInstance ();
		agent.onServiceConnectionResponse (peer, socket, 0);
		socket.onReceive (104, "data".getBytes ());

		for (Object[] entry : mono.android.Runtime.record)
			System.out.printf ("%s %s \"%s\" on %s with %s%n", entry [0], entry [1], entry [2], entry [3], Arrays.deepToString ((Object[]) entry [4]));
	}

	/** A message from a watch, as Wear OS delivers it. */
	public static MessageEvent message (String path, byte[] data)
	{
		return new MessageEvent () {
			public int getRequestId () { return 0; }
			public String getPath () { return path; }
			public String getSourceNodeId () { return "watch"; }
			public byte[] getData () { return data; }
		};
	}
}
