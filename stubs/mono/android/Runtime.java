package mono.android;

import java.util.*;

/**
 * Stand-in for the Xamarin.Android runtime. The managed side is a plain record: each activation
 * {"activate", type, signature, instance, args} and each call {"call", type, handler getter,
 * instance, args}, in order. register binds each native method of a table through runtime.c.
 */
public final class Runtime
{
	public static final List<Object[]> record = new ArrayList<> ();
	private static final Map<String, String[]> handlers = new HashMap<> ();

	static {
		System.loadLibrary ("monostub");
	}

	public static void register (String managedType, Class cls, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] entry = line.split (":");
			handlers.put (cls.getName () + "." + entry [0], new String[] { managedType, entry [2] });
			// The parameter kinds: I for an int, L for an object or array.
			String kinds = entry [1].substring (1, entry [1].indexOf (')')).replaceAll ("\\[*L[^;]*;|\\[+.", "L");
			bind (cls, entry [0], entry [1], kinds);
		}
	}

	private static native void bind (Class cls, String name, String signature, String kinds);

	/** Called by the native forwarder; the frame below is the wrapper's native method. */
	static void called (Object instance, Object[] args)
	{
		StackWalker.StackFrame caller = StackWalker.getInstance ().walk (frames -> frames.skip (1).findFirst ()).get ();
		String[] handler = handlers.get (caller.getClassName () + "." + caller.getMethodName ());
		record.add (new Object[] { "call", handler [0], handler [1], instance, args });
	}
}
