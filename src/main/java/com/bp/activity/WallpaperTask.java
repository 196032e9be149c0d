/*
 * Each task belongs to one WallpaperModel and keeps its files under rootPath/wallpapers/<pkgName>.
 * A folder named lwp found there at construction counts as already downloaded. callback must be
 * set before start. start either reports done at once or runs download on the shared executor.
 * download reads the whole zip into memory, posting progress for each chunk, then unpacks it and
 * posts onDone. cancel interrupts the running download, which then ends quietly with state back at
 * 0.
 */
package com.bp.activity;

import android.os.Handler;
import android.os.Looper;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.util.ExecutorUtil;
import com.bp.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a live wallpaper's zip once and unpacks it into path (the scene lands in path/lwp/),
 * telling its callback the progress, the end or the failure on the main thread.
 */
public class WallpaperTask {
    final int id;
    final WallpaperModel model;
    public String path;
    /**
     * 0 not downloaded, 1 downloading, 2 ready.
     */
    public int state;
    public WallpaperTaskCallback callback;
    private Future<?> future;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WallpaperTask(int id, WallpaperModel model) {
        this.id = id;
        this.model = model;
        path = BpApplication.rootPath + File.separator + "wallpapers" + File.separator + model.pkgName;
        // An earlier download survives restarts this way: its lwp folder makes the task ready
        // without a new download.
        if (new File(path, "lwp").isDirectory()) {
            state = 2;
        }
    }

    public void start() {
        // A ready task calls onDone on the caller's own thread; a task that is downloading ignores
        // the call, so repeated starts make no second download.
        if (state == 2) {
            callback.onDone();
        } else if (state == 0) {
            state = 1;
            future = ExecutorUtil.get().submit(this::download);
        }
    }

    public void cancel() {
        if (future != null) {
            // cancel(true) interrupts the worker thread, and download checks for that after each
            // chunk.
            future.cancel(true);
        }
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(model.resPath).openConnection();
            // Returns -1 when the server sends no length, which is why the progress below falls
            // back to 0.
            int length = connection.getContentLength();
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedIOException("cancelled");
                    }
                    zip.write(buffer, 0, n);
                    // Example: a length of 200000 with 50000 bytes received gives 50000*100/200000
                    // = 25.
                    int progress = length > 0 ? zip.size() * 100 / length : 0;
                    // progress is copied into a local so that each posted lambda carries the value
                    // of its own chunk.
                    handler.post(() -> callback.onProgress(progress));
                }
            }
            unzip(zip.toByteArray());
            // state becomes 2 before onDone is posted, so a start from the callback reports done
            // again instead of downloading.
            state = 2;
            handler.post(callback::onDone);
        } catch (IOException e) {
            LogUtil.error(e);
            // Back to 0 so that a later start tries again; a cancelled task posts no failure,
            // because its thread is still interrupted.
            state = 0;
            if (!Thread.currentThread().isInterrupted()) {
                handler.post(callback::onFailure);
            }
        }
    }

    private void unzip(byte[] zip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Each entry name is resolved relative to path, so a scene packed under lwp/ lands
                // in path/lwp.
                File file = new File(path, entry.getName());
                if (entry.isDirectory()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.mkdirs();
                    continue;
                }
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole zip.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
