/*
 * Runs the storage kinds of TaskRunnable against real files in a JUnit TemporaryFolder and against
 * in-memory extractor collaborators. The file helper creates parent directories and an empty file,
 * so each test lays out its tree and then checks which paths remain or which tasks were handled.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Kinds 5, 6 and 9: the asset-pack extractor loop, old pack-version pruning and verified-split removal. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnableStorageTest {

    @Rule
    public final TemporaryFolder temp = new TemporaryFolder();

    /**
     * Creates the parent directories first, because createNewFile fails when the parent directory
     * is missing.
     */
    private File file(String path) throws IOException {
        File file = new File(temp.getRoot(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void aSessionChangeRunsTheExtractorLoopOverItsTasks() {
        E3.z_2 tasks = new E3.z_2();
        E3.y_2 verify = new E3.y_2();
        // This merge step always throws. After the run, extractor.i still reads false, so the loop
        // is left not running.
        E3.y_2 merge = new E3.y_2() {
            @Override
            public void a(A4.q_2 task) throws Exception {
                throw new IOException("corrupt slice");
            }
        };
        E3.y_2 other = new E3.y_2();
        E3.i0_2 sessions = new E3.i0_2();
        E3.x_2 extractor = new E3.x_2(new H3.v_2(sessions), tasks, verify, merge, other, other, other);
        E3.k service = new E3.k(new E3.H_2(), extractor);
        // Session 7 gets one task and session 8 gets another. Only the first task is expected at
        // the verify step.
        E3.u_2 first = new E3.u_2(7);
        tasks.b.add(first);
        tasks.b.add(new E3.b0_2(8));
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", 7);
        // The bundle reports status 2 for session 7, and kind 5 acts on that change.
        bundle.putInt("status", 2);

        new TaskRunnable(5, service, bundle).run();
        assertEquals(List.of(first), verify.a);
        // Session 8 ends up recorded in the sessions set and keyed in extractor.k.
        assertEquals(Set.of(8), sessions.a);
        assertEquals(Set.of(8), extractor.k.keySet());
        assertFalse(extractor.i.get());

        // The same state again changes nothing, so the loop does not run.
        E3.u_2 later = new E3.u_2(7);
        tasks.b.add(later);
        new TaskRunnable(5, service, bundle).run();
        assertEquals(List.of(first), verify.a);
    }

    @Test
    public void pruningKeepsThePackVersionsAssetVersionAndStaleTmp() throws IOException {
        for (String path : new String[] {"pack/1/1/a", "pack/2/1/a", "pack/2/2/a", "pack/stale.tmp"}) {
            file(path);
        }
        E3.S_2 pack = new E3.S_2(1, "pack", 2, 2L);
        // Kind 6 prunes the tree for pack version 2 with asset version 2. Version 1 is deleted,
        // stale.tmp stays, and only 2/2 survives under version 2.
        new TaskRunnable(6, new E3.T_2(new E3.m_2(temp.getRoot())), pack).run();

        File dir = new File(temp.getRoot(), "pack");
        String[] left = dir.list();
        Arrays.sort(left);
        assertEquals(List.of("2", "stale.tmp"), Arrays.asList(left));
        assertEquals(List.of("2"), Arrays.asList(new File(dir, "2").list()));
        assertTrue(new File(dir, "2/2/a").exists());
    }

    @Test
    public void installedSplitsLeaveVerifiedSplits() throws IOException {
        File a = file("verified-splits/a.apk");
        File b = file("verified-splits/b.apk");
        File c = file("verified-splits/c.apk");
        // The names in the set carry no .apk suffix, yet kind 9 deletes a.apk and b.apk and leaves
        // c.apk alone.
        new TaskRunnable(9, new HashSet<>(List.of("a", "b")), new J3.a_2(new J3.d_2(temp.getRoot()))).run();
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
    }
}
