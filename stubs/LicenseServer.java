/*
 * Stand-in for the licence server, which can't be had here. It accepts connections one by one,
 * reads each request with the project's HttpDecoder, prints its licensee data and request data,
 * and answers "HTTP/1.0 403 Forbidden". It always refuses and never issues a licence.
 * Run: java -cp target/classes stubs/LicenseServer.java [port]  (port 80 by default)
 */
import com.ralvario.jlicensure.shared.LicenseRequest;
import com.ralvario.jlicensure.shared.impl.HttpDecoder;

import java.net.ServerSocket;
import java.net.Socket;

public class LicenseServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("Licence server stand-in listening on port " + port);
            while (true) {
                try (Socket socket = server.accept()) {
                    LicenseRequest req = (LicenseRequest)new HttpDecoder().decode(socket.getInputStream());
                    System.out.println("Licensee data: " + req.getLicenseeData());
                    System.out.println("Request data:  " + req.getRequestData());
                    socket.getOutputStream().write("HTTP/1.0 403 Forbidden\r\n\r\n".getBytes("ISO-8859-1"));
                } catch (Exception e) {
                    System.out.println("Bad request: " + e);
                }
            }
        }
    }
}
