// Stand-in for the page-view data centre that com.obtenia.pushserver.pushagent.YdlPushAgent talks TCP to (a fixed
// address in the app; YdlPushAgent.setDebugAdree points it here). Reads the agent's packs and answers heartbeats.
package com.welreno.stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The agent's wire format (PackageBase and its packs): a 4-byte little-endian length, then that many
 * bytes: category (1 = app and server), protocol, and for register (0x1f), page view (0x79) and event
 * (0x7b) packs a UTF-8 JSON body. A heartbeat (0x0b) is answered with an ACK pack (0x0c), which keeps
 * the agent's connection alive; the other packs are kept in the received list.
 */
public final class PushStandIn {
    static final byte CATEGORY = 1;
    static final byte HEARTBEAT_SYN = 0x0b;
    static final byte HEARTBEAT_ACK = 0x0c;

    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private ServerSocket server;

    public void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread t = new Thread(() -> serve(s), "push-stand-in-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "push-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Packs received other than heartbeats, each as {"protocol":N,"body":...}. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] len = new byte[4];
                in.readFully(len);
                int size = (len[0] & 0xff) | (len[1] & 0xff) << 8 | (len[2] & 0xff) << 16 | (len[3] & 0xff) << 24;
                if (size < 2 || size > 1 << 20) {
                    // not little-endian after all: read it the other way round
                    size = (len[3] & 0xff) | (len[2] & 0xff) << 8 | (len[1] & 0xff) << 16 | (len[0] & 0xff) << 24;
                }
                if (size < 2 || size > 1 << 20) return;
                byte[] pack = new byte[size];
                in.readFully(pack);
                byte protocol = pack[1];
                if (protocol == HEARTBEAT_SYN) {
                    out.write(new byte[]{2, 0, 0, 0, CATEGORY, HEARTBEAT_ACK});
                    out.flush();
                } else {
                    String body = new String(pack, 2, size - 2, StandardCharsets.UTF_8);
                    received.add(Store.toJson(Store.map("protocol", protocol & 0xff, "body", body)));
                }
            }
        } catch (IOException closed) {
            // the agent closed or reconnects
        }
    }
}
