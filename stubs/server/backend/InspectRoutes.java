// Part of the backend stand-in (see Backend): scanning results, inspection of codes, inspection log and product lookup.
package backend;

final class InspectRoutes {
    private InspectRoutes() {
    }

    static void register(Backend backend) {
    }
}
