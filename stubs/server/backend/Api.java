// Part of the backend stand-in (see Backend): the reply codes the app reads and the list of route groups.
package backend;

public final class Api {
    /** Envelope codes: the app's ResponseParser reads 1 as success, 3 as a business error that carries data,
     *  4 as goods not yet signed; any other code is a failure shown with its message. */
    public static final int OK = 1;
    public static final int ERROR = 0;
    public static final int NOT_LOGGED_IN = 2;
    public static final int ERROR_WITH_DATA = 3;
    public static final int NOT_SIGNED = 4;

    private Api() {
    }

    static void registerAll(Backend backend) {
        SessionRoutes.register(backend);
        HomeRoutes.register(backend);
        InboundRoutes.register(backend);
        InboundQueryRoutes.register(backend);
        OutboundRoutes.register(backend);
        TodoRoutes.register(backend);
        InspectRoutes.register(backend);
        ReportRoutes.register(backend);
        MoneyRoutes.register(backend);
        AccountRoutes.register(backend);
        LegacyRoutes.register(backend);
    }

    /** A refused call: its code, message and optional data go into the envelope. */
    public static final class Failure extends Exception {
        public final int code;
        public final Object data;

        public Failure(int code, String message) {
            this(code, message, null);
        }

        public Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }
}
