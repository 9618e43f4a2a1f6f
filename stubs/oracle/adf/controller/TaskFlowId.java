/* Stand-in for the ADF framework, no part of this module: a task flow id, "document#id". */
package oracle.adf.controller;

public class TaskFlowId {
    private final String documentName;
    private final String localTaskFlowId;

    private TaskFlowId(String documentName, String localTaskFlowId) {
        this.documentName = documentName;
        this.localTaskFlowId = localTaskFlowId;
    }

    public static TaskFlowId parse(String id) {
        int hash = id.indexOf('#');
        return new TaskFlowId(id.substring(0, hash), id.substring(hash + 1));
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getLocalTaskFlowId() {
        return localTaskFlowId;
    }

    public String toString() {
        return documentName + '#' + localTaskFlowId;
    }
}
