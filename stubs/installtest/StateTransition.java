// Stand-in for Play Core's fake-install state transition.
package installtest;

import install.InstallState;

public interface StateTransition {
    InstallState buildNextState(InstallState previous);
}
