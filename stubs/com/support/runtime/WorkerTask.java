// Stand-in for the beauty engine's runtime render worker (com.support.runtime.WorkerTask); no native render loop runs.
package com.support.runtime;

public class WorkerTask {
    private final int which;

    public WorkerTask(int which) {
        this.which = which;
    }

    public void execute() {
    }
}
