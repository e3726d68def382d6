// Part of the backend stand-in (see Backend): outbound with and without codes and managing outbound bills.
package backend;

final class OutboundRoutes {
    private OutboundRoutes() {
    }

    static void register(Backend backend) {
    }
}
