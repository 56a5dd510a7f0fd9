// Stand-in for Play Core's fake-install state transition.
package installtest;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public interface StateTransition {
    SplitInstallSessionState buildNextState(SplitInstallSessionState previous);
}
