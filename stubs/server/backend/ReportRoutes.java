// Part of the backend stand-in (see Backend): stock and ledger reports and the inspector's views of dealers.
package backend;

final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(Backend backend) {
    }
}
