/*
 * Gets the time from a server over UDP and turns a valid answer into an NtpResult. query stamps
 * and sends one request, waits for one reply, then hands it to read, which throws on any unusable
 * answer. Socket errors, timeouts and read's rejections all pass through the one catch in query.
 */
package com.callanix.time.sntp

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Sends one 48-byte SNTP request per call to [port] and checks the answer. A failed try pauses
 * retryDelayMillis before it throws, so the caller's next try comes that much later.
 */
internal class UdpSntpClient(private val port: Int) : SntpClient {

    override fun query(
        address: InetAddress,
        rootDelay: Float,
        rootDispersion: Float,
        timeoutMillis: Int,
        retryDelayMillis: Int
    ): NtpResult = try {
        // use closes the socket when the block ends, even on a throw, so the socket is already
        // closed by the time the catch sleeps.
        DatagramSocket().use { socket ->
            socket.soTimeout = timeoutMillis
            // Once connected, the socket receives datagrams only from this address and port;
            // soTimeout makes receive throw if timeoutMillis passes with no reply.
            socket.connect(address, port)
            val request = ByteArray(PACKET_SIZE)
            request[0] = CLIENT_V3
            val requestTime = System.currentTimeMillis()
            val requestTicks = System.nanoTime()
            writeTimestamp(request, TRANSMIT, requestTime)
            socket.send(DatagramPacket(request, PACKET_SIZE))
            val answer = DatagramPacket(ByteArray(PACKET_SIZE), PACKET_SIZE)
            socket.receive(answer)
            // Adds the wait measured with nanoTime to requestTime, so a wall-clock change during
            // the wait does not move responseTime; 40_000_000 ns elapsed adds 40 ms.
            val responseTime = requestTime + (System.nanoTime() - requestTicks) / 1_000_000
            read(answer.data, answer.length, requestTime, responseTime, rootDelay, rootDispersion)
        }
    } catch (e: Exception) {
        Thread.sleep(retryDelayMillis.toLong())
        throw e
    }

    private fun read(
        data: ByteArray,
        length: Int,
        requestTime: Long,
        responseTime: Long,
        rootDelay: Float,
        rootDispersion: Float
    ): NtpResult {
        val leap = data[0].toInt() shr 6 and 3
        val mode = data[0].toInt() and 7
        val stratum = data[1].toLong() and 0xff
        // Root delay and dispersion are 16.16 fixed-point seconds; dividing by 65536 and scaling
        // by 1000 gives milliseconds, so a raw 0x00008000 gives 500 ms.
        val delay = readUnsigned(data, 4) * 1000f / 65536
        val dispersion = readUnsigned(data, 8) * 1000f / 65536
        // The first matching case throws IllegalStateException; rootDelay and rootDispersion are
        // the largest values accepted, in milliseconds.
        when {
            length < PACKET_SIZE -> error("Short answer: $length bytes")
            leap == 3 -> error("Server clock not synchronised")
            mode != 4 && mode != 5 -> error("Not a server answer: mode $mode")
            stratum !in 1L..15L -> error("Bad stratum $stratum")
            readUnsigned(data, TRANSMIT) == 0L && readUnsigned(data, TRANSMIT + 4) == 0L ->
                error("No transmit time")
            delay > rootDelay -> error("Root delay $delay ms")
            dispersion > rootDispersion -> error("Root dispersion $dispersion ms")
        }
        // Slots 0 to 3 hold the request, server receive, server transmit and response times in
        // Unix milliseconds, and slot 7 holds the stratum; slots 4 to 6 stay zero.
        val result = LongArray(8)
        result[0] = requestTime
        result[1] = readTimestamp(data, RECEIVE)
        result[2] = readTimestamp(data, TRANSMIT)
        result[3] = responseTime
        result[7] = stratum
        return NtpResult(result)
    }

    private fun readUnsigned(data: ByteArray, offset: Int): Long =
        (0 until 4).fold(0L) { value, i -> value shl 8 or (data[offset + i].toLong() and 0xff) }

    /**
     * Converts seconds since 1900 to Unix milliseconds; adding half of 2^32 before the division
     * rounds the fraction to the nearest millisecond, so 0x80000000 gives 500.
     */
    private fun readTimestamp(data: ByteArray, offset: Int): Long =
        (readUnsigned(data, offset) - SECONDS_1900_TO_1970) * 1000 +
            (readUnsigned(data, offset + 4) * 1000 + 0x80000000L) / 0x100000000L

    private fun writeTimestamp(data: ByteArray, offset: Int, millis: Long) {
        // Splits millis into NTP seconds and a 32-bit fraction: 1500 ms gives 1 plus the 1900
        // offset, and a fraction of 0x80000000.
        val seconds = millis / 1000 + SECONDS_1900_TO_1970
        val fraction = millis % 1000 * 0x100000000L / 1000
        for (i in 0 until 4) {
            data[offset + i] = (seconds shr 24 - 8 * i).toByte()
            data[offset + 4 + i] = (fraction shr 24 - 8 * i).toByte()
        }
    }

    private companion object {
        const val PACKET_SIZE = 48
        const val CLIENT_V3: Byte = 0x1B
        const val RECEIVE = 32
        const val TRANSMIT = 40
        const val SECONDS_1900_TO_1970 = 2_208_988_800L
    }
}
