// Part of the backend stand-in (see Backend): the screens that the running app doesn't open but that still load their lists.
package backend;

final class LegacyRoutes {
    private LegacyRoutes() {
    }

    static void register(Backend backend) {
    }
}
