package mono.android;

/** Stand-in for the Xamarin.Android runtime's activation of managed peers: it records each one. */
public final class TypeManager
{
	public static void Activate (String type, String signature, Object instance, Object[] args)
	{
		Runtime.record.add (new Object[] { "activate", type, signature, instance, args });
	}
}
