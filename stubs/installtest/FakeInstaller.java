// Stand-in for Play Core's FakeSplitInstallManager: its session counter.
package installtest;

public final class FakeInstaller {
    public static int counter;

    private FakeInstaller() {
    }
}
