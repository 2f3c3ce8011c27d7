/*
 * MsSqlStandIn: a stand-in for Microsoft SQL Server for tests and local runs. It speaks the part
 * of TDS 7.1 that jTDS 1.3.1 uses (LOGIN7, SQL batches, the RPCs sp_prepare, sp_execute and
 * sp_executesql) and hands every statement to an embedded in-memory H2 database, which does the
 * real work. The schema comes from the class path resource /PTWPLANT.sql.
 */
package stubs.mssql;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MsSqlStandIn {

    private static final AtomicInteger DB_COUNTER = new AtomicInteger();
    private static final int PACKET_SIZE = 4096;
    private static final byte[] COLLATION = {0x09, 0x04, (byte) 0xD0, 0x00, 0x34};
    private static final Pattern PARAM = Pattern.compile("@P(\\d+)\\b");

    // Token types and DONE status bits (MS-TDS 2.2.7).
    private static final int COLMETADATA = 0x81, ROW = 0xD1, ERROR = 0xAA, ENVCHANGE = 0xE3,
            LOGINACK = 0xAD, RETURNVALUE = 0xAC, RETURNSTATUS = 0x79,
            DONE = 0xFD, DONEPROC = 0xFE, DONEINPROC = 0xFF;
    private static final int DONE_MORE = 0x01, DONE_ERROR = 0x02, DONE_COUNT = 0x10;

    private final ServerSocket server;
    private final String user;
    private final String password;
    private final String h2Url;
    private final Connection keeper; // holds the H2 database open until close()
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    private MsSqlStandIn(ServerSocket server, String user, String password, String h2Url,
                         Connection keeper) {
        this.server = server;
        this.user = user;
        this.password = password;
        this.h2Url = h2Url;
        this.keeper = keeper;
    }

    /** Creates a fresh H2 database with the schema and listens on 127.0.0.1:port (0 = free port). */
    public static MsSqlStandIn start(int port, String user, String password) throws Exception {
        // A unique database per instance; IGNORE_CATALOGS lets SQL name it PTWPLANT.dbo.X anyway.
        String url = "jdbc:h2:mem:PTWPLANT_" + DB_COUNTER.incrementAndGet()
                + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;IGNORE_CATALOGS=TRUE";
        Connection keeper = DriverManager.getConnection(url);
        try (Statement st = keeper.createStatement()) {
            st.execute("CREATE SCHEMA dbo");
            for (String sql : loadSchema()) {
                st.execute(sql);
            }
        }
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        MsSqlStandIn standIn = new MsSqlStandIn(ss, user, password, url, keeper);
        Thread acceptor = new Thread(standIn::acceptLoop, "MsSqlStandIn-accept-" + ss.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return standIn;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Stops listening, drops open connections and the H2 database. */
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        try (Statement st = keeper.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    /** Args: [port [user [password]]], defaults 14330 sa ptw. Runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 14330;
        String user = args.length > 1 ? args[1] : "sa";
        String password = args.length > 2 ? args[2] : "ptw";
        MsSqlStandIn standIn = start(port, user, password);
        System.out.println("MsSqlStandIn listening on 127.0.0.1:" + standIn.getPort());
        Thread.currentThread().join();
    }

    /** The statements of /PTWPLANT.sql, split at lines ending with ';'. */
    private static List<String> loadSchema() throws IOException {
        List<String> result = new ArrayList<>();
        try (InputStream is = MsSqlStandIn.class.getResourceAsStream("/PTWPLANT.sql")) {
            if (is == null) {
                throw new IOException("resource /PTWPLANT.sql not found on the class path");
            }
            String text = new String(is.readAllBytes(), StandardCharsets.UTF_8);
            for (String sql : text.split("(?m);\\s*$")) {
                if (!sql.isBlank()) {
                    result.add(sql.trim());
                }
            }
        }
        return result;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "MsSqlStandIn-client-" + s.getPort());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    // ---------------------------------------------------------------- one client connection

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Message login = readMessage(in);
            if (login == null || login.type != 0x10) {
                return;
            }
            Tds reply = new Tds();
            boolean ok = login(login.payload, reply);
            send(out, reply);
            if (!ok) {
                return;
            }
            try (Connection db = DriverManager.getConnection(h2Url)) {
                Map<Integer, String> prepared = new HashMap<>(); // sp_prepare handle -> SQL
                Message msg;
                while ((msg = readMessage(in)) != null) {
                    reply = new Tds();
                    if (msg.type == 0x01) {
                        batch(db, new String(msg.payload, StandardCharsets.UTF_16LE), reply);
                    } else if (msg.type == 0x03) {
                        rpc(db, prepared, msg.payload, reply);
                    } else {
                        // Other packet types, an attention (cancel) packet among them, are dropped
                        // without any answer here, whereas SQL Server answers an attention with a
                        // DONE token carrying the attention bit.
                        continue; // nothing else is used by the app
                    }
                    send(out, reply);
                }
            }
        } catch (IOException | SQLException e) {
            // connection dropped or database shut down: end this client
        } finally {
            clients.remove(socket);
        }
    }

    /** Checks LOGIN7 and writes the login answer; true if the login was accepted. */
    private boolean login(byte[] p, Tds reply) {
        ByteBuffer b = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
        String loginUser = loginString(p, b.getShort(40), b.getShort(42), false);
        String loginPassword = loginString(p, b.getShort(44), b.getShort(46), true);
        String database = loginString(p, b.getShort(68), b.getShort(70), false);
        if (!user.equals(loginUser) || !password.equals(loginPassword)) {
            error(reply, 18456, 14, "Login failed for user '" + loginUser + "'.");
            done(reply, DONE, DONE_ERROR, 0, 0);
            return false;
        }
        if (database.isEmpty()) {
            // With no database named in the login, this stub always uses PTWPLANT, whereas SQL
            // Server falls back to the default database of the login.
            database = "PTWPLANT";
        }
        Tds env = new Tds();
        env.u8(1).bvarchar(database).bvarchar("master");
        reply.token(ENVCHANGE, env);
        env = new Tds();
        env.u8(7).u8(COLLATION.length).bytes(COLLATION).u8(0);
        reply.token(ENVCHANGE, env);
        env = new Tds();
        env.u8(4).bvarchar(String.valueOf(PACKET_SIZE)).bvarchar(String.valueOf(PACKET_SIZE));
        reply.token(ENVCHANGE, env);
        Tds ack = new Tds();
        // The acknowledgement always claims TDS 7.1, whatever version the LOGIN7 packet asked for,
        // whereas SQL Server answers with the version it agrees to use.
        ack.u8(1).bytes(new byte[] {0x71, 0x00, 0x00, 0x01}) // interface SQL, TDS 7.1
                .bvarchar("Microsoft SQL Server").bytes(new byte[] {8, 0, 0x07, (byte) 0xF7});
        reply.token(LOGINACK, ack);
        done(reply, DONE, 0, 0, 0);
        return true;
    }

    /** A LOGIN7 string at offset/length (in chars); passwords are XOR 0xA5 with nibbles swapped. */
    private static String loginString(byte[] p, short offset, short chars, boolean password) {
        byte[] bytes = new byte[chars * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = p[offset + i] & 0xFF;
            if (password) {
                v ^= 0xA5;
                v = ((v << 4) | (v >> 4)) & 0xFF;
            }
            bytes[i] = (byte) v;
        }
        return new String(bytes, StandardCharsets.UTF_16LE);
    }

    /** A SQL batch (packet type 0x01). */
    private static void batch(Connection db, String sql, Tds reply) {
        // Only this one value is answered and the rest of the batch, its SET statements included,
        // is never run, whereas SQL Server runs every statement of a batch and sends a result for
        // each.
        if (sql.startsWith("SELECT @@MAX_PRECISION")) {
            // The fixed batch jTDS sends after login; H2 rejects its SET lines, so answer here:
            // one tinyint column with 38.
            reply.u8(COLMETADATA).u16(1).u16(0).u16(1).u8(0x26).u8(1).bvarchar("");
            reply.u8(ROW).u8(1).u8(38);
            done(reply, DONE, DONE_COUNT, 0xC1, 1);
            return;
        }
        try (Statement st = db.createStatement()) {
            boolean isQuery = st.execute(sql);
            result(st, isQuery, sql, reply, DONE, 0);
        } catch (SQLException e) {
            // Every H2 failure is reported as error 50000, severity 16, with H2's own message,
            // whereas SQL Server gives each kind of error its own number and text.
            error(reply, 50000, 16, e.getMessage());
            done(reply, DONE, DONE_ERROR, 0, 0);
        }
    }

    /** An RPC (packet type 0x03): sp_executesql (10), sp_prepare (11) or sp_execute (12). */
    private static void rpc(Connection db, Map<Integer, String> prepared, byte[] p, Tds reply) {
        try {
            ByteBuffer b = ByteBuffer.wrap(p).order(ByteOrder.LITTLE_ENDIAN);
            int nameLength = b.getShort() & 0xFFFF;
            int procId;
            if (nameLength == 0xFFFF) {
                procId = b.getShort();
            } else {
                byte[] name = new byte[nameLength * 2];
                b.get(name);
                procId = switch (new String(name, StandardCharsets.UTF_16LE).toLowerCase()) {
                    case "sp_executesql" -> 10;
                    case "sp_prepare" -> 11;
                    case "sp_execute" -> 12;
                    default -> -1;
                };
            }
            b.getShort(); // option flags
            List<Object> params = new ArrayList<>();
            while (b.hasRemaining()) {
                int nameChars = b.get() & 0xFF; // parameter name, unused
                b.position(b.position() + nameChars * 2);
                b.get(); // status (output flag)
                params.add(readValue(b));
            }

            if (procId == 11) { // sp_prepare: handle (out), declarations, SQL, options
                String sql = (String) params.get(2);
                db.prepareStatement(toH2(sql, new ArrayList<>())).close(); // reject bad SQL now
                int handle = prepared.size() + 1;
                prepared.put(handle, sql);
                reply.u8(RETURNVALUE).u16(0).bvarchar("").u8(1).u16(0).u16(0)
                        .u8(0x26).u8(4).u8(4).i32(handle);
                done(reply, DONEPROC, 0, 0, 0);
            } else if (procId == 12) { // sp_execute: handle, values
                String sql = prepared.get((Integer) params.get(0));
                if (sql == null) {
                    throw new SQLException("Could not find prepared statement with handle "
                            + params.get(0) + ".");
                }
                execute(db, sql, params.subList(1, params.size()), reply);
            } else if (procId == 10) { // sp_executesql: SQL, declarations, values
                String sql = (String) params.get(0);
                execute(db, sql, params.subList(Math.min(2, params.size()), params.size()), reply);
            } else {
                // Only sp_executesql, sp_prepare and sp_execute are known here; any other
                // procedure, sp_unprepare included, ends in this error, whereas SQL Server runs
                // them.
                throw new SQLException("Could not find stored procedure (id " + procId + ").");
            }
        } catch (SQLException | RuntimeException e) {
            error(reply, 50000, 16, String.valueOf(e.getMessage()));
            done(reply, DONEPROC, DONE_ERROR, 0, 0);
        }
    }

    /** Runs parameterised SQL (with @Pn markers) in H2 and writes the answer of an RPC. */
    private static void execute(Connection db, String sql, List<Object> values, Tds reply)
            throws SQLException {
        List<Integer> order = new ArrayList<>();
        try (PreparedStatement ps = db.prepareStatement(toH2(sql, order))) {
            for (int i = 0; i < order.size(); i++) {
                ps.setObject(i + 1, values.get(order.get(i)));
            }
            boolean isQuery = ps.execute();
            result(ps, isQuery, sql, reply, DONEINPROC, DONE_MORE);
        }
        reply.u8(RETURNSTATUS).i32(0);
        done(reply, DONEPROC, 0, 0, 0);
    }

    /** Rewrites @Pn to ? and records, per ?, which value n it takes. */
    private static String toH2(String sql, List<Integer> order) {
        Matcher m = PARAM.matcher(sql);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            order.add(Integer.parseInt(m.group(1)));
            m.appendReplacement(sb, "?");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Reads one RPC parameter value: NVARCHAR, NTEXT, INTN or FLTN (null allowed). */
    private static Object readValue(ByteBuffer b) throws SQLException {
        int type = b.get() & 0xFF;
        switch (type) {
            case 0xE7: { // NVARCHAR: max length, collation, length (0xFFFF = NULL), UTF-16LE
                b.getShort();
                b.position(b.position() + 5);
                int len = b.getShort() & 0xFFFF;
                return len == 0xFFFF ? null : utf16(b, len);
            }
            case 0x63: { // NTEXT (strings over 4000 chars): max length, collation, length
                b.getInt();
                b.position(b.position() + 5);
                return utf16(b, b.getInt());
            }
            case 0x26: { // INTN
                b.get();
                int len = b.get() & 0xFF;
                return switch (len) {
                    case 0 -> null;
                    case 1 -> b.get() & 0xFF;
                    case 2 -> (int) b.getShort();
                    case 4 -> b.getInt();
                    default -> b.getLong();
                };
            }
            case 0x6D: { // FLTN
                b.get();
                int len = b.get() & 0xFF;
                return len == 0 ? null : len == 4 ? (Object) b.getFloat() : (Object) b.getDouble();
            }
            default:
                // Parameters of other types, such as dates, binary, bit or decimal values, are
                // refused here, whereas SQL Server accepts them.
                throw new SQLException("Unsupported parameter type 0x" + Integer.toHexString(type));
        }
    }

    private static String utf16(ByteBuffer b, int byteLength) {
        byte[] bytes = new byte[byteLength];
        b.get(bytes);
        return new String(bytes, StandardCharsets.UTF_16LE);
    }

    // ---------------------------------------------------------------- results

    /** Writes a result set (COLMETADATA, ROWs) or an update count, ended by a DONE-type token. */
    private static void result(Statement st, boolean isQuery, String sql, Tds reply,
                               int doneToken, int moreBit) throws SQLException {
        if (!isQuery) {
            String verb = sql.trim().split("\\s+", 2)[0].toUpperCase();
            int curCmd = switch (verb) {
                case "INSERT" -> 0xC3;
                case "DELETE" -> 0xC4;
                case "UPDATE" -> 0xC5;
                default -> 0;
            };
            done(reply, doneToken, moreBit | DONE_COUNT, curCmd, st.getUpdateCount());
            return;
        }
        try (ResultSet rs = st.getResultSet()) {
            ResultSetMetaData md = rs.getMetaData();
            int n = md.getColumnCount();
            char[] kind = new char[n]; // I = INTN 4, R = FLTN 4, D = FLTN 8, S = NVARCHAR
            reply.u8(COLMETADATA).u16(n);
            for (int i = 0; i < n; i++) {
                // Every column is flagged nullable, unlike SQL Server, which flags only columns
                // that allow null.
                reply.u16(0).u16(0x0001); // user type, flags (nullable)
                // BIGINT and date or time columns fall to the NVARCHAR branch and are sent as
                // text, and DECIMAL or NUMERIC as 8-byte floats, whereas SQL Server sends bigint,
                // datetime and decimal with their own TDS types.
                switch (md.getColumnType(i + 1)) {
                    case Types.INTEGER, Types.SMALLINT, Types.TINYINT -> {
                        kind[i] = 'I';
                        reply.u8(0x26).u8(4);
                    }
                    case Types.REAL -> {
                        kind[i] = 'R';
                        reply.u8(0x6D).u8(4);
                    }
                    case Types.DOUBLE, Types.FLOAT, Types.DECIMAL, Types.NUMERIC -> {
                        kind[i] = 'D';
                        reply.u8(0x6D).u8(8);
                    }
                    default -> {
                        kind[i] = 'S';
                        reply.u8(0xE7).u16(8000).bytes(COLLATION);
                    }
                }
                reply.bvarchar(md.getColumnLabel(i + 1));
            }
            int rows = 0;
            while (rs.next()) {
                rows++;
                reply.u8(ROW);
                for (int i = 0; i < n; i++) {
                    switch (kind[i]) {
                        case 'I' -> {
                            int v = rs.getInt(i + 1);
                            if (rs.wasNull()) reply.u8(0); else reply.u8(4).i32(v);
                        }
                        case 'R' -> {
                            float v = rs.getFloat(i + 1);
                            if (rs.wasNull()) reply.u8(0); else reply.u8(4).i32(Float.floatToIntBits(v));
                        }
                        case 'D' -> {
                            double v = rs.getDouble(i + 1);
                            if (rs.wasNull()) reply.u8(0); else reply.u8(8).i64(Double.doubleToLongBits(v));
                        }
                        default -> {
                            String v = rs.getString(i + 1);
                            if (v == null) {
                                reply.u16(0xFFFF);
                            } else {
                                byte[] text = v.getBytes(StandardCharsets.UTF_16LE);
                                // Text longer than 8000 bytes (4000 UTF-16 units) is cut off
                                // silently, whereas SQL Server returns NVARCHAR(MAX) values in
                                // full.
                                int len = Math.min(text.length, 8000);
                                reply.u16(len).bytes(text, len);
                            }
                        }
                    }
                }
            }
            done(reply, doneToken, moreBit | DONE_COUNT, 0xC1, rows);
        }
    }

    private static void error(Tds reply, int number, int severity, String message) {
        if (message.length() > 4000) {
            message = message.substring(0, 4000);
        }
        Tds e = new Tds();
        e.i32(number).u8(1).u8(severity).u16(message.length()).utf16(message)
                .bvarchar("").bvarchar("").u16(1); // server, procedure, line
        reply.token(ERROR, e);
    }

    private static void done(Tds reply, int token, int status, int curCmd, int count) {
        reply.u8(token).u16(status).u16(curCmd).i32(count);
    }

    // ---------------------------------------------------------------- packets

    private record Message(int type, byte[] payload) {
    }

    /** Reads packets until the last-packet status bit; null when the client has gone. */
    private static Message readMessage(DataInputStream in) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        byte[] header = new byte[8];
        while (true) {
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return null;
            }
            int length = ((header[2] & 0xFF) << 8) | (header[3] & 0xFF);
            byte[] body = new byte[length - 8];
            in.readFully(body);
            payload.write(body);
            if ((header[1] & 0x01) != 0) {
                return new Message(header[0] & 0xFF, payload.toByteArray());
            }
        }
    }

    /** Sends a reply as type 0x04 packets of at most PACKET_SIZE bytes. */
    private static void send(OutputStream out, Tds reply) throws IOException {
        byte[] data = reply.toByteArray();
        int offset = 0;
        int packetId = 1;
        do {
            int chunk = Math.min(PACKET_SIZE - 8, data.length - offset);
            boolean last = offset + chunk == data.length;
            int length = chunk + 8;
            // The SPID bytes of every header are 0, whereas SQL Server puts the session's process
            // id there.
            out.write(new byte[] {0x04, (byte) (last ? 1 : 0), (byte) (length >> 8), (byte) length,
                    0, 0, (byte) packetId++, 0});
            out.write(data, offset, chunk);
            offset += chunk;
        } while (offset < data.length);
        out.flush();
    }

    /** A little-endian byte buffer for building TDS tokens. */
    private static final class Tds extends ByteArrayOutputStream {
        Tds u8(int v) {
            write(v);
            return this;
        }

        Tds u16(int v) {
            write(v);
            write(v >> 8);
            return this;
        }

        Tds i32(int v) {
            return u16(v).u16(v >> 16);
        }

        Tds i64(long v) {
            return i32((int) v).i32((int) (v >> 32));
        }

        Tds bytes(byte[] b) {
            write(b, 0, b.length);
            return this;
        }

        Tds bytes(byte[] b, int len) {
            write(b, 0, len);
            return this;
        }

        Tds utf16(String s) {
            return bytes(s.getBytes(StandardCharsets.UTF_16LE));
        }

        /** 1-byte length in chars, then UTF-16LE. */
        Tds bvarchar(String s) {
            if (s.length() > 255) {
                s = s.substring(0, 255);
            }
            return u8(s.length()).utf16(s);
        }

        /** A token with a 2-byte length before its body. */
        Tds token(int type, Tds body) {
            return u8(type).u16(body.size()).bytes(body.toByteArray());
        }
    }
}
