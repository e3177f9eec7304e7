/*
 * Robolectric tests check the download flow of JoloUpdateDownload, which saves the update to the
 * app's external downloads folder. A URL ending in game2 is expected to give a file named
 * game2.apk. When a completion broadcast reports success, the code should start an install
 * activity for the file's content URI. When the download fails, the file is deleted and nothing is
 * started. Calling stopDownloadAndClear deletes the file and removes the download.
 */
package com.tordarex.home.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.pelterel.sdk.TordaRex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class JoloUpdateDownloadTest {
    private Activity game;
    private DownloadManager downloads;
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a fresh
     * downloader and receiver.
     */
    private final JoloUpdateDownload update = new JoloUpdateDownload();

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
        TordaRex.initTordaRex(game, "G7");
        // The TordaRex stub starts an init screen for a result, so this call clears it. After
        // that, getNextStartedActivity can only return the install intent or null.
        shadowOf(game.getApplication()).clearNextStartedActivities();
        downloads = (DownloadManager) game.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver must be registered before finish sends the completion broadcast, or the
        // broadcast would go unheard.
        update.registerReceiver(game);
    }

    @Test
    public void aFinishedDownloadAsksToInstallTheFile() {
        long id = update.download(game, "http://localhost/update/game2", "Game", "update", downloads);
        File apk = new File(game.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game2.apk");
        assertEquals(Uri.fromFile(apk), request(id).getDestination());

        finish(id, DownloadManager.STATUS_SUCCESSFUL);
        Intent install = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The FileProvider stub builds the URI as the authority with the absolute path appended
        // directly, with no separator.
        assertEquals("content://com.quicksdk.apiadapter.jule.update.fileProvider" + apk.getAbsolutePath(),
                install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // Only these two flags are masked and checked, so any extra flags the code sets do not
        // fail the test.
        assertEquals(flags, install.getFlags() & flags);
    }

    @Test
    public void aFailedOrStoppedDownloadLeavesNoFile() throws Exception {
        long id = update.download(game, "http://localhost/update/game3", "Game", "update", downloads);
        File apk = new File(game.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "game3.apk");
        // The file is created here so that the assertion below shows the failure path deletes it.
        assertTrue(apk.createNewFile());
        finish(id, DownloadManager.STATUS_FAILED);
        assertFalse(apk.exists());
        assertNull(shadowOf(game.getApplication()).getNextStartedActivity());

        id = update.download(game, "http://localhost/update/game3", "Game", "update", downloads);
        // This only succeeds because the failed download has already deleted game3.apk.
        assertTrue(apk.createNewFile());
        update.stopDownloadAndClear(game);
        assertFalse(apk.exists());
        // No row for the id means the download was removed from the manager.
        assertFalse(downloads.query(new DownloadManager.Query().setFilterById(id)).moveToFirst());
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        return Shadow.extract(shadowOf(downloads).getRequest(id));
    }

    /**
     * This sets the shadow request's status and then sends the completion broadcast with the id.
     */
    private void finish(long id, int status) {
        request(id).setStatus(status);
        game.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The broadcast is queued on the main looper, and idling it runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
