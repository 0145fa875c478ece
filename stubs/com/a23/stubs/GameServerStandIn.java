/*
 * Stand-in for the game server's WebSocket that com.a23.games.socket.SocketClient connects to after
 * login: a WebSocket server (RFC 6455 handshake and text frames) on 127.0.0.1, a free port, that
 * accepts every connection, records each text message it is sent (NAME#json, in order) and sends a
 * message to the connected app when a test or the start command calls send().
 */
package com.a23.stubs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class GameServerStandIn implements Closeable {

    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** What the app has sent, oldest first. */
    public final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();

    private final ServerSocket serverSocket;
    private final LinkedBlockingQueue<Socket> connections = new LinkedBlockingQueue<>();
    private volatile Socket connection;

    public GameServerStandIn() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "GameServerStandIn");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The socket URL the app connects to. */
    public String url() {
        return "ws://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    /** The next message the app sent, waiting up to five seconds; null when none came. */
    public String next() throws InterruptedException {
        return received.poll(5, TimeUnit.SECONDS);
    }

    /** Sends a text message to the app over its latest connection, waiting up to five seconds for one. */
    public boolean send(String message) throws InterruptedException {
        Socket latest;
        while ((latest = connections.poll()) != null) {
            connection = latest;
        }
        if (connection == null) {
            connection = connections.poll(5, TimeUnit.SECONDS);
        }
        if (connection == null) {
            return false;
        }
        try {
            writeFrame(connection, 0x1, message.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        if (connection != null) {
            connection.close();
        }
        for (Socket socket : connections) {
            socket.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "GameServerStandIn-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Answers the HTTP upgrade, then reads the client's frames until it closes. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String key = null;
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (key == null) {
                s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(sha1) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            connections.add(s);
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 0x8) {
                    writeFrame(s, 0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    writeFrame(s, 0xA, payload);
                } else if (opcode == 0x1 || opcode == 0x0) {
                    text.write(payload);
                    if ((first & 0x80) != 0) {
                        received.add(text.toString("UTF-8"));
                        text.reset();
                    }
                }
            }
        } catch (Exception closed) {
            // the app or close() ended the connection
        }
    }

    /** One header line of the upgrade request, read byte by byte so no frame byte is taken. */
    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.readUnsignedByte(); c != '\n'; c = in.readUnsignedByte()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    /** A server frame: final, unmasked. */
    private static void writeFrame(Socket socket, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        frame.write(payload);
        OutputStream out = socket.getOutputStream();
        synchronized (socket) {
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
