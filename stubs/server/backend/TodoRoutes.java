// Part of the backend stand-in (see Backend): the operations-distribution to-do list and shipping a to-do order.
package backend;

final class TodoRoutes {
    private TodoRoutes() {
    }

    static void register(Backend backend) {
    }
}
