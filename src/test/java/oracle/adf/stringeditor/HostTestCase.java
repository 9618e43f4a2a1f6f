/*
 * Gives each test a fresh Host over its own empty store: the TemporaryFolder rule supplies a new
 * root folder per test, host builds a Host there with a fixed user and the US locale, addSettings
 * adds settings XML through the thread's context class loader, and viewRoot installs a mock faces
 * context. The @After method undoes the two thread-wide changes those helpers make, the context
 * class loader and the current faces context, so one test's setup does not leak into the next.
 */
package oracle.adf.stringeditor;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.FacesEvent;

import org.apache.myfaces.test.mock.MockApplication20;
import org.apache.myfaces.test.mock.MockExternalContext;
import org.apache.myfaces.test.mock.MockFacesContext;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockHttpServletResponse;
import org.apache.myfaces.test.mock.MockServletContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Runs each test in a host of its own, over a store in a temporary folder. */
public abstract class HostTestCase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Captured at construction, before any addSettings call replaces the context loader, so
     * restore can put the original back.
     */
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();

    @After
    public void restore() {
        Thread.currentThread().setContextClassLoader(loader);
        // Tests that never call viewRoot leave no current faces context, so release runs only when
        // one exists.
        if (FacesContext.getCurrentInstance() != null) {
            FacesContext.getCurrentInstance().release();
        }
    }

    protected Host host(String sandbox) {
        return new Host(tmp.getRoot(), "jdoe", sandbox, Locale.US);
    }

    /** Puts a second META-INF/adf-settings.xml holding these plug-in elements on the class path. */
    protected void addSettings(String plugins) throws IOException {
        File dir = tmp.newFolder();
        File file = new File(dir, "META-INF/adf-settings.xml");
        // The META-INF folder is created first because Files.write does not create parent
        // directories.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("<adf-settings xmlns='http://xmlns.oracle.com/adf/settings'>" +
                                    "<settings xmlns='http://xmlns.oracle.com/adf/stringeditor/settings'>" + plugins +
                                    "</settings></adf-settings>").getBytes(StandardCharsets.UTF_8));
        // The new loader has the saved one as parent, so the existing settings file is still found
        // and this folder adds a second resource of the same name.
        Thread.currentThread().setContextClassLoader(new URLClassLoader(new URL[] { dir.toURI().toURL() }, loader));
    }

    /** A faces context with an application and a view root that keeps the events queued on it. */
    protected UIViewRoot viewRoot(final List<FacesEvent> queued) {
        MockFacesContext facesContext = new MockFacesContext(
            new MockExternalContext(new MockServletContext(), new MockHttpServletRequest(), new MockHttpServletResponse()));
        facesContext.setApplication(new MockApplication20());
        // queueEvent is overridden to record each event in the caller's list instead of processing
        // it, so a test can count and inspect what was queued.
        facesContext.setViewRoot(new UIViewRoot() {
            public void queueEvent(FacesEvent event) {
                queued.add(event);
            }
        });
        return facesContext.getViewRoot();
    }
}
