// Part of the backend stand-in (see Backend): passwords, profile, phone, bank data, messages, groupon customers and subordinate stores.
package backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Backend backend) {
    }
}
