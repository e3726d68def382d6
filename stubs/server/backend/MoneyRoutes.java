// Part of the backend stand-in (see Backend): vouchers, rebates, terminal redemptions and write-offs.
package backend;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(Backend backend) {
    }
}
