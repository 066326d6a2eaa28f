package stubs.server;

/** Tests only: runs a step while the running stand-in holds back its answers (they come once the step is done). */
public final class Held {
    private Held() {
    }

    /** Runs the step while the stand-in serving that port answers no request. */
    public static void run(int port, Runnable step) {
        StubServer s = StubServer.RUNNING.get(port);
        synchronized (s) {
            step.run();
        }
    }
}
