// Stand-in for the app's servers (see StubServer): the list of the parts' endpoint classes.
package com.welreno.stubserver;

/**
 * Each part adds its endpoints in its own class (a StubServer.Part) and one line here.
 */
final class Parts {
    static void registerAll(StubServer s) {
        register(s, new BaseEndpoints());
        register(s, new StartEndpoints());
        register(s, new UserPart());
        register(s, new CourseEndpoints());
        register(s, new CallsEndpoints());
        register(s, new PayEndpoints());
        register(s, new FmEndpoints());
        register(s, new ImEndpoints());
    }

    private static void register(StubServer s, StubServer.Part part) {
        part.register(s);
    }
}
