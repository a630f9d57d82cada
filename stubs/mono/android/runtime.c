/*
 * Stand-in for the Xamarin.Android runtime's native binding: each wrapper's native method is bound
 * to a forwarder for its parameter kinds, which boxes the arguments and calls Runtime.called.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, integer, object;
static jmethodID called, valueOf;

static void forward (JNIEnv *env, jobject self, int count, jobject a, jobject b, jobject c)
{
	jobject values[] = { a, b, c };
	jobjectArray args = (*env)->NewObjectArray (env, count, object, NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, args, i, values[i]);
	(*env)->CallStaticVoidMethod (env, runtime, called, self, args);
}

static jobject box (JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod (env, integer, valueOf, value);
}

static void f (JNIEnv *e, jobject s) { forward (e, s, 0, NULL, NULL, NULL); }
static void f_L (JNIEnv *e, jobject s, jobject a) { forward (e, s, 1, a, NULL, NULL); }
static void f_LI (JNIEnv *e, jobject s, jobject a, jint b) { forward (e, s, 2, a, box (e, b), NULL); }
static void f_LLI (JNIEnv *e, jobject s, jobject a, jobject b, jint c) { forward (e, s, 3, a, b, box (e, c)); }
static void f_I (JNIEnv *e, jobject s, jint a) { forward (e, s, 1, box (e, a), NULL, NULL); }
static void f_IL (JNIEnv *e, jobject s, jint a, jobject b) { forward (e, s, 2, box (e, a), b, NULL); }
static void f_ILI (JNIEnv *e, jobject s, jint a, jobject b, jint c) { forward (e, s, 3, box (e, a), b, box (e, c)); }

static const char *kinds[] = { "", "L", "LI", "LLI", "I", "IL", "ILI" };
static void *forwarders[] = { f, f_L, f_LI, f_LLI, f_I, f_IL, f_ILI };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass rt, jclass cls, jstring name, jstring signature, jstring kind)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, rt);
		called = (*env)->GetStaticMethodID (env, rt, "called", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
	}
	const char *k = (*env)->GetStringUTFChars (env, kind, NULL);
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	for (int i = 0; i < (int) (sizeof kinds / sizeof *kinds); i++)
		if (strcmp (k, kinds[i]) == 0) {
			JNINativeMethod method = { (char *) n, (char *) s, forwarders[i] };
			(*env)->RegisterNatives (env, cls, &method, 1);
		}
	(*env)->ReleaseStringUTFChars (env, kind, k);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
