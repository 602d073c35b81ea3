/*
 * Fetches a Java-serialized object over an HTTP POST and deserializes it, accepting only the
 * classes in isExpectedClass. A rejected class, an I/O error, an unknown class or a missing stream
 * all yield null.
 */
package com.game.moregames;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ObjectFetcher {

	public static final Object fetchObject(String url) {
		Object object = null;
		// openStream returns null on failure, and ObjectInputStream then throws
		// NullPointerException, which is caught below and turned into null.
		try (ObjectInputStream ois = new ObjectInputStream(openStream(url)) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					// resolveClass is consulted for each class descriptor in the stream, so an
					// unlisted class is refused before any of its objects are built.
					// InvalidClassException is an IOException, which makes the result null.
					if (!isExpectedClass(desc.getName()))
						throw new InvalidClassException(desc.getName(), "unexpected class");
					return super.resolveClass(desc);
				}
			}) {
			object = ois.readObject();
			
		} catch (ClassNotFoundException e) {
			object = null;
		} catch (IOException e) {
			object = null;
		} catch (NullPointerException e) {
			object = null;
		}

		return object;
	}

	/**
	 * Exact binary names only; "[Ljava.lang.Object;" is the name of Object[]. A new element type
	 * in the server's data must be added here, or the whole fetch returns null.
	 */
	private static boolean isExpectedClass(String name) {
		return "java.lang.String".equals(name)
				|| "java.util.ArrayList".equals(name)
				|| "java.util.LinkedList".equals(name)
				|| "java.util.Vector".equals(name)
				|| "java.util.HashMap".equals(name)
				|| "java.util.LinkedHashMap".equals(name)
				|| "java.util.Hashtable".equals(name)
				|| "[Ljava.lang.Object;".equals(name);
	}

	private static final InputStream openStream(String url) {
		InputStream inputStream = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();

			conn.setRequestProperty("User-Agent", "Mozilla/5.0");

			conn.setDoInput(true);
			conn.setDoOutput(true);
			// No request body is written; getInputStream sends the request and reads the response.
			conn.setRequestMethod("POST");

			// getInputStream throws for error statuses (400 and above), which lands in the catch
			// and returns null.
			inputStream = conn.getInputStream();
			
		} catch (IOException e) {
			inputStream = null;
		}

		return inputStream;
	}
}
