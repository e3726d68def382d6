// Part of the backend stand-in (see Backend): receiving goods with codes: purchases, transfers, returns, other-in (issue 6).
package backend;

final class InboundRoutes {
    private InboundRoutes() {
    }

    static void register(Backend backend) {
    }
}
