/*
 * Tests how the application module keeps find-and-replace history: a commit stores the change as a
 * custom property of the sandbox's metadata and adds a history row, and initHistoryRows rebuilds
 * rows from those properties. Each test starts from started(), a Host over sandbox "sb" whose bean
 * has already run initTaskflow, and commit enters and commits one change as a given user.
 * metadata() reopens the sandbox from the store folder, so assertions see what was saved rather
 * than in-memory state; fresh modules play the part of a later session.
 */
package oracle.adf.stringeditor.model;

import java.io.File;
import java.lang.reflect.Field;

import oracle.adf.model.BindingContext;
import oracle.adf.stringeditor.Host;
import oracle.adf.stringeditor.HostTestCase;
import oracle.adf.stringeditor.model.client.StringEditorAMClient;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.server.ViewRowImpl;
import oracle.mds.core.MDSInstance;
import oracle.mds.sandbox.Sandbox;
import oracle.mds.sandbox.SandboxMetadata;
import oracle.mds.sandbox.SandboxNotFoundException;

import static org.junit.Assert.*;
import org.junit.Test;

public class StringEditorAMImplTest extends HostTestCase {

    /**
     * initTaskflow runs first, as the flow's first page would, before any test action.
     */
    private Host started() {
        Host host = host("sb");
        host.bean.initTaskflow();
        return host;
    }

    /** Enters one change as the user and commits it. */
    private String commit(Host host, String user) {
        // The user is set before setupHistoryRow, which takes the creator from the current user;
        // later tests tell commits apart by that creator.
        host.adfContext.getSecurityContext().setUserName(user);
        host.bean.setupHistoryRow();
        // The texts hold a comma and the same {N} token on both sides, so each commit goes through
        // separator escaping with matching tokens.
        host.bean.setSingularSearch("file, {N}");
        host.bean.setSingularReplace("document, {N}");
        host.bean.setMatchCase(true);
        return host.module.commitPreviewChangeRegions();
    }

    private SandboxMetadata metadata() throws Exception {
        // A new MDSInstance over the store root reads the sandbox as saved, independent of the
        // module's own session.
        return Sandbox.getSandbox(new MDSInstance(tmp.getRoot()), "sb", null).getSandboxMetadata();
    }

    private ViewRowImpl[] rows(StringEditorAMImpl module) {
        return module.getCustomizeApplicationTextVO().getAllRowsInRange();
    }

    @Test
    public void commitAddsHistoryRowAndSandboxProperty() throws Exception {
        Host host = started();
        assertEquals("success", commit(host, "jdoe"));

        CustomizeApplicationTextVORowImpl row = (CustomizeApplicationTextVORowImpl)rows(host.module)[0];
        assertEquals(1, rows(host.module).length);
        assertEquals("file, {N}", row.getSingularSearch());
        // After a successful commit the bean's input is back to the empty string.
        assertEquals("", host.bean.getSingularSearch());
        // The property name joins a prefix, 0 and the row's batch name; in the stored value the
        // comma of the search text appears as the character reference &#44;.
        assertTrue(metadata().getCustomProperty("bbse:0:" + row.getBatchName()).contains("file&#44; {N}"));
    }

    @Test
    public void initHistoryRowsLoadsSandboxSortedByBatchName() {
        Host host = started();
        commit(host, "adam");
        commit(host, "zoe");

        // A fresh module has no rows until initHistoryRows reads them from the sandbox.
        StringEditorAMImpl module = new StringEditorAMImpl();
        assertEquals("success", module.initHistoryRows());
        ViewRowImpl[] rows = rows(module);
        assertEquals(2, rows.length);
        // The batch name begins with the user name, so rows come in descending batch name order:
        // the later name sorts first.
        assertEquals("zoe", ((CustomizeApplicationTextVORowImpl)rows[0]).getCreatedBy());
        assertEquals("adam", ((CustomizeApplicationTextVORowImpl)rows[1]).getCreatedBy());
        assertEquals(Boolean.TRUE, ((CustomizeApplicationTextVORowImpl)rows[1]).getMatchCase());
    }

