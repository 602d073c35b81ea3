// A stand-in for the GPU, for runs without one (Robolectric starts no GL thread): the start and the
// tests hand it to the renderer to drive frames.
package com.dalretec.gbd.stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * A GL10 that is also a GL11. Every call is accepted and draws nothing; calls that return a value
 * give 0, false or null. glGenTextures and glGenBuffers hand out the names 1, 2, 3...
 */
public final class FakeGL {
    private FakeGL() {
    }

    public static GL10 create() {
        InvocationHandler handler = new InvocationHandler() {
            private int next = 1;

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                if (name.equals("glGenTextures") || name.equals("glGenBuffers")) {
                    int n = (Integer) args[0];
                    if (args[1] instanceof IntBuffer) {
                        IntBuffer names = (IntBuffer) args[1];
                        for (int i = 0; i < n; i++) {
                            names.put(names.position() + i, next++);
                        }
                    } else {
                        int[] names = (int[]) args[1];
                        int offset = (Integer) args[2];
                        for (int i = 0; i < n; i++) {
                            names[offset + i] = next++;
                        }
                    }
                    return null;
                }
                if (name.equals("equals")) {
                    return proxy == args[0];
                }
                if (name.equals("hashCode")) {
                    return System.identityHashCode(proxy);
                }
                if (name.equals("toString")) {
                    return "FakeGL";
                }
                Class<?> type = method.getReturnType();
                if (type == boolean.class) {
                    return false;
                }
                if (type == int.class) {
                    return 0;
                }
                if (type == long.class) {
                    return 0L;
                }
                if (type == float.class) {
                    return 0.0f;
                }
                if (type == double.class) {
                    return 0.0d;
                }
                // glGetString gives null here, unlike a real GL, which returns the vendor,
                // renderer, version or extensions string.
                return null;
            }
        };
        return (GL10) Proxy.newProxyInstance(FakeGL.class.getClassLoader(), new Class<?>[] {GL10.class, GL11.class}, handler);
    }
}
