/*
 * Stand-in for the NTP time server that com.a23.time.TimeSource syncs against: a UDP server on
 * 127.0.0.1 (a free port) that answers each 48-byte SNTP request with this machine's clock. A test
 * can make it leave the next requests unanswered or answer them with stratum 0 (kiss-o'-death).
 */
package com.a23.stubs;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicInteger;

public final class NtpStandIn implements Closeable {

    private static final long SECONDS_1900_TO_1970 = 2_208_988_800L;
    private static final int STRATUM = 2;

    /** The next this many requests get no answer. */
    public final AtomicInteger unanswered = new AtomicInteger();
    /** The next this many answers carry stratum 0. */
    public final AtomicInteger badStratum = new AtomicInteger();

    private final DatagramSocket socket;

    public NtpStandIn() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread server = new Thread(this::serve, "NtpStandIn");
        server.setDaemon(true);
        server.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void close() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long receiveTime = System.currentTimeMillis();
                if (take(unanswered) || request.getLength() < 48) {
                    continue;
                }
                byte[] answer = new byte[48];
                answer[0] = (byte) ((buffer[0] & 0x38) | 4); // LI 0, the request's version, mode 4 (server)
                answer[1] = (byte) (take(badStratum) ? 0 : STRATUM);
                System.arraycopy(buffer, 40, answer, 24, 8); // originate = the request's transmit time
                writeTimestamp(answer, 16, receiveTime); // reference
                writeTimestamp(answer, 32, receiveTime);
                writeTimestamp(answer, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            } catch (IOException e) {
                // closed, or a request that could not be answered
            }
        }
    }

    private static boolean take(AtomicInteger count) {
        return count.getAndUpdate(n -> Math.max(n - 1, 0)) > 0;
    }

    private static void writeTimestamp(byte[] data, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = millis % 1000 * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            data[offset + i] = (byte) (seconds >> (24 - 8 * i));
            data[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }
}
