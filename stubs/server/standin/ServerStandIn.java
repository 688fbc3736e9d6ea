package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the central server that relays the app's requests to remote sites; the real one is
 * not rebuilt. It listens for UDP on an address of this machine (127.0.0.2:30303 by default, the
 * server IP typed into the app's setup), acknowledges each command packet at once and answers it
 * from a small data file of sites on the app's next poll (0004), as a screen that the app opens
 * after a command must be listening when the answer comes. Lines typed on its standard input are
 * queued and sent on the next poll too, so that "$04,x", "$05,x,20", "$11,x,<old>,<new>" or a status can be pushed.
 * Run: java stubs/server/standin/ServerStandIn.java stubs/server/sites.txt [address] [port]
 */
public class ServerStandIn {

    static class SiteData {
        String record, longitude, latitude, status;

        String identifier() {
            return record.split(",")[0];
        }

        String name() {
            return record.split(",")[1];
        }
    }

    private final List<SiteData> sites = new ArrayList<>();
    private final Queue<String> pushed = new ConcurrentLinkedQueue<>();
    private final DatagramSocket socket;
    private int sequence = 1;

    public ServerStandIn(String dataFile, String address, int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] parts = line.split("\\|");
            if (line.startsWith("#") || parts.length < 4) {
                continue;
            }
            SiteData site = new SiteData();
            site.record = parts[0];
            site.longitude = parts[1];
            site.latitude = parts[2];
            site.status = parts[3];
            sites.add(site);
        }
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(address), port));
    }

    /** Queues a message for the app's next poll. */
    public void push(String text) {
        pushed.add(text);
    }

    public void close() {
        socket.close();
    }

    /** Answers packets until the socket is closed. */
    public void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                answer(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.ISO_8859_1), packet.getSocketAddress());
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.err.println("receive failed: " + e.getMessage());
                }
            }
        }
    }

    private void answer(String packet, SocketAddress app) throws IOException {
        if (packet.length() < 24) {
            return;
        }
        String type = packet.substring(0, 4), seq = packet.substring(4, 8), phone = packet.substring(8, 24);
        String text = packet.length() > 41 ? packet.substring(41).trim() : "";
        System.out.println("<- " + type + " " + seq + " " + phone.trim() + " " + text);
        switch (type) {
            case "0001":
                send(app, "0002" + seq + phone);
                break;
            case "0003":
                send(app, "0002" + seq + phone);
                // the answers wait for the app's next poll, which it sends 3 s after each command
                pushed.addAll(replies(text));
                break;
            case "0004":
                String queued;
                while ((queued = pushed.poll()) != null) {
                    send(app, message(phone, queued));
                }
                break;
            default:
        }
    }

    List<String> replies(String command) {
        List<String> replies = new ArrayList<>();
        String[] parts = command.split(",");
        String id = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "!getsites":
                replies.add("$01,1,22222222");
                List<String> records = new ArrayList<>();
                for (SiteData site : sites) {
                    records.add(site.record);
                }
                replies.add("$00," + String.join(";", records));
                break;
            case "!getauth":
                replies.add("$01,1,22222222");
                break;
            case "!allstatus":
                for (SiteData site : sites) {
                    replies.add(stamp(site.status));
                }
                break;
            case "!getsite":
                List<String> names = new ArrayList<>();
                for (SiteData site : sites) {
                    if (site.name().toLowerCase().contains(id.toLowerCase())) {
                        names.add(site.name());
                    }
                    if (site.name().equalsIgnoreCase(id)) {
                        replies.add("$00," + site.record);
                    }
                }
                if (replies.isEmpty()) {
                    replies.add("$02," + String.join(",", names));
                }
                break;
            case "!status":
            case "!getupdate":
                for (SiteData site : sites) {
                    if (site.identifier().equals(id)) {
                        replies.add(stamp(site.status));
                    }
                }
                break;
            case "!getcoords":
                for (SiteData site : sites) {
                    if (site.identifier().equals(id)) {
                        replies.add("$03," + id + "," + site.longitude + "," + site.latitude);
                    }
                }
                break;
            default:
                // generator, fuel and inverter commands: the acknowledgement is the answer
        }
        return replies;
    }

    /** Replaces a status message's time stamp (its last ten-digit field) by the present time. */
    static String stamp(String message) {
        return message.replaceFirst("\\d{10};$", new SimpleDateFormat("yyMMddHHmm").format(new Date()) + ";");
    }

    private String message(String phone, String text) {
        String seq = String.format("%04d", sequence);
        sequence = sequence % 9999 + 1;
        return "0003" + seq + phone + new SimpleDateFormat("dd/MM/yy HH:mm:ss").format(new Date()) + text;
    }

    private void send(SocketAddress app, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.ISO_8859_1);
        socket.send(new DatagramPacket(data, data.length, app));
        System.out.println("-> " + text);
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/server/sites.txt";
        String address = args.length > 1 ? args[1] : "127.0.0.2";
        int port = args.length > 2 ? Integer.parseInt(args[2]) : 30303;
        final ServerStandIn server = new ServerStandIn(dataFile, address, port);
        System.out.println("Server stand-in on " + address + ":" + port + " with " + server.sites.size() + " sites; type a message to send it on the next poll.");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.trim().isEmpty()) {
                        server.push(line.trim());
                    }
                }
            } catch (IOException e) {
                System.err.println(e.getMessage());
            }
        });
        reader.setDaemon(true);
        reader.start();
        server.serve();
    }
}
