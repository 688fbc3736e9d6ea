/*
 * Sends and receives text as UDP datagrams over one socket. startServer binds the socket and
 * starts a daemon thread that hands every datagram to the receiver; sendPacket queues each text on
 * a single sender thread that writes it through that same socket to host:remotePort. The socket
 * field is the state the two threads share, so startServer must run before any send, and
 * stopServer ends both.
 */
package com.lannorio.firebird.communication;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * One UDP socket bound to the local port: a thread hands each packet that arrives to the
 * receiver, and packets are sent to host:remotePort off the caller's thread.
 */
public class UDPCommunication {

    /**
     * Both methods are called on the receiving thread; onError is also called from startServer on
     * the caller's thread when the bind fails.
     */
    public interface UDPReceiver {
        void onPacketReceived(String packet);

        void onError(String error);
    }

    public interface ErrorHandler {
        void onError(String error);
    }

    private final String host;
    private final int remotePort;
    private final int localPort;
    /**
     * A single thread sends queued packets one at a time, in the order sendPacket was called.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Volatile because startServer writes it and the sender thread reads it.
     */
    private volatile DatagramSocket socket;

    public UDPCommunication(String host, int remotePort, int localPort) {
        this.host = host;
        this.remotePort = remotePort;
        this.localPort = localPort;
    }

    public void startServer(final UDPReceiver receiver) {
        try {
            // Created unbound so the reuse option can be set, which only takes effect before bind.
            socket = new DatagramSocket(null);
            // Lets another socket on this machine bind the same port on another address.
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(localPort));
        } catch (IOException e) {
            receiver.onError("Could not open UDP port " + localPort + ": " + e.getMessage());
            // On a bind failure no receiving thread starts.
            return;
        }
        // The thread keeps its own reference, so a later assignment to the field does not change
        // the socket it reads.
        final DatagramSocket server = socket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[4096];
                while (!server.isClosed()) {
                    // A new packet each pass resets its length to the full buffer, since receive
                    // shrinks it to the last datagram's size; datagrams longer than 4096 bytes are
                    // cut.
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        server.receive(packet);
                    } catch (IOException e) {
                        // Closing the socket makes a blocked receive throw; that case is not
                        // reported, and the loop test then ends the thread.
                        if (!server.isClosed()) {
                            receiver.onError("UDP receive failed: " + e.getMessage());
                        }
                        continue;
                    }
                    // ISO-8859-1 maps each byte to one character and back, so bytes sent by
                    // sendPacket arrive unchanged.
                    receiver.onPacketReceived(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1));
                }
            }
        }, "udp-server");
        thread.setDaemon(true);
        thread.start();
    }

    public void sendPacket(final String text, final ErrorHandler errorHandler) {
        try {
            sender.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        byte[] data = text.getBytes(StandardCharsets.ISO_8859_1);
                        DatagramSocket out = socket;
                        // Sending before startServer or after stopServer is reported to the
                        // handler on the sender thread.
                        if (out == null || out.isClosed()) {
                            throw new IOException("UDP server not started");
                        }
                        // The host name is resolved again on every send.
                        out.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), remotePort));
                    } catch (IOException e) {
                        errorHandler.onError("Could not send udp packet: " + e.getMessage());
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            // After stopServer the executor refuses new tasks, and this error reaches the handler
            // on the caller's thread.
            errorHandler.onError("Could not send udp packet: UDP server stopped");
        }
    }

    /** Closes the socket and ends the sending thread: a new server is a new object. */
    public void stopServer() {
        if (socket != null) {
            socket.close();
        }
        // Tasks already queued still run, but find the socket closed and report an error.
        sender.shutdown();
    }
}
