/*
 * Stand-in for the ADF framework, no part of this module: the client side of a remote module; the
 * transport is a direct call on the server module that the host connects.
 */
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

public class ApplicationModuleImpl implements ApplicationModule {
    private ApplicationModule server;

    public void connect(ApplicationModule server) {
        this.server = server;
    }

    protected Object riInvokeExportedMethod(Object client, String name, Class[] types, Object[] args) {
        try {
            return server.getClass().getMethod(name, types).invoke(server, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Error) {
                throw (Error)t;
            }
            throw t instanceof RuntimeException ? (RuntimeException)t : new JboException(t);
        } catch (Exception e) {
            throw new JboException(e);
        }
    }
}
