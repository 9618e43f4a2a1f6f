/* Stand-in for the ADF framework, no part of this module: class loading through a class's loader. */
package oracle.adf.share.common;

public final class ClassUtils {
    private ClassUtils() {
    }

    public static Class forName(String name, Class caller) throws ClassNotFoundException {
        return Class.forName(name, true, getClassLoader(caller));
    }

    public static ClassLoader getClassLoader(Class cls) {
        return cls.getClassLoader();
    }
}
