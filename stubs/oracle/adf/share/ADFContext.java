/*
 * Stand-in for the ADF framework, no part of this module: the context of the current request, which
 * the host fills in (user, locale, page flow, MDS instance and session).
 */
package oracle.adf.share;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.adf.share.config.ADFSettings;
import oracle.adf.share.exception.PageFlowScopeException;
import oracle.adf.share.security.SecurityContext;

public class ADFContext {
    private static ADFContext current;

    private final Map<String, Map> scopes = new HashMap<String, Map>();
    private final SecurityContext securityContext = new SecurityContext();
    private final ADFSettings settings = new ADFSettings();
    private Map pageFlowScope;
    private Locale locale;
    private Object mdsInstance;
    private Object mdsSession;

    public static ADFContext getCurrent() {
        if (current == null) {
            current = new ADFContext();
        }
        return current;
    }

    public static ADFContext findCurrent() {
        return current;
    }

    public static boolean hasCurrent() {
        return current != null;
    }

    public static void setCurrent(ADFContext context) {
        current = context;
    }

    public Map getPageFlowScope() {
        if (pageFlowScope == null) {
            throw new PageFlowScopeException("No page flow is active");
        }
        return pageFlowScope;
    }

    public void setPageFlowScope(Map pageFlowScope) {
        this.pageFlowScope = pageFlowScope;
    }

    public Map getScope(String name) {
        if (!scopes.containsKey(name)) {
            scopes.put(name, new HashMap());
        }
        return scopes.get(name);
    }

    public SecurityContext getSecurityContext() {
        return securityContext;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /** This host runs outside a JEE container. */
    public boolean isJEE() {
        return false;
    }

    public Object getMDSInstanceAsObject() {
        return mdsInstance;
    }

    public void setMDSInstance(Object mdsInstance) {
        this.mdsInstance = mdsInstance;
    }

    public Object getMDSSessionAsObject() {
        return mdsSession;
    }

    public void setMDSSession(Object mdsSession) {
        this.mdsSession = mdsSession;
    }

    public ADFSettings getADFSettings() {
        return settings;
    }
}
