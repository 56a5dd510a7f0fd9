/*
 * Abstracts the Android side of unused-app restrictions: building the Intent for the management
 * screen and starting an asynchronous status read.
 */
package xyz.velvira.galaxy.device;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

/** Android-facing actions for managing unused-app restrictions. */
public interface UnusedAppRestrictionsHost {
    Intent createManageIntent();

    /**
     * The status arrives through the callback; the returned handle lets the caller cancel the
     * read.
     */
    UnusedAppRestrictionsReadHandle read(Function1<? super UnusedAppRestrictionsManager.Status, kotlin.Unit> callback);
}
