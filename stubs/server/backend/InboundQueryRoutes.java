// Part of the backend stand-in (see Backend): inbound search and detail, opening stock, no-code inbound.
package backend;

final class InboundQueryRoutes {
    private InboundQueryRoutes() {
    }

    static void register(Backend backend) {
    }
}
