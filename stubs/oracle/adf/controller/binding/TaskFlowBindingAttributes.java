/* Stand-in for the ADF framework, no part of this module: what a region binds one task flow with. */
package oracle.adf.controller.binding;

import oracle.adf.controller.TaskFlowId;

public class TaskFlowBindingAttributes {
    private String id;
    private TaskFlowId taskFlowId;
    private String parametersMap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TaskFlowId getTaskFlowId() {
        return taskFlowId;
    }

    public void setTaskFlowId(TaskFlowId taskFlowId) {
        this.taskFlowId = taskFlowId;
    }

    public String getParametersMap() {
        return parametersMap;
    }

    public void setParametersMap(String parametersMap) {
        this.parametersMap = parametersMap;
    }
}