    @Test
    public void rollbackClearsInputAndReloadsHistory() {
        Host host = started();
        host.module.initHistoryRows();
        commit(host, "jdoe");
        host.bean.setSingularSearch("pending");

        // Rolling back clears the bean's pending input and drops the loaded rows; calling
        // initHistoryRows again loads the committed change from the sandbox.
        host.module.getTransaction().rollback();
        assertEquals("", host.bean.getSingularSearch());
        assertEquals(0, rows(host.module).length);
        host.module.initHistoryRows();
        assertEquals(1, rows(host.module).length);
    }

    @Test
    public void remoteClientRunsMethodsOnServerModule() {
        Host host = started();
        StringEditorAMClient client = new StringEditorAMClient();
        // The client forwards each call to the module it is connected to; reconnecting to a fresh
        // server module shows the committed history is read back from the store.
        client.connect(host.module);
        host.bean.setupHistoryRow();
        assertEquals("success", client.commitPreviewChangeRegions());

        StringEditorAMImpl server = new StringEditorAMImpl();
        client.connect(server);
        assertEquals("success", client.initHistoryRows());
        assertEquals(1, rows(server).length);
    }

    @Test
    public void historyRowAttributesByNameMatchTypedGetters() throws Exception {
        CustomizeApplicationTextVORowImpl row =
            (CustomizeApplicationTextVORowImpl)started().module.getCustomizeApplicationTextVO().createRow();
        // Decoding fills every attribute except the work object, which is set by hand so no
        // attribute is left null.
        new FlowContext().decodeToRow("bbse:0:name", "user,1,2,a,b,c,d,en_US,1", row);
        row.setWorkObject("work");

        // Every public constant of Constants except the view object name is an attribute name and
        // also an AttributesEnum constant; reading through the enum must match reading by name.
        for (Field field : Constants.class.getFields()) {
            String attr = (String)field.get(null);
            if (!attr.equals(Constants.CUSTOMIZE_APP_TEXT_VO)) {
                Object typed = CustomizeApplicationTextVORowImpl.AttributesEnum.valueOf(attr).get(row);
                assertNotNull(attr, typed);
                assertEquals(attr, typed, row.getAttribute(attr));
            }
        }
    }

    @Test
    public void historyLoadSkipsOtherPropertiesFailsOnDamageAndLoadsOnce() throws Exception {
        Host host = started();
        commit(host, "jdoe");
        SandboxMetadata metadata = metadata();
        // A property without the history prefix is saved beside the real one; the loader must
        // ignore it.
        metadata.setCustomProperty("other", "x");
        Sandbox.getSandbox(new MDSInstance(tmp.getRoot()), "sb", null).saveSandboxMetadata(metadata);

        StringEditorAMImpl module = new StringEditorAMImpl();
        module.initHistoryRows();
        // The second call must not load the same properties again; the count stays at one.
        module.initHistoryRows();
        assertEquals(1, rows(module).length);

        // A prefixed property whose value is too short makes loading fail: the JboException
        // carries the decoder's IllegalStateException as its cause.
        metadata.setCustomProperty("bbse:0:damaged", "a,b");
        Sandbox.getSandbox(new MDSInstance(tmp.getRoot()), "sb", null).saveSandboxMetadata(metadata);
        try {
            new StringEditorAMImpl().initHistoryRows();
            fail();
        } catch (JboException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
        }
    }

    @Test
    public void failedCommitWritesNoHistory() throws Exception {
        Host host = started();
        // A second transaction joined to the binding frame throws on commit; the failure reaches
        // the caller, and no history row or sandbox property is written.
        BindingContext.getCurrent().dataControlFrame().join(new Transaction() {
            public void commit() {
                throw new JboException("commit failed");
            }

            public void rollback() {
            }
        });
        try {
            commit(host, "jdoe");
            fail();
        } catch (JboException e) {
            assertEquals("commit failed", e.getMessage());
        }
        assertEquals(0, rows(host.module).length);
        assertFalse(metadata().getCustomPropertyNames().hasNext());
    }

    @Test
    public void commitWithoutSandboxInStoreFails() {
        Host host = started();
        // Once the sandbox folder is deleted from the store, commit is expected to fail with
        // SandboxNotFoundException as the cause.
        new File(tmp.getRoot(), "sb").delete();
        try {
            commit(host, "jdoe");
            fail();
        } catch (JboException e) {
            assertTrue(e.getCause() instanceof SandboxNotFoundException);
        }
    }
}
