// Stand-in for com.danikula.videocache.HttpProxyCacheServer: a local HTTP proxy on 127.0.0.1 that streams a video
// from its origin (okhttp) into a cache file under the app cache dir and serves reads, ranged too, from that file.
// Like the app's client it follows the server setting (system property opal.server) when that is set.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpProxyCacheServer {
    private static final Pattern RANGE = Pattern.compile("^Range:\\s*bytes=(\\d+)-", Pattern.CASE_INSENSITIVE);
    private final File dir;
    private final ServerSocket server;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Downloaded files are never evicted here, unlike the library, which by default trims its
     * cache to a total size limit.
     */
    private final Map<String, Download> downloads = new HashMap<>();

    public HttpProxyCacheServer(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        try {
            server = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    new Thread(() -> serve(s)).start();
                }
            } catch (IOException ignored) {
            }
        }, "video-proxy");
        t.setDaemon(true);
        t.start();
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) return Uri.fromFile(cached).toString();
        try {
            return "http://127.0.0.1:" + server.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // The file name here is the bare MD5 hex of the URL; the library's default name
            // generator also appends the URL's file extension.
            return new File(dir, String.format("%032x", new BigInteger(1, md5)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Download download(String url) {
        synchronized (downloads) {
            Download d = downloads.get(url);
            if (d == null) {
                d = new Download(url, cacheFile(url));
                if (!d.done.exists()) {
                    downloads.put(url, d);
                    new Thread(d).start();
                }
            }
            return d;
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
            String[] request = in.readLine().split(" ");
            long from = 0;
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                Matcher m = RANGE.matcher(h);
                if (m.find()) from = Long.parseLong(m.group(1));
            }
            Download d = download(URLDecoder.decode(request[1].substring(1), "UTF-8"));
            long length = d.length();
            OutputStream out = s.getOutputStream();
            if (length == -2 || length > 0 && from >= length) {
                out.write((length == -2 ? "HTTP/1.1 502 Bad Gateway\r\n" : "HTTP/1.1 416 Range Not Satisfiable\r\n")
                        .concat("Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                return;
            }
            if (length < 0) from = 0;
            StringBuilder head = new StringBuilder(from > 0 ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
            head.append("Connection: close\r\n");
            if (length >= 0) head.append("Accept-Ranges: bytes\r\nContent-Length: ").append(length - from).append("\r\n");
            if (from > 0) head.append("Content-Range: bytes ").append(from).append('-').append(length - 1).append('/').append(length).append("\r\n");
            out.write(head.append("\r\n").toString().getBytes("UTF-8"));
            if ("HEAD".equals(request[0])) return;
            try (RandomAccessFile file = d.open()) {
                file.seek(from);
                byte[] buf = new byte[8192];
                for (long pos = from, have; (have = d.waitFor(pos)) > pos; ) {
                    int n = file.read(buf, 0, (int) Math.min(buf.length, have - pos));
                    out.write(buf, 0, n);
                    pos += n;
                }
            }
        } catch (Exception ignored) {
            // the player closed the connection or the origin failed: the socket is closed either way
        }
    }

    /** One origin download into {@code part}, renamed to {@code done} when complete; readers wait on it. */
    private final class Download implements Runnable {
        final String url;
        final File done, part;
        long length = -3, have; // length: -3 not known yet, -2 failed, -1 no Content-Length
        boolean ended;

        Download(String url, File done) {
            this.url = url;
            this.done = done;
            part = new File(done.getPath() + ".part");
            if (done.exists()) {
                length = have = done.length();
                ended = true;
            }
        }

        @Override
        public void run() {
            HttpUrl origin = HttpUrl.parse(url), server = HttpUrl.parse(System.getProperty("opal.server", ""));
            if (server != null) origin = origin.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
            try (Response r = client.newCall(new Request.Builder().url(origin).build()).execute()) {
                if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    synchronized (this) {
                        length = r.body().contentLength();
                        notifyAll();
                    }
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        synchronized (this) {
                            have += n;
                            notifyAll();
                        }
                    }
                }
                synchronized (this) {
                    part.renameTo(done);
                }
            } catch (IOException e) {
                synchronized (this) {
                    if (length == -3) length = -2;
                }
                part.delete();
            } finally {
                synchronized (this) {
                    ended = true;
                    notifyAll();
                }
                synchronized (downloads) {
                    downloads.remove(url);
                }
            }
        }

        synchronized long length() throws InterruptedException {
            while (length == -3 && !ended) wait();
            return length;
        }

        synchronized RandomAccessFile open() throws IOException {
            return new RandomAccessFile(done.exists() ? done : part, "r");
        }

        synchronized long waitFor(long pos) throws InterruptedException {
            while (have <= pos && !ended) wait();
            return have;
        }
    }
}
