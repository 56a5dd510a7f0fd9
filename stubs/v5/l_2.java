// Stand-in for ML Kit's worker executor: runs each task at once.
package v5;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
